/*
 * Model contract that requests detail with a GetUpgradeDetailPostContent, passes a
 * ProductDetailEntity to saveData, and declares getEntity taking a string tag.
 */
package demo.mall.com.myapplication.mvp.model;

import android.content.Context;

import demo.mall.com.myapplication.mvp.base.MvpModel;
import demo.mall.com.myapplication.mvp.entity.GetUpgradeDetailPostContent;
import demo.mall.com.myapplication.mvp.entity.ProductDetailEntity;

public interface IProductDetailModel extends MvpModel {
    void getProductDetail(Context context, GetUpgradeDetailPostContent postContentEntity);
    void saveData(ProductDetailEntity bean);
    void getEntity(String tag);
}
