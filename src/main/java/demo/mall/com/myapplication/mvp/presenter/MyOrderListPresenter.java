/*
 * Backs an order list screen: paged loading, returning and receiving goods, exchanging, and a
 * two-step merge. In the merge, the orders of one good are fetched first, and then the chosen ones
 * are merged. Requests go to a model created with this presenter, and results come back through
 * the load, show and merge methods, which forward to the fragment view. showCheckResult turns a
 * check that succeeds but finds nothing into a failure message, and doMergeOrder reduces the
 * chosen items to their order ids before sending.
 */
package demo.mall.com.myapplication.mvp.presenter;

import demo.mall.com.myapplication.mvp.Imodel.IMyOrderListModel;
import demo.mall.com.myapplication.mvp.Iview.IMyOrderListFragment;
import demo.mall.com.myapplication.mvp.base.BasePresenter;
import demo.mall.com.myapplication.mvp.entity.MergeOrderPostContent;
import demo.mall.com.myapplication.mvp.entity.MergeOrderResultEntity;
import demo.mall.com.myapplication.mvp.entity.MyOrderListResultContentItem;
import demo.mall.com.myapplication.mvp.entity.UpgradePostContentEntity;
import demo.mall.com.myapplication.mvp.model.MyOrderListModelImp;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListPresenter extends BasePresenter {

    private IMyOrderListFragment iFragment;
    private IMyOrderListModel iModel;

    public MyOrderListPresenter(IMyOrderListFragment mvpView) {
        super(mvpView);
        this.iFragment = mvpView;
        iModel = new MyOrderListModelImp(this);
    }

    public void loadMore(int page) {
        if (iModel != null && iFragment != null && !isStop && !isDestory && iFragment.isActive()) {
            // The page number goes to the model, which answers through loadSuccess or loadFailure.
            iModel.loadMyOrderList(iFragment.getmContext(), page);
        }
    }

    public void loadSuccess(ArrayList<MyOrderListResultContentItem> list, int page, int total) {
        if (iFragment != null && iFragment.isActive()) {
            // The page items are forwarded together with their page number and the total count
            // supplied by the model.
            iFragment.loadSuccess(list, page, total);
        }
    }

    public void loadFailure(String msg) {
        if (iFragment != null && iFragment.isActive()) {
            iFragment.loadFailure(msg);
        }
    }

    public void doBackGood(long orderId) {
        if (iModel != null && iFragment != null && !isStop && !isDestory && iFragment.isActive()) {
            // A goods return is requested by order id, and the outcome comes back through
            // showBackResult.
            iModel.doBackGood(iFragment.getmContext(), orderId);
        }
    }

    public void showBackResult(boolean result, String msg) {
        if (iFragment != null && iFragment.isActive()) {
            iFragment.showBackResult(result, msg);
        }
    }

    public void doReceiveOrder(long orderId) {
        if (iModel != null && iFragment != null && !isStop && !isDestory && iFragment.isActive()) {
            // Receiving an order goes to the model's doReceiveGood, and the outcome comes back
            // through showReceiveOrder.
            iModel.doReceiveGood(iFragment.getmContext(), orderId);
        }
    }

    public void showReceiveOrder(boolean result, String msg) {
        if (iFragment != null && iFragment.isActive()) {
            // Receive results go to the fragment's showReceiveResult, which also closes the
            // loading dialog shown for the receive.
            iFragment.showReceiveResult(result, msg);
        }
    }

    /**
     * check which orders of the goods can be merged
     */
    public void checkCanMergeAllOrder(long goodId, int page) {
        // Only the model is checked here; the view is used for its context without an activity or
        // flag check.
        if (iModel != null) {
            UpgradePostContentEntity content = new UpgradePostContentEntity();
            content.setGoodID(goodId);
            content.setPage(page);
            // Requests a fixed page size of 100 orders for the given good and page.
            content.setCount(100);
            iModel.doCheckOrder(iFragment.getmContext(), content);
        } else {
            // Without a model, the view still gets a failed check with a fixed message and no
            // list.
            showCheckResult(false, "获取订单列表失败", null);
        }
    }


    /**
     * show check result
     */
    public void showCheckResult(boolean result, String msg, List<MyOrderListResultContentItem> list) {

        // There are three outcomes: success with items shows them; success with a null or empty
        // list becomes a failure with a fixed message; failure passes the model's message and list
        // unchanged. For example, result true with an empty list leads to
        // showMergeOrderView(false, fixed message, null).
        if (result) {
            if (list != null && list.size() > 0) {
                if (iFragment != null && !isStop && !isDestory) {
                    // On success the model's message is replaced by an empty string.
                    iFragment.showMergeOrderView(result, "", list);
                }
            } else {
                if (iFragment != null && !isStop && !isDestory) {
                    iFragment.showMergeOrderView(false, "没有可以合并的订单", null);
                }

            }
        } else {
            if (iFragment != null && !isStop && !isDestory) {
                iFragment.showMergeOrderView(result, msg, list);
            }
        }
    }


    /**
     * do merge order
     */
    public void doMergeOrder(List<MyOrderListResultContentItem> list) {

        // The list itself is not checked for null; the guard covers only the model and the two
        // lifecycle flags.
        if (iModel != null && !isDestory && !isStop) {

            // Collects the order id of each chosen item in list order; for example, items with ids
            // 12 and 15 give [12, 15].
            List<Long> longList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                longList.add(list.get(i).getOrderID());
            }
            // An empty selection gives an empty id list, which is reported as a failure with a
            // fixed message instead of being sent.
            if (longList.size() > 0) {
                MergeOrderPostContent content = new MergeOrderPostContent();
                content.setOrderIds(longList);
                iModel.doMergeOrder(iFragment.getmContext(), content);
            } else {
                showMergeOrderResult(false, "无可合并的订单", null);
            }
        } else {
            // When the model is gone or the presenter is stopped or destroyed, the merge is
            // reported as failed with a fixed message.
            showMergeOrderResult(false, "合并失败", null);
        }


    }


    /**
     * show merge order result
     */
    public void showMergeOrderResult(boolean result, String msg, MergeOrderResultEntity entity) {
        // Merge results only need the view to be present, so they are delivered even while the
        // presenter is stopped or the view is inactive.
        if (iFragment != null) {
            iFragment.showMergeResult(result, msg, entity);
        }
    }

    /**
     * do Exchange
     */
    public void doExchange(long orderId) {
        if (iModel != null && iFragment != null && !isStop && !isDestory && iFragment.isActive()) {
            // An exchange is requested by order id, and the outcome comes back through
            // showExchangeResult.
            iModel.doExchange(iFragment.getmContext(), orderId);
        }
    }

    /**
     * show exchange result
     */
    public void showExchangeResult(boolean result, String msg) {
        // Like merge results, exchange results check only that the view is present.
        if (iFragment != null) {
            iFragment.showExchangeResult(result, msg);
        }
    }


    @Override
    public void onDestroy() {
        iModel.destory();
        super.onDestroy();
        iModel = null;
        iFragment = null;
    }

}
