/*
 * Model contract with a single buy call taking a Context and a BuyProductContentEntity.
 */
package demo.mall.com.myapplication.mvp.model;

import android.content.Context;

import demo.mall.com.myapplication.mvp.base.MvpModel;
import demo.mall.com.myapplication.mvp.entity.BuyProductContentEntity;

public interface IProductDetailActivityModel extends MvpModel {
    void buy(Context context, BuyProductContentEntity entity);
}
