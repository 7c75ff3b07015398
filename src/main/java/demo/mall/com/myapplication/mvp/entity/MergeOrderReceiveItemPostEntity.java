/*
 * One paramters item for MergeOrderReceivePostEntity, holding only an order id as a long.
 */
package demo.mall.com.myapplication.mvp.entity;

public class MergeOrderReceiveItemPostEntity {
    private long OrderId;

    public long getOrderId() {
        return OrderId;
    }

    public void setOrderId(long orderId) {
        OrderId = orderId;
    }
}
