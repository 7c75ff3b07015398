/*
 * Model contract that posts a request for one page of the prize ranking.
 */
package demo.mall.com.myapplication.mvp.Imodel;

import android.content.Context;

import demo.mall.com.myapplication.mvp.base.MvpModel;

public interface IPrizeRankModel extends MvpModel{
    void postData(Context context, int page);
}
