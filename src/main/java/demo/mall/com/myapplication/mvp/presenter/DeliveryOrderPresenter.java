/*
 * Sends single and multiple delivery requests from a fragment view to a model and passes the
 * results back to the view. When a request cannot be sent, the view is told it failed instead of
 * the request being dropped. The model is built with this presenter as its callback and is
 * destroyed in onDestroy.
 */
package demo.mall.com.myapplication.mvp.presenter;

import demo.mall.com.myapplication.mvp.Imodel.IDeliveryOrderModel;
import demo.mall.com.myapplication.mvp.Iview.IDeliveryOrderFragment;
import demo.mall.com.myapplication.mvp.base.BasePresenter;
import demo.mall.com.myapplication.mvp.entity.DeliveryOrderPostContentEntity;
import demo.mall.com.myapplication.mvp.entity.MuliDeliveryOrderPostEntity;
import demo.mall.com.myapplication.mvp.model.DeliveryOrderModelImp;

public class DeliveryOrderPresenter extends BasePresenter {
    private IDeliveryOrderFragment iFragment;
    private IDeliveryOrderModel iModel;

    public DeliveryOrderPresenter(IDeliveryOrderFragment mvpView) {
        super(mvpView);
        this.iFragment = mvpView;
        iModel = new DeliveryOrderModelImp(this);
    }

    public void postDeliveryData(DeliveryOrderPostContentEntity content) {
        if (iModel != null && iFragment != null && !isStop && !isDestory && iFragment.isActive()) {
            iModel.postDeliveryData(iFragment.getmContext(), content);
        } else {
            showResult(false, "提货失败");
        }
    }


    public void postMuliDelivery(MuliDeliveryOrderPostEntity entity) {
        // The multi-order request uses the same guard and the same fixed failure message as
        // postDeliveryData.
        if (iModel != null && iFragment != null && !isStop && !isDestory && iFragment.isActive()) {
            iModel.muliDeliveryData(iFragment.getmContext(), entity);
        } else {
            showResult(false, "提货失败");
        }
    }

    public void showResult(boolean result, String msg) {
        // Delivery checks only the view, not the stop or destroy flags, so a result that arrives
        // while stopped still reaches an active view.
        if (iFragment != null && iFragment.isActive()) {
            iFragment.showResult(result, msg);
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
