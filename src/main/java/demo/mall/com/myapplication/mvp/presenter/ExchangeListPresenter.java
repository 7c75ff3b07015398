/*
 * Loads pages of an exchange list through a model and forwards each page's result, with its page
 * number, to a fragment view. The model calls showData back on this presenter; onDestroy destroys
 * the model and then clears the references.
 */
package demo.mall.com.myapplication.mvp.presenter;

import demo.mall.com.myapplication.mvp.Imodel.IExchangeFragmentModel;
import demo.mall.com.myapplication.mvp.Iview.IExchangeListFragment;
import demo.mall.com.myapplication.mvp.base.BasePresenter;
import demo.mall.com.myapplication.mvp.model.ExchangeListModelImp;

public class ExchangeListPresenter extends BasePresenter {
    private IExchangeListFragment iView;
    private IExchangeFragmentModel iModel;

    public ExchangeListPresenter(IExchangeListFragment mvpView) {
        super(mvpView);
        iView = mvpView;
        iModel = new ExchangeListModelImp(this);
    }

    public void getData(int page) {
        // The page number passes through unchanged and comes back in showData, so the view can
        // tell which page a result belongs to.
        iModel.getList(iView.getmContext(), page);
    }

    public void showData(boolean result, String msg, int page) {
        // Results are dropped once the view is cleared or the presenter is stopped or destroyed.
        if (iView != null && !isStop && !isDestory) {
            iView.showResult(result, msg, page);
        }
    }

    @Override
    public void onDestroy() {
        iModel.destory();
        super.onDestroy();
        iModel = null;
        iView = null;
    }
}
