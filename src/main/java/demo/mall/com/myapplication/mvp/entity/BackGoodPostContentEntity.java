/*
 * One paramters item for BackGoodPostEntity, holding only an order id as a long.
 */
package demo.mall.com.myapplication.mvp.entity;

public class BackGoodPostContentEntity {
    private long OrderId;

    public long getOrderId() {
        return OrderId;
    }

    public void setOrderId(long orderId) {
        OrderId = orderId;
    }
}
