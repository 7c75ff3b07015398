/*
 * Model contract for the personal center: fetching person info, logging out and getting the pay
 * way, each with only a Context.
 */
package demo.mall.com.myapplication.mvp.Imodel;

import android.content.Context;

import demo.mall.com.myapplication.mvp.base.MvpModel;

public interface IPersonCenterModel extends MvpModel{
    void getPersonInfo(Context context);

    void doLogOut(Context context);

    void getPayWay(Context context);



}
