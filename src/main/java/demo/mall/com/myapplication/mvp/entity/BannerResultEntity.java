/*
 * Response wrapper that adds a BannerResultContentEntity content field to
 * BaseMallResultBeanContent; content stays null until it is set.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

public class BannerResultEntity  extends BaseMallResultBeanContent{

    private BannerResultContentEntity content;

    public BannerResultContentEntity getContent() {
        return content;
    }

    public void setContent(BannerResultContentEntity content) {
        this.content = content;
    }
}
