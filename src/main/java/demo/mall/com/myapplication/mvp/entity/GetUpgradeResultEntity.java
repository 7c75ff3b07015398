/*
 * Response wrapper that adds a GetUpgradeContentEntity content field to BaseMallResultBeanContent;
 * content stays null until it is set.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

public class GetUpgradeResultEntity  extends BaseMallResultBeanContent{

    private GetUpgradeContentEntity content;

    public GetUpgradeContentEntity getContent() {
        return content;
    }

    public void setContent(GetUpgradeContentEntity content) {
        this.content = content;
    }
}
