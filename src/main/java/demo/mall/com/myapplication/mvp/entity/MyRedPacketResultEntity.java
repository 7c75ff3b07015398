/*
 * Wraps one MyRedPacketResultContentEntity as the content of a BaseMallResultBeanContent subtype.
 * Content stays null until setContent runs, and getContent returns that same reference.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

public class MyRedPacketResultEntity extends BaseMallResultBeanContent{
    private MyRedPacketResultContentEntity content;

    public MyRedPacketResultContentEntity getContent() {
        return content;
    }

    public void setContent(MyRedPacketResultContentEntity content) {
        this.content = content;
    }
}
