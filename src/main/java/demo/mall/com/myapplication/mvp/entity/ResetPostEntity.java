/*
 * Reset request body: extends BaseMallPostBean with a list of ResetPostContentEntity items. The
 * setter stores the caller's own list, so later changes to it show through the getter.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallPostBean;

import java.util.ArrayList;

public class ResetPostEntity extends BaseMallPostBean {
    private ArrayList<ResetPostContentEntity> paramters;

    public ArrayList<ResetPostContentEntity> getParamters() {
        return paramters;
    }

    public void setParamters(ArrayList<ResetPostContentEntity> paramters) {
        this.paramters = paramters;
    }
}
