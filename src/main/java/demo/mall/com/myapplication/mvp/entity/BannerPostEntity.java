package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallPostBean;

import java.util.ArrayList;

/**
 * GET_BANNER request; paramters holds the banner type and "1" as strings.
 */
public class BannerPostEntity extends BaseMallPostBean {
    private ArrayList<String> paramters;

    public void setParamters(ArrayList<String> paramters) {
        this.paramters = paramters;
    }
}
