package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallPostBean;

import java.util.List;

/**
 * Product list request; paramters are positional (null, page, count), so they are Objects.
 */
public class NormalProductPostEntity extends BaseMallPostBean {
    private List<Object> paramters;

    public void setParamters(List<Object> paramters) {
        this.paramters = paramters;
    }
}
