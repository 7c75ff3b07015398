/*
 * Activity view for a product detail screen. It renders upgrade, ordinary or points products and
 * drives the buy flow: a type dialog carrying balance, product name and goods id, the purchase
 * outcome with its order item, clearing a purchase, and logging out.
 */
package demo.mall.com.myapplication.mvp.view;

import demo.mall.com.myapplication.mvp.base.BaseActivityVew;
import demo.mall.com.myapplication.mvp.entity.MyOrderListResultContentItem;
import demo.mall.com.myapplication.mvp.entity.ProductEntity;
import demo.mall.com.myapplication.mvp.entity.UpgradeProductEntity;

public interface IProductDetailActivity extends BaseActivityVew {
    void showUpgradeView(UpgradeProductEntity entity);
    void showProductView(ProductEntity entity);
    void showPointView(ProductEntity entity);
    void showBuyResult(boolean flag,String msg, MyOrderListResultContentItem bean);
    void showTypeDialog(float balance, String productName, String goodsId);
    void clearBuy(String msg);
    void logout();
}
