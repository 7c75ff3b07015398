/*
 * Model contract that fetches a list for a Context, chosen by an int type.
 */
package demo.mall.com.myapplication.mvp.Imodel;

import android.content.Context;

import demo.mall.com.myapplication.mvp.base.MvpModel;

public interface IExchangeFragmentModel extends MvpModel{
    void getList(Context context, int type);
}
