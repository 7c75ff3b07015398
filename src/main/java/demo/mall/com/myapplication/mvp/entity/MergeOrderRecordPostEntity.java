/*
 * Request body for merge-order records: it extends the shared post base with one Integer list,
 * which the setter stores by reference and which stays null until set.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallPostBean;

import java.util.ArrayList;

/**
 * 功能描述：
 * 拼拼乐订单记录请求实体
 */
public class MergeOrderRecordPostEntity  extends BaseMallPostBean{

    private ArrayList<Integer> paramters;

    public ArrayList<Integer> getParamters() {
        return paramters;
    }

    public void setParamters(ArrayList<Integer> paramters) {
        this.paramters = paramters;
    }
}
