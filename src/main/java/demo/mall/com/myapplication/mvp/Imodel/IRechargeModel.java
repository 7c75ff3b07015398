/*
 * Model contract that creates a recharge order from a RechargePostContentEntity; the method
 * returns void, so no order comes back directly.
 */
package demo.mall.com.myapplication.mvp.Imodel;

import android.content.Context;

import demo.mall.com.myapplication.mvp.base.MvpModel;
import demo.mall.com.myapplication.mvp.entity.RechargePostContentEntity;

public interface IRechargeModel extends MvpModel {
    void makeRechargeOrder(Context context, RechargePostContentEntity contentEntity);

}
