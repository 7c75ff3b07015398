/*
 * Model contract with two delivery requests, one taking a DeliveryOrderPostContentEntity and one a
 * MuliDeliveryOrderPostEntity; both return void, so any outcome has to reach the caller some other
 * way.
 */
package demo.mall.com.myapplication.mvp.Imodel;

import android.content.Context;

import demo.mall.com.myapplication.mvp.base.MvpModel;
import demo.mall.com.myapplication.mvp.entity.DeliveryOrderPostContentEntity;
import demo.mall.com.myapplication.mvp.entity.MuliDeliveryOrderPostEntity;

public interface IDeliveryOrderModel extends MvpModel {
    void postDeliveryData(Context context, DeliveryOrderPostContentEntity contentEntity);

    void muliDeliveryData(Context context, MuliDeliveryOrderPostEntity contentEntity);
}
