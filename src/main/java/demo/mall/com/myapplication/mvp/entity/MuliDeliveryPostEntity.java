/*
 * Request body that carries several delivery-order entries: the shared post base plus one list of
 * MuliDeliveryOrderPostEntity, which the setter stores by reference and which stays null until
 * set.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallPostBean;

import java.util.ArrayList;

public class MuliDeliveryPostEntity extends BaseMallPostBean {

    private ArrayList<MuliDeliveryOrderPostEntity> paramters;

    public ArrayList<MuliDeliveryOrderPostEntity> getParamters() {
        return paramters;
    }

    public void setParamters(ArrayList<MuliDeliveryOrderPostEntity> paramters) {
        this.paramters = paramters;
    }
}
