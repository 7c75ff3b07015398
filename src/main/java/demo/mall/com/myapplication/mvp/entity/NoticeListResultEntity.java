/*
 * Holds one NoticeListResultContentEntity as the content of a BaseMallResultBeanContent subtype.
 * The field is null until set and returned unchanged.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

public class NoticeListResultEntity extends BaseMallResultBeanContent {
    private NoticeListResultContentEntity content;

    public NoticeListResultContentEntity getContent() {
        return content;
    }

    public void setContent(NoticeListResultContentEntity content) {
        this.content = content;
    }
}
