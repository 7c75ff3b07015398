/*
 * Request body whose paramters list is typed ArrayList<Object>, so the compiler checks nothing
 * about the type of its elements.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallPostBean;

import java.util.ArrayList;

public class ExchangeListPostEntity extends BaseMallPostBean{

    private ArrayList<Object> paramters;

    public ArrayList<Object> getParamters() {
        return paramters;
    }

    public void setParamters(ArrayList<Object> paramters) {
        this.paramters = paramters;
    }
}
