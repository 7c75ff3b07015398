/*
 * Prize ranking response: extends BaseMallResultBeanContent with a content field that carries the
 * rows and next item, null until setContent is called.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

public class PrizeRankResultEntity extends BaseMallResultBeanContent {
    private PrizeRankResultContentEntity content;

    public PrizeRankResultContentEntity getContent() {
        return content;
    }

    public void setContent(PrizeRankResultContentEntity content) {
        this.content = content;
    }
}
