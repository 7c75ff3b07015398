/*
 * Receive-order response: extends BaseMallResultBeanContent with a content field whose only value
 * is the order number string.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

public class ReceiveOrderResultEntity extends BaseMallResultBeanContent {
    private ReceiveOrderResultContentEntity content;

    public ReceiveOrderResultContentEntity getContent() {
        return content;
    }

    public void setContent(ReceiveOrderResultContentEntity content) {
        this.content = content;
    }
}
