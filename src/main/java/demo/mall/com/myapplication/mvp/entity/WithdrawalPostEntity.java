/*
 * Adds to BaseMallPostBean a list of WithdrawalPostContentEntity items named paramters. The setter
 * keeps the caller's list itself, not a copy, so later changes to it show here, and the field is
 * null until set.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallPostBean;

import java.util.ArrayList;

public class WithdrawalPostEntity extends BaseMallPostBean{
    private ArrayList<WithdrawalPostContentEntity> paramters;

    public ArrayList<WithdrawalPostContentEntity> getParamters() {
        return paramters;
    }

    public void setParamters(ArrayList<WithdrawalPostContentEntity> paramters) {
        this.paramters = paramters;
    }
}
