/*
 * Request body whose paramters list holds DeliveryOrderPostContentEntity items on top of
 * BaseMallPostBean; the setter stores the list reference it receives.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallPostBean;

import java.util.ArrayList;

public class DeliveryOrderPostEntity extends BaseMallPostBean{

    private ArrayList<DeliveryOrderPostContentEntity> paramters;

    public ArrayList<DeliveryOrderPostContentEntity> getParamters() {
        return paramters;
    }

    public void setParamters(ArrayList<DeliveryOrderPostContentEntity> paramters) {
        this.paramters = paramters;
    }
}
