/*
 * Response wrapper whose content is the nested CancelMergeResultContent, which carries one order
 * id.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

public class CancelMergeResultEntity extends BaseMallResultBeanContent {

    private CancelMergeResultContent content;

    public CancelMergeResultContent getContent() {
        return content;
    }

    public void setContent(CancelMergeResultContent content) {
        this.content = content;
    }

    /**
     * This is an inner (non-static) class, so creating an instance needs an enclosing
     * CancelMergeResultEntity, for example outer.new CancelMergeResultContent().
     */
    public class CancelMergeResultContent{

        private long OrderId;

        public long getOrderId() {
            return OrderId;
        }

        public void setOrderId(long orderId) {
            OrderId = orderId;
        }
    }
}
