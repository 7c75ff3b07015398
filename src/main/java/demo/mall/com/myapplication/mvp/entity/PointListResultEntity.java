/*
 * Holds a PointListResultContentEntity as the content of a BaseMallResultBeanContent subtype. It
 * is null until setContent runs and returned unchanged.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

public class PointListResultEntity extends BaseMallResultBeanContent {
    private PointListResultContentEntity content;

    public PointListResultContentEntity getContent() {
        return content;
    }

    public void setContent(PointListResultContentEntity content) {
        this.content = content;
    }
}
