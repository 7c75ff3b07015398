/*
 * Wraps one WithdrawInfoResultContentEntity as its content, alongside whatever
 * BaseMallResultBeanContent supplies; content is null until setContent assigns it.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

public class WithdrawInfoResultEntity extends BaseMallResultBeanContent{
    private WithdrawInfoResultContentEntity content;

    public WithdrawInfoResultContentEntity getContent() {
        return content;
    }

    public void setContent(WithdrawInfoResultContentEntity content) {
        this.content = content;
    }
}
