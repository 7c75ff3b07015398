/*
 * Model contract with the same pair of calls as IProductModel, except that savaData takes a list
 * of UpgradeProductEntity.
 */
package demo.mall.com.myapplication.mvp.model;

import android.content.Context;

import demo.mall.com.myapplication.mvp.base.MvpModel;
import demo.mall.com.myapplication.mvp.entity.UpgradePostContentEntity;
import demo.mall.com.myapplication.mvp.entity.UpgradeProductEntity;

import java.util.List;

public interface IUpgradeProductModel extends MvpModel {
    void getData(Context context, UpgradePostContentEntity postContentEntity);
    void savaData(List<UpgradeProductEntity> bean);
}
