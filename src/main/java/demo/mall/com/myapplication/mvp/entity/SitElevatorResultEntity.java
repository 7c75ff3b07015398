/*
 * Sit-elevator response: extends BaseMallResultBeanContent with a content field carrying the
 * upgrade result, its name and the resulting points.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

public class SitElevatorResultEntity extends BaseMallResultBeanContent {
    private SitElevatorResultContentEntity content;

    public SitElevatorResultContentEntity getContent() {
        return content;
    }

    public void setContent(SitElevatorResultContentEntity content) {
        this.content = content;
    }
}
