/*
 * Wraps a merge-order record list result: the shared result base plus one content field, which
 * getContent returns as null until setContent stores it.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

/**
 * 功能描述：
 * 拼拼乐订单记录结果
 */
public class MergeOrderRecordResultEntity extends BaseMallResultBeanContent {

    private MergeOrderRecordResultContentEntity content;

    public MergeOrderRecordResultContentEntity getContent() {
        return content;
    }

    public void setContent(MergeOrderRecordResultContentEntity content) {
        this.content = content;
    }
}
