/*
 * Recharge request body: extends BaseMallPostBean with a list of RechargePostContentEntity items,
 * each carrying a channel id and a deposit amount.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallPostBean;

import java.util.ArrayList;

public class RechargePostEntity extends BaseMallPostBean {
    private ArrayList<RechargePostContentEntity> paramters;

    public ArrayList<RechargePostContentEntity> getParamters() {
        return paramters;
    }

    public void setParamters(ArrayList<RechargePostContentEntity> paramters) {
        this.paramters = paramters;
    }
}
