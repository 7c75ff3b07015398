/*
 * Carries one PayRechargeResultContentEntity as the content of a BaseMallResultBeanContent
 * subtype. getContent returns null until setContent has been called.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

public class PayRechargeResultEntity extends BaseMallResultBeanContent {
    private PayRechargeResultContentEntity content;

    public PayRechargeResultContentEntity getContent() {
        return content;
    }

    public void setContent(PayRechargeResultContentEntity content) {
        this.content = content;
    }
}
