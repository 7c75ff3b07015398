/*
 * Handles a list of merged-order records: paged loading, details for each order, cancelling a
 * merge, and confirming receipt. Requests go to a model built with this presenter and are sent
 * only while the view is active and the stop and destroy flags are clear. The model reports back
 * through the list, detail, receive and refresh methods, which need only a present, active view.
 * onDestroy destroys the model and clears both references.
 */
package demo.mall.com.myapplication.mvp.presenter;

import demo.mall.com.myapplication.mvp.Imodel.IMergeOrderRecordModel;
import demo.mall.com.myapplication.mvp.Iview.IMergeOrderRecordFragment;
import demo.mall.com.myapplication.mvp.base.BasePresenter;
import demo.mall.com.myapplication.mvp.entity.MergeOrderRecordDetailResultContentItem;
import demo.mall.com.myapplication.mvp.entity.MergeOrderRecordResultContentItem;
import demo.mall.com.myapplication.mvp.model.MergeOrderRecordModelImp;

import java.util.ArrayList;

public class MergeOrderRecordPresenter extends BasePresenter {

    private IMergeOrderRecordFragment iFragment;
    private IMergeOrderRecordModel iModel;

    public MergeOrderRecordPresenter(IMergeOrderRecordFragment mvpView) {
        super(mvpView);
        this.iFragment = mvpView;
        iModel = new MergeOrderRecordModelImp(this);
    }

    public void loadMore(int page) {
        if (iModel != null && iFragment != null && !isStop && !isDestory && iFragment.isActive()) {
            // The page number goes to the model and comes back with reutrnList, so the view can
            // place the loaded rows.
            iModel.loadMore(iFragment.getmContext(), page);
        }
    }

    public void loadDetail(long orderId) {
        if (iModel != null && iFragment != null && !isStop && !isDestory && iFragment.isActive()) {
            // Details are fetched by order id, and the id comes back with returnDetailSuccess.
            iModel.loadDetail(iFragment.getmContext(), orderId);
        }
    }

    public void cancelMerge(long orderId) {
        if (iModel != null && iFragment != null && !isStop && !isDestory && iFragment.isActive()) {
            // Cancelling uses the same guard, so a request made while stopped is silently dropped.
            iModel.cancelMerge(iFragment.getmContext(), orderId);
        }
    }

    public void reutrnList(ArrayList<MergeOrderRecordResultContentItem> result, int page) {
        if (iFragment != null && iFragment.isActive()) {
            // Forwards a loaded page to the view's loadSuccess along with its page number.
            iFragment.loadSuccess(result, page);
        }
    }

    public void reutrnError(String msg) {
        if (iFragment != null && iFragment.isActive()) {
            // Load errors carry only a message.
            iFragment.loadFailure(msg);
        }
    }

    public void returnDetailSuccess(ArrayList<MergeOrderRecordDetailResultContentItem> result, long orderID) {
        if (iFragment != null && iFragment.isActive()) {
            // The order id returns with the detail items so the view can match them to the order
            // they belong to.
            iFragment.returnDetailSuccess(result, orderID);
        }
    }

    public void returnDetailError(String msg) {
        if (iFragment != null && iFragment.isActive()) {
            iFragment.returnDetailError(msg);
        }
    }


    /**
     * do receive
     */
    public void doReceive(long orderId) {
        if (iModel != null && iFragment != null && !isStop && !isDestory && iFragment.isActive()) {
            // Receipt is confirmed by order id under the same guard as the other requests.
            iModel.doReceive(iFragment.getmContext(), orderId);
        }
    }

    /**
     * show receive result
     */
    public void shoReceive(boolean result, String msg) {
        if (iFragment != null && iFragment.isActive()) {
            // This forwards the receive result to the view's showReceive.
            iFragment.showReceive(result, msg);
        }
    }


    /**
     * refresh list
     */
    public void refreshList(boolean result, String msg) {
        if (iFragment != null && iFragment.isActive()) {
            // Lets the model ask the view to refresh its list, passing a success flag and a
            // message.
            iFragment.refreshList(result, msg);
        }
    }

    @Override
    public void onDestroy() {
        // The model is destroyed before the base teardown, and both fields are nulled last.
        iModel.destory();
        super.onDestroy();
        iModel = null;
        iFragment = null;
    }
}
