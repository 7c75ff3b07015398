/*
 * Wraps a merge-order record detail result: it extends the shared result base and adds one content
 * field, which getContent returns as null until setContent is called.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

/**
 * 功能描述：
 * 拼拼乐订单记录详情
 */
public class MergeOrderRecordDetailResultEntity extends BaseMallResultBeanContent {
    private MergeOrderRecordDetailResultContentEntity content;

    public MergeOrderRecordDetailResultContentEntity getContent() {
        return content;
    }

    public void setContent(MergeOrderRecordDetailResultContentEntity content) {
        this.content = content;
    }
}
