/*
 * Response wrapper that adds a GetProductContentEntity content field to BaseMallResultBeanContent;
 * content stays null until it is set.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

public class GetProductResultEntity extends BaseMallResultBeanContent {

    private GetProductContentEntity content;

    public GetProductContentEntity getContent() {
        return content;
    }

    public void setContent(GetProductContentEntity content) {
        this.content = content;
    }

}
