/*
 * Model contract for the user's order list: the list loads page by page, single orders are acted
 * on by a long id, and checking or merging orders sends a post entity instead.
 */
package demo.mall.com.myapplication.mvp.Imodel;

import android.content.Context;

import demo.mall.com.myapplication.mvp.base.MvpModel;
import demo.mall.com.myapplication.mvp.entity.MergeOrderPostContent;
import demo.mall.com.myapplication.mvp.entity.UpgradePostContentEntity;

public interface IMyOrderListModel extends MvpModel{
    void loadMyOrderList(Context context, int page);

    void doExchange(Context context, long orderId);

    void doReceiveGood(Context context, long orderId);

    void doCheckOrder(Context context, UpgradePostContentEntity contentEntity);

    void doBackGood(Context context, long id);
    void doMergeOrder(Context context, MergeOrderPostContent contentEntity);
}
