/*
 * Recharge response: extends BaseMallResultBeanContent with a content field that carries the
 * deposit order id.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

public class RechargeResultEntity extends BaseMallResultBeanContent {
    private RechargeResultContentEntity content;

    public RechargeResultContentEntity getContent() {
        return content;
    }

    public void setContent(RechargeResultContentEntity content) {
        this.content = content;
    }
}
