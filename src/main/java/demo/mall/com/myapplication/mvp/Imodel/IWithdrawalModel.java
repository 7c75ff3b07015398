/*
 * Model contract that submits a withdrawal from a WithdrawalPostContentEntity and separately
 * fetches withdrawal info, both taking a Context.
 */
package demo.mall.com.myapplication.mvp.Imodel;

import android.content.Context;

import demo.mall.com.myapplication.mvp.base.MvpModel;
import demo.mall.com.myapplication.mvp.entity.WithdrawalPostContentEntity;

public interface IWithdrawalModel extends MvpModel{
    void postWithdrawal(Context context, WithdrawalPostContentEntity contentEntity);
    void getWithdrawalInfo(Context context);

}
