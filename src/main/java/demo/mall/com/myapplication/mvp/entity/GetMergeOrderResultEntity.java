/*
 * Response wrapper whose content is a GetCanMergeOrderResultContent, laid over
 * BaseMallResultBeanContent; content stays null until it is set.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

public class GetMergeOrderResultEntity extends BaseMallResultBeanContent {

    private GetCanMergeOrderResultContent content;

    public GetCanMergeOrderResultContent getContent() {
        return content;
    }

    public void setContent(GetCanMergeOrderResultContent content) {
        this.content = content;
    }

}
