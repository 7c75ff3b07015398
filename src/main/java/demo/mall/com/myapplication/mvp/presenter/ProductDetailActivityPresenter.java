/*
 * Runs the product detail activity: initData picks a cached entity by id and shows it in one of
 * three layouts, and buyBtnClick opens the purchase dialog once its inputs are valid. buy either
 * sends an order request for a logged-in user or clears the stored credentials and logs out. The
 * model answers a purchase through showBuyResult. Entities for display come from the shared
 * GenericCache singleton, not from a model call.
 */
package demo.mall.com.myapplication.mvp.presenter;

import android.text.TextUtils;

import com.priletec.utils.SPUtil;

import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.mvp.base.BasePresenter;
import demo.mall.com.myapplication.mvp.entity.BuyProductContentEntity;
import demo.mall.com.myapplication.mvp.entity.MyOrderListResultContentItem;
import demo.mall.com.myapplication.mvp.entity.ProductEntity;
import demo.mall.com.myapplication.mvp.entity.UpgradeProductEntity;
import demo.mall.com.myapplication.mvp.model.IProductDetailActivityModel;
import demo.mall.com.myapplication.mvp.model.ProductDetailActivityModelImp;
import demo.mall.com.myapplication.mvp.view.IProductDetailActivity;
import demo.mall.com.myapplication.util.GenericCache;

public class ProductDetailActivityPresenter extends BasePresenter {
    private IProductDetailActivityModel productDetailActivityModel;
    private IProductDetailActivity productDetailActivity;

    public ProductDetailActivityPresenter(IProductDetailActivity mvpView) {
        super(mvpView);
        productDetailActivity = mvpView;
        productDetailActivityModel = new ProductDetailActivityModelImp(this);
    }

    //修改界面
    public void initData(String id, String type) {
        // Calling equals on the literal means a null type does not throw; null or any value other
        // than "upgrade" and "point" falls to the plain product branch.
        if ("upgrade".equals(type)) {
            if (null != productDetailActivity && !isStop && !isDestory) {
                // Upgrade items come from their own cache, while point and plain items share the
                // product cache.
                productDetailActivity.showUpgradeView((UpgradeProductEntity) GenericCache.getInstance().getUpgradeCache().get(id));
            }
        } else if ("point".equals(type)) {
            if (null != productDetailActivity && !isStop && !isDestory) {
                productDetailActivity.showPointView((ProductEntity) GenericCache.getInstance().getProductCache().get(id));
            }
        } else {
            if (null != productDetailActivity && !isStop && !isDestory) {
                productDetailActivity.showProductView((ProductEntity) GenericCache.getInstance().getProductCache().get(id));
            }
        }
    }

    //点击购买按钮，显示对话框
    public void buyBtnClick(float price, String picUrl, String productName) {
        // All four conditions must hold, so a price of 0, an empty picture URL or an empty name
        // shows no dialog and gives no feedback.
        if (!TextUtils.isEmpty(picUrl) && price > 0 && !TextUtils.isEmpty(productName) && null != productDetailActivity) {
            productDetailActivity.showTypeDialog(price, picUrl, productName);
        }
    }

    //购买
    public void buy(int count, float price, long goodsId) {
        if (isStop || isDestory) {
            return;
        }
        if (productDetailActivity == null) return;
        float pointNeed = (float) count * price;
        // A missing Config.UserInfo is treated as a lost session: instead of placing an order, the
        // stored username and password are overwritten with empty strings and the view is told to
        // log out.
        if (Config.UserInfo!=null) {
            if (productDetailActivityModel != null) {
                // The loading dialog opens before the model call; the request entity carries only
                // the goods id and count, and the price is not sent.
                productDetailActivity.showLoadDialog("正在处理请求...");
                BuyProductContentEntity entity = new BuyProductContentEntity();
                entity.setGoodsId(goodsId);
                entity.setBuyNumber(count);
                productDetailActivityModel.buy(productDetailActivity.getmContext(), entity);
            }
        } else {
            SPUtil.putString(productDetailActivity.getmContext(), "username", "");
            SPUtil.putString(productDetailActivity.getmContext(), "password", "");
            Config.UserInfo = null;
            productDetailActivity.logout();
        }
    }

    //显示购买结果
    public void showBuyResult(boolean isSuc, String msg, MyOrderListResultContentItem data) {
        if (null != productDetailActivity && !isDestory && !isStop) {
            productDetailActivity.showBuyResult(isSuc, msg, data);
        }
    }

    @Override
    public void onDestroy() {
        productDetailActivityModel.destory();
        super.onDestroy();
        productDetailActivityModel = null;
        productDetailActivity = null;
    }
}
