package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallPostBean;

import java.util.List;

/**
 * Request whose paramters are positional strings (e.g. type id, page, count).
 */
public class UpgradePostEntity extends BaseMallPostBean {
    private List<String> paramters;

    public void setParamters(List<String> paramters) {
        this.paramters = paramters;
    }
}
