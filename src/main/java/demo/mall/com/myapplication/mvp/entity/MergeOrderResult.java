/*
 * Wraps a merge-order transfer result: the shared result base plus one MergeOrderResultEntity
 * content field, which stays null until setContent is called.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

/**
 * 功能描述：拼拼乐转账订单
 */
public class MergeOrderResult extends BaseMallResultBeanContent {
    private MergeOrderResultEntity content;

    public MergeOrderResultEntity getContent() {
        return content;
    }

    public void setContent(MergeOrderResultEntity content) {
        this.content = content;
    }
}
