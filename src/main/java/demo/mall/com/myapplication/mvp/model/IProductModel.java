/*
 * Model contract that requests data with an UpgradePostContentEntity along with a Context, and
 * passes a list of ProductEntity to savaData.
 */
package demo.mall.com.myapplication.mvp.model;

import android.content.Context;

import demo.mall.com.myapplication.mvp.base.MvpModel;
import demo.mall.com.myapplication.mvp.entity.ProductEntity;
import demo.mall.com.myapplication.mvp.entity.UpgradePostContentEntity;

import java.util.List;

public interface IProductModel extends MvpModel {
    void getData(Context context, UpgradePostContentEntity postContentEntity);
    void savaData(List<ProductEntity> bean);
}
