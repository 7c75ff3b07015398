/*
 * Unlike the single-item notice results, content here is an ArrayList of
 * NoticeContentItemResultEntity. It is null until set, and callers must tell that apart from an
 * empty list.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

import java.util.ArrayList;

public class NoticePopsResultEntity extends BaseMallResultBeanContent{
    private ArrayList<NoticeContentItemResultEntity> content;

    public ArrayList<NoticeContentItemResultEntity> getContent() {
        return content;
    }

    public void setContent(ArrayList<NoticeContentItemResultEntity> content) {
        this.content = content;
    }
}
