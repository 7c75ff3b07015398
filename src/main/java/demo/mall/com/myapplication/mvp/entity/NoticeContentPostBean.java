/*
 * Adds a Paramters list of untyped Object values to BaseMallPostBean. Any mix of element types is
 * accepted, and the same list is handed back rather than a copy.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallPostBean;

import java.util.ArrayList;

public class NoticeContentPostBean extends BaseMallPostBean {
    private ArrayList<Object> Paramters;

    public ArrayList<Object> getParamters() {
        return Paramters;
    }

    public void setParamters(ArrayList<Object> paramters) {
        Paramters = paramters;
    }
}
