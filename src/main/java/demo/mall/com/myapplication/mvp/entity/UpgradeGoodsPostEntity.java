/*
 * Upgrade-goods request body: extends BaseMallPostBean with a list of
 * UpgradeGoodsPostContentEntity items, each holding an order id, Chioce, UpgradeType and Position.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallPostBean;

import java.util.ArrayList;

public class UpgradeGoodsPostEntity extends BaseMallPostBean {
    private ArrayList<UpgradeGoodsPostContentEntity> paramters;

    public ArrayList<UpgradeGoodsPostContentEntity> getParamters() {
        return paramters;
    }

    public void setParamters(ArrayList<UpgradeGoodsPostContentEntity> paramters) {
        this.paramters = paramters;
    }
}
