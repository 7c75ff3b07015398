/*
 * Wraps one UpgradeGoodsResultContentEntity as its content, on top of whatever
 * BaseMallResultBeanContent provides; content stays null until setContent is called, so readers
 * must check it.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

public class UpgradeGoodsResultEntity extends BaseMallResultBeanContent{
    private UpgradeGoodsResultContentEntity content;

    public UpgradeGoodsResultContentEntity getContent() {
        return content;
    }

    public void setContent(UpgradeGoodsResultContentEntity content) {
        this.content = content;
    }
}
