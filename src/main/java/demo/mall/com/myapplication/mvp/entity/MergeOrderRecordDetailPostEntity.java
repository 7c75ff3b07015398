/*
 * Request body whose paramters are boxed Integer values in an ArrayList, on top of whatever
 * BaseMallPostBean supplies.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallPostBean;

import java.util.ArrayList;

public class MergeOrderRecordDetailPostEntity extends BaseMallPostBean{
    private ArrayList<Integer> paramters;

    public ArrayList<Integer> getParamters() {
        return paramters;
    }

    public void setParamters(ArrayList<Integer> paramters) {
        this.paramters = paramters;
    }
}
