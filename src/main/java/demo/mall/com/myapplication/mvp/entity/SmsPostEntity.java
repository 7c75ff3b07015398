/*
 * SMS request body: extends BaseMallPostBean with a list of SmsPostContentEntity items, stored as
 * the caller's own list and null until set.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallPostBean;

import java.util.ArrayList;

public class SmsPostEntity extends BaseMallPostBean {
    private ArrayList<SmsPostContentEntity> paramters;

    public ArrayList<SmsPostContentEntity> getParamters() {
        return paramters;
    }

    public void setParamters(ArrayList<SmsPostContentEntity> paramters) {
        this.paramters = paramters;
    }
}
