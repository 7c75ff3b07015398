/*
 * Carries a single NoticeContentItemResultEntity as content on a BaseMallResultBeanContent
 * subtype. getContent yields null until setContent has been called.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

public class NoticeContentResultEntity extends BaseMallResultBeanContent {
    private NoticeContentItemResultEntity content;

    public NoticeContentItemResultEntity getContent() {
        return content;
    }

    public void setContent(NoticeContentItemResultEntity content) {
        this.content = content;
    }
}
