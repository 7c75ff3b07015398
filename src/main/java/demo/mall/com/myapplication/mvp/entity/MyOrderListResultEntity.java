/*
 * Wraps an order list result: the shared result base plus one content field, which getContent
 * returns as null until setContent stores it.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

public class MyOrderListResultEntity extends BaseMallResultBeanContent {

    private MyOrderListResultContentEntity content;

    public MyOrderListResultContentEntity getContent() {
        return content;
    }

    public void setContent(MyOrderListResultContentEntity content) {
        this.content = content;
    }
}
