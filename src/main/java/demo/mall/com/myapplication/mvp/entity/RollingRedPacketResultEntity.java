/*
 * Rolling red packet response: extends BaseMallResultBeanContent with content as a list rather
 * than a single object. The list's element type is RollingRedPacketResultContentEntity.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

import java.util.ArrayList;

public class RollingRedPacketResultEntity extends BaseMallResultBeanContent {
    private ArrayList<RollingRedPacketResultContentEntity> content;

    public ArrayList<RollingRedPacketResultContentEntity> getContent() {
        return content;
    }

    public void setContent(ArrayList<RollingRedPacketResultContentEntity> content) {
        this.content = content;
    }
}
