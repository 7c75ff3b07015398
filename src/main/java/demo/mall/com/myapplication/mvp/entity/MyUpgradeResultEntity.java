/*
 * Wraps a MyUpgradeResultContentEntity as the content of a BaseMallResultBeanContent subtype. The
 * field is null until setContent runs and is returned by reference.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

public class MyUpgradeResultEntity extends BaseMallResultBeanContent{
    private MyUpgradeResultContentEntity content;

    public MyUpgradeResultContentEntity getContent() {
        return content;
    }

    public void setContent(MyUpgradeResultContentEntity content) {
        this.content = content;
    }
}
