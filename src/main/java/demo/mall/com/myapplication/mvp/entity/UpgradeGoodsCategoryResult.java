/*
 * Upgrade goods category response: extends BaseMallResultBeanContent with one content field of
 * type UpgradeGoodsCategoryResultContent, null until setContent is called.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

public class UpgradeGoodsCategoryResult extends BaseMallResultBeanContent {
    private UpgradeGoodsCategoryResultContent content;

    public UpgradeGoodsCategoryResultContent getContent() {
        return content;
    }

    public void setContent(UpgradeGoodsCategoryResultContent content) {
        this.content = content;
    }
}
