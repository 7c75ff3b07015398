/*
 * Request body whose paramters list carries LoginPostContentEntity items, on top of
 * BaseMallPostBean; the setter keeps the given list reference.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallPostBean;

import java.util.ArrayList;

public class LoginPostEntity extends BaseMallPostBean{
    private ArrayList<LoginPostContentEntity> paramters;

    public ArrayList<LoginPostContentEntity> getParamters() {
        return paramters;
    }

    public void setParamters(ArrayList<LoginPostContentEntity> paramters) {
        this.paramters = paramters;
    }
}
