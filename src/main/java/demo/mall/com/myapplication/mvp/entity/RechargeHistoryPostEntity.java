/*
 * Recharge history request body: extends BaseMallPostBean and adds only a list of integer
 * parameters, null until setParamters is called.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallPostBean;

import java.util.ArrayList;

public class RechargeHistoryPostEntity extends BaseMallPostBean {
    private ArrayList<Integer> paramters;

    public ArrayList<Integer> getParamters() {
        return paramters;
    }

    public void setParamters(ArrayList<Integer> paramters) {
        this.paramters = paramters;
    }
}
