/*
 * Response wrapper whose content is a single MyOrderListResultContentItem, the same item type an
 * order list uses, laid over BaseMallResultBeanContent.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

public class BuyResultEntity extends BaseMallResultBeanContent{

    private MyOrderListResultContentItem content;

    public MyOrderListResultContentItem getContent() {
        return content;
    }

    public void setContent(MyOrderListResultContentItem content) {
        this.content = content;
    }
}
