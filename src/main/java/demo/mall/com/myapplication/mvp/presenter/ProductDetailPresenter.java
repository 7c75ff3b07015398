/*
 * Backs a product detail fragment: getEntity asks the model for a product by string id and
 * showView passes one to the fragment. getDetail requests the full detail for a numeric goods id,
 * and showDetailResult receives it. Detail that arrives non-null is handed to the model's saveData
 * before the fragment sees it.
 */
package demo.mall.com.myapplication.mvp.presenter;

import demo.mall.com.myapplication.mvp.base.BasePresenter;
import demo.mall.com.myapplication.mvp.entity.GetUpgradeDetailPostContent;
import demo.mall.com.myapplication.mvp.entity.ProductDetailEntity;
import demo.mall.com.myapplication.mvp.entity.ProductEntity;
import demo.mall.com.myapplication.mvp.model.IProductDetailModel;
import demo.mall.com.myapplication.mvp.model.ProductDetailModelImp;
import demo.mall.com.myapplication.mvp.view.IProductDetailFragment;

public class ProductDetailPresenter extends BasePresenter {

    private IProductDetailModel iProductDetailModel;
    private IProductDetailFragment iProductDetailFragment;

    public ProductDetailPresenter(IProductDetailFragment mvpView) {
        super(mvpView);
        iProductDetailFragment = mvpView;
        iProductDetailModel = new ProductDetailModelImp(this);
    }

    @Override
    public void onDestroy() {
        iProductDetailModel.destory();
        super.onDestroy();
        iProductDetailModel = null;
        iProductDetailFragment = null;
    }

    //获得当前商品实体类
    public void getEntity(String id) {
        if (iProductDetailModel != null && !isDestory && !isStop) {
            // Only the id reaches the model here; unlike getDetail, no context is passed.
            iProductDetailModel.getEntity(id);
        }
    }

    //获取详情
    public void getDetail(long goodsId) {
        if (null != iProductDetailModel && !isStop && !isDestory) {
            // The goods id travels wrapped in a GetUpgradeDetailPostContent, the request entity
            // getProductDetail takes.
            GetUpgradeDetailPostContent entity = new GetUpgradeDetailPostContent();
            entity.setGoodsId(goodsId);
            iProductDetailModel.getProductDetail(iProductDetailFragment.getmContext(), entity);
        }
    }

    //显示产品信息
    public void showView(ProductEntity productEntity) {
        if (null != iProductDetailFragment && !isStop && !isStop) {
            iProductDetailFragment.showView(productEntity);
        }
    }

    //显示详情
    public void showDetailResult(boolean isSuc, String msg, ProductDetailEntity entity) {
        if (null != iProductDetailFragment && !isStop && !isDestory) {
            if (entity != null) {
                // Saving happens before showDetail, and a null entity is still forwarded to the
                // fragment along with isSuc and msg.
                iProductDetailModel.saveData(entity);
            }
            iProductDetailFragment.showDetail(isSuc, msg, entity);
        }
    }
}
