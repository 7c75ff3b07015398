/*
 * View contract for merge order records, with separate success and failure callbacks for the paged
 * list and for one order's details. Details arrive with the orderId they belong to, while
 * receiving and list refresh each report a flag and a reason.
 */
package demo.mall.com.myapplication.mvp.Iview;

import demo.mall.com.myapplication.mvp.base.BaseFragmentView;
import demo.mall.com.myapplication.mvp.entity.MergeOrderRecordDetailResultContentItem;
import demo.mall.com.myapplication.mvp.entity.MergeOrderRecordResultContentItem;

import java.util.ArrayList;

public interface IMergeOrderRecordFragment extends BaseFragmentView {
    void loadSuccess(ArrayList<MergeOrderRecordResultContentItem> list, int page);

    void loadFailure(String reason);

    void returnDetailSuccess(ArrayList<MergeOrderRecordDetailResultContentItem> list, long orderId);

    void returnDetailError(String reason);

    void showReceive(boolean isSuccess, String reason);

    void refreshList(boolean isSuccess, String reason);

}
