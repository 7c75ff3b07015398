/*
 * Model contract that requests one page of recharge history through postnData.
 */
package demo.mall.com.myapplication.mvp.Imodel;

import android.content.Context;

import demo.mall.com.myapplication.mvp.base.MvpModel;

public interface IRechargeHistoryModel extends MvpModel{
    void postnData(Context context, int page);
}
