/*
 * Request body for the order list: the shared post base plus one Integer list, which the setter
 * stores by reference and which stays null until set.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallPostBean;

import java.util.ArrayList;

/**
 * 功能描述：我的订单列表请求实体
 */
public class MyOrderListPostEntity extends BaseMallPostBean {

    private ArrayList<Integer> paramters;

    public ArrayList<Integer> getParamters() {
        return paramters;
    }

    public void setParamters(ArrayList<Integer> paramters) {
        this.paramters = paramters;
    }
}
