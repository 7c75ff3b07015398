/*
 * Model contract that fetches an upgrade result by id, the service time, and the profit or loss
 * for a long parityMoney amount.
 */
package demo.mall.com.myapplication.mvp.Imodel;

import android.content.Context;

import demo.mall.com.myapplication.mvp.base.MvpModel;

public interface ISitElevatorDetailModel extends MvpModel {
    void getUpgradeResult(Context context, long id);
    void getServiceTime(Context context);


    void getProfitLoss(Context context,long parityMoney);
}
