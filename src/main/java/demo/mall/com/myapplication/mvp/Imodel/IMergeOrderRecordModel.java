/*
 * Model contract for merge order records: pages are loaded by number, while cancelling, loading
 * details and receiving each target one order by its long id.
 */
package demo.mall.com.myapplication.mvp.Imodel;

import android.content.Context;

import demo.mall.com.myapplication.mvp.base.MvpModel;

public interface IMergeOrderRecordModel extends MvpModel {
    void loadMore(Context context, int page);

    void cancelMerge(Context context, long orderId);

    void loadDetail(Context context, long orderId);

    void doReceive(Context context, long orderId);

}
