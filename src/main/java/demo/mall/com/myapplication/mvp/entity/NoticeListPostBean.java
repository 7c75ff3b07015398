/*
 * Extends BaseMallPostBean with an ArrayList of Object named Paramters. Elements are not
 * type-checked, and the list is shared by reference with whoever set it.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallPostBean;

import java.util.ArrayList;

public class NoticeListPostBean extends BaseMallPostBean {
    private ArrayList<Object> Paramters;

    public ArrayList<Object> getParamters() {
        return Paramters;
    }

    public void setParamters(ArrayList<Object> paramters) {
        Paramters = paramters;
    }
}
