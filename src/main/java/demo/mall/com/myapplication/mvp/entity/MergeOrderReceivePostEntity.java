/*
 * Request body whose paramters list holds MergeOrderReceiveItemPostEntity items, each naming one
 * order by id; the setter stores the list reference rather than a copy.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallPostBean;

import java.util.ArrayList;

public class MergeOrderReceivePostEntity extends BaseMallPostBean {

    private ArrayList<MergeOrderReceiveItemPostEntity> paramters;

    public ArrayList<MergeOrderReceiveItemPostEntity> getParamters() {
        return paramters;
    }

    public void setParamters(ArrayList<MergeOrderReceiveItemPostEntity> paramters) {
        this.paramters = paramters;
    }
}
