/*
 * Response wrapper that adds a BackGoodResultContentEntity content field to
 * BaseMallResultBeanContent; content stays null until it is set.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

public class BackGoodResultEntity extends BaseMallResultBeanContent{

    private BackGoodResultContentEntity content;

    public BackGoodResultContentEntity getContent() {
        return content;
    }

    public void setContent(BackGoodResultContentEntity content) {
        this.content = content;
    }

}
