/*
 * Request body whose paramters list carries AuthenPostContentEntity items, on top of whatever
 * BaseMallPostBean supplies; the setter keeps the given list reference.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallPostBean;

import java.util.ArrayList;

public class AuthenPostEntity extends BaseMallPostBean{

    private ArrayList<AuthenPostContentEntity> paramters;

    public ArrayList<AuthenPostContentEntity> getParamters() {
        return paramters;
    }

    public void setParamters(ArrayList<AuthenPostContentEntity> paramters) {
        this.paramters = paramters;
    }
}
