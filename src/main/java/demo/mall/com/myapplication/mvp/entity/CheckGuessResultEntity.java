/*
 * Response wrapper that adds a CheckGuessContentResultEntity content field to
 * BaseMallResultBeanContent; content stays null until it is set.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

public class CheckGuessResultEntity extends BaseMallResultBeanContent {

    private CheckGuessContentResultEntity content;

    public CheckGuessContentResultEntity getContent() {
        return content;
    }

    public void setContent(CheckGuessContentResultEntity content) {
        this.content = content;
    }
}
