/*
 * Registration response: extends BaseMallResultBeanContent and adds one content field of type
 * RegisterResultContentEntity, null until set.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

public class RegisterResultEntity extends BaseMallResultBeanContent {
    private RegisterResultContentEntity content;

    public RegisterResultContentEntity getContent() {
        return content;
    }

    public void setContent(RegisterResultContentEntity content) {
        this.content = content;
    }
}
