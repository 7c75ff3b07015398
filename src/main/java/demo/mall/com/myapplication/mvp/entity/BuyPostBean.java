/*
 * Request body whose paramters list holds BuyProductContentEntity lines, each a goods id and a
 * quantity; the list is stored by reference.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallPostBean;

import java.util.ArrayList;

public class BuyPostBean extends BaseMallPostBean{
    private ArrayList<BuyProductContentEntity> paramters;

    public ArrayList<BuyProductContentEntity> getParamters() {
        return paramters;
    }

    public void setParamters(ArrayList<BuyProductContentEntity> paramters) {
        this.paramters = paramters;
    }
}
