/*
 * Request body whose paramters are boxed Long values typed as List, so any List implementation can
 * be passed in.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallPostBean;

import java.util.List;

public class GetUpgradeDetailEntity extends BaseMallPostBean{
    private List<Long> paramters;

    public List<Long> getParamters() {
        return paramters;
    }

    public void setParamters(List<Long> paramters) {
        this.paramters = paramters;
    }
}
