/*
 * Request body whose paramters list holds BackGoodPostContentEntity items, each naming one order
 * by id; the setter stores the list it is given rather than a copy.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallPostBean;

import java.util.ArrayList;

public class BackGoodPostEntity extends BaseMallPostBean{

    private ArrayList<BackGoodPostContentEntity> paramters;

    public ArrayList<BackGoodPostContentEntity> getParamters() {
        return paramters;
    }

    public void setParamters(ArrayList<BackGoodPostContentEntity> paramters) {
        this.paramters = paramters;
    }
}
