/*
 * Request body whose paramters are MergeOrderPostContent items typed as List, so any List
 * implementation can be passed in.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallPostBean;

import java.util.List;

public class MergeOrderPostEntity extends BaseMallPostBean{

    private List<MergeOrderPostContent> paramters;

    public List<MergeOrderPostContent> getParamters() {
        return paramters;
    }

    public void setParamters(List<MergeOrderPostContent> paramters) {
        this.paramters = paramters;
    }

}
