/*
 * Model contract that loads one page of upgrade record data for a Context.
 */
package demo.mall.com.myapplication.mvp.Imodel;

import android.content.Context;

import demo.mall.com.myapplication.mvp.base.MvpModel;

public interface IMyUpgradeRecordModel extends MvpModel {
    void getListData(Context context, int page);
}
