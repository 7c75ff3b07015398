/*
 * Request body whose paramters list carries ForgetPostContentEntity items, on top of
 * BaseMallPostBean; the setter keeps the given list reference.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallPostBean;

import java.util.ArrayList;

public class ForgetPostEntity extends BaseMallPostBean {
    private ArrayList<ForgetPostContentEntity> paramters;

    public ArrayList<ForgetPostContentEntity> getParamters() {
        return paramters;
    }

    public void setParamters(ArrayList<ForgetPostContentEntity> paramters) {
        this.paramters = paramters;
    }
}
