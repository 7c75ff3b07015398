/*
 * Request body whose paramters are boxed Integer values in an ArrayList, so the list may hold null
 * elements.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallPostBean;

import java.util.ArrayList;

public class HistoryRedPacketPostEntity extends BaseMallPostBean{
    private ArrayList<Integer> paramters;

    public ArrayList<Integer> getParamters() {
        return paramters;
    }

    public void setParamters(ArrayList<Integer> paramters) {
        this.paramters = paramters;
    }
}
