/*
 * Loads product pages: getData builds a request with a page number and an item count and hands it
 * to the model, which answers through showData. Successful non-empty results go to the model's
 * savaData before the view shows them.
 */
package demo.mall.com.myapplication.mvp.presenter;

import android.util.Log;

import demo.mall.com.myapplication.mvp.base.BasePresenter;
import demo.mall.com.myapplication.mvp.entity.ProductEntity;
import demo.mall.com.myapplication.mvp.entity.UpgradePostContentEntity;
import demo.mall.com.myapplication.mvp.model.IProductModel;
import demo.mall.com.myapplication.mvp.model.ProductModelImp;
import demo.mall.com.myapplication.mvp.view.IProductView;

import java.util.List;

public class ProductPresenter extends BasePresenter {
    private IProductModel iProductModel;
    private IProductView iProductView;

    public ProductPresenter(IProductView mvpView) {
        super(mvpView);
        iProductView = mvpView;
        iProductModel = new ProductModelImp(this);
    }

    //获得数据
    public void getData(int page, int count) {
        // The request entity is built before the state check, so it is simply discarded when the
        // presenter is stopped or destroyed.
        UpgradePostContentEntity upgradePostContentEntity = new UpgradePostContentEntity();
        upgradePostContentEntity.setPage(page);
        upgradePostContentEntity.setCount(count);
        if (iProductModel != null && !isDestory && !isStop) {
            Log.e("ll_rr", "getData");
            iProductModel.getData(iProductView.getmContext(), upgradePostContentEntity);
        }
    }

    //显示数据
    public void showData(boolean isSuc, String msg, List<ProductEntity> list) {
        if (iProductView != null && iProductView.isActive()) {
            // An empty successful list skips saving but is still forwarded; for example, isSuc
            // true with 0 items reaches showData unchanged and nothing is saved.
            if (isSuc && list.size() > 0) {
                iProductModel.savaData(list);
            }
            iProductView.showData(isSuc, msg, list);
        }
    }

    @Override
    public void onDestroy() {
        iProductModel.destory();
        super.onDestroy();
        iProductModel = null;
        iProductView = null;
    }
}
