/*
 * Model contract, implemented by LoginModelImp, for settings, banners by integer type, goods
 * categories and phone-plus-password login.
 */
package demo.mall.com.myapplication.mvp.model;

import android.content.Context;

import demo.mall.com.myapplication.mvp.base.MvpModel;

public interface ILoginModel extends MvpModel {
    void getHqSetting(Context context);
    void getBanner(Context context, int type);
    void getGoodsCategories(Context context);
    void doLogin(Context context, String mPhone, String mPwd);
}
