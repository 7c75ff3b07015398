/*
 * Response wrapper that adds a MergeOrderReceiveResultContentEntity content field, which holds an
 * order number, to BaseMallResultBeanContent.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

public class MergeOrderReceiveResultEntity extends BaseMallResultBeanContent{

    private MergeOrderReceiveResultContentEntity content;

    public MergeOrderReceiveResultContentEntity getContent() {
        return content;
    }

    public void setContent(MergeOrderReceiveResultContentEntity content) {
        this.content = content;
    }


}
