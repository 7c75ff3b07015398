/*
 * Adds an Object list named paramters to BaseMallPostBean. Elements of any type are allowed, and
 * the same list reference is stored and returned.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallPostBean;

import java.util.ArrayList;

public class PayRechargePostEntity extends BaseMallPostBean {
    private ArrayList<Object> paramters;

    public ArrayList<Object> getParamters() {
        return paramters;
    }

    public void setParamters(ArrayList<Object> paramters) {
        this.paramters = paramters;
    }
}
