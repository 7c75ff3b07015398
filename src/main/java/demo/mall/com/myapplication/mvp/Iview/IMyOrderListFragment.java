/*
 * View contract for the order list: a loaded page arrives with its page number and a total count,
 * and a failure carries only a reason. Exchange, receive and return results report a flag and a
 * reason, the merge result adds a MergeOrderResultEntity, and showMergeOrderView takes a List
 * rather than an ArrayList.
 */
package demo.mall.com.myapplication.mvp.Iview;

import demo.mall.com.myapplication.mvp.base.BaseFragmentView;
import demo.mall.com.myapplication.mvp.entity.MergeOrderResultEntity;
import demo.mall.com.myapplication.mvp.entity.MyOrderListResultContentItem;

import java.util.ArrayList;
import java.util.List;

public interface IMyOrderListFragment extends BaseFragmentView {
    void loadSuccess(ArrayList<MyOrderListResultContentItem> list, int page, int total);

    void loadFailure(String reason);

    void showExchangeResult(boolean isSuccess, String reason);

    void showReceiveResult(boolean isSuccess, String reason);

    void showBackResult(boolean isSuccess, String reason);

    void showMergeResult(boolean isSuccess, String reason, MergeOrderResultEntity mergeOrderResultEntity);

    void showMergeOrderView(boolean isSuccess, String reason, List<MyOrderListResultContentItem> list);

}
