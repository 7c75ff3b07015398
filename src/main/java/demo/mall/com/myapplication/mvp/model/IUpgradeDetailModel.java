/*
 * Model contract that requests detail with a GetUpgradeDetailPostContent and a Context, and passes
 * a ProductDetailEntity to saveData.
 */
package demo.mall.com.myapplication.mvp.model;

import android.content.Context;

import demo.mall.com.myapplication.mvp.base.MvpModel;
import demo.mall.com.myapplication.mvp.entity.GetUpgradeDetailPostContent;
import demo.mall.com.myapplication.mvp.entity.ProductDetailEntity;

public interface IUpgradeDetailModel extends MvpModel {
    void getUpgradeDetail(Context context, GetUpgradeDetailPostContent postContentEntity);

    void saveData(ProductDetailEntity bean);
}
