/*
 * Wraps one PercentageContentResultEntity as content on a BaseMallResultBeanContent subtype. The
 * field is null until set and handed back by reference.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

public class PercentageResultEntity extends BaseMallResultBeanContent {
    private PercentageContentResultEntity content;

    public PercentageContentResultEntity getContent() {
        return content;
    }

    public void setContent(PercentageContentResultEntity content) {
        this.content = content;
    }
}
