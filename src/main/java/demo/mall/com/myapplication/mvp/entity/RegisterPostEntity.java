/*
 * Registration request body: extends BaseMallPostBean with a list of RegisterPostContentEntity
 * items as its parameters; the list stays null until setParamters is called.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallPostBean;

import java.util.ArrayList;

public class RegisterPostEntity extends BaseMallPostBean {
    private ArrayList<RegisterPostContentEntity> paramters;

    public ArrayList<RegisterPostContentEntity> getParamters() {
        return paramters;
    }

    public void setParamters(ArrayList<RegisterPostContentEntity> paramters) {
        this.paramters = paramters;
    }
}
