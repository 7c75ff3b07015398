/*
 * Request body for red packet details: the shared post base plus one Integer list, which the
 * setter stores by reference and which stays null until set.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallPostBean;

import java.util.ArrayList;

/**
 * 功能描述：
 * 我的红包明细请求实体
 */
public class MyRedPacketRecordPostEntity extends  BaseMallPostBean {

    private ArrayList<Integer> paramters;

    public ArrayList<Integer> getParamters() {
        return paramters;
    }

    public void setParamters(ArrayList<Integer> paramters) {
        this.paramters = paramters;
    }
}
