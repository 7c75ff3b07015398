/*
 * Adds a list of Integer values, paramters, to what BaseMallPostBean carries. The list reference
 * is stored and returned without copying, so later edits by the caller show through.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallPostBean;

import java.util.ArrayList;

public class MyUpgradeRecordPostEntity extends BaseMallPostBean {
    private ArrayList<Integer> paramters;

    public ArrayList<Integer> getParamters() {
        return paramters;
    }

    public void setParamters(ArrayList<Integer> paramters) {
        this.paramters = paramters;
    }
}
