/*
 * Response wrapper whose content is the HqSettingResultContentEntity settings holder, laid over
 * BaseMallResultBeanContent; content stays null until it is set.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

public class HqSettingResultEntity extends BaseMallResultBeanContent{

    private HqSettingResultContentEntity content;

    public HqSettingResultContentEntity getContent() {
        return content;
    }

    public void setContent(HqSettingResultContentEntity content) {
        this.content = content;
    }

}
