/*
 * Request body whose paramters are boxed Long values; it is the ArrayList-typed sibling of
 * GetUpgradeDetailEntity's List field.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallPostBean;

import java.util.ArrayList;

public class GetUpgradePostEntity extends BaseMallPostBean {
    private ArrayList<Long> paramters;

    public ArrayList<Long> getParamters() {
        return paramters;
    }

    public void setParamters(ArrayList<Long> paramters) {
        this.paramters = paramters;
    }
}
