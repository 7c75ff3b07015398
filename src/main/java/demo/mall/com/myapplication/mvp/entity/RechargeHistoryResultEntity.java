/*
 * Recharge history response: extends BaseMallResultBeanContent with one content field of type
 * RechargeHistoryResultContentEntity, null until setContent is called.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

public class RechargeHistoryResultEntity extends BaseMallResultBeanContent {
    private RechargeHistoryResultContentEntity content;

    public RechargeHistoryResultContentEntity getContent() {
        return content;
    }

    public void setContent(RechargeHistoryResultContentEntity content) {
        this.content = content;
    }
}
