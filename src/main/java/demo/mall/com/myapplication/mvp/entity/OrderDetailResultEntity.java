/*
 * Content is typed UpgradeGoodsResultContentEntity, so this result's data is read through that
 * type. It is null until setContent runs and is returned by reference.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

public class OrderDetailResultEntity extends BaseMallResultBeanContent{
    private UpgradeGoodsResultContentEntity content;

    public UpgradeGoodsResultContentEntity getContent() {
        return content;
    }

    public void setContent(UpgradeGoodsResultContentEntity content) {
        this.content = content;
    }
}
