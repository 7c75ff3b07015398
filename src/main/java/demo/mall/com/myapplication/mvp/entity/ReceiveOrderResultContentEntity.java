/*
 * Receive-order response content holding only the order number string, null until set.
 */
package demo.mall.com.myapplication.mvp.entity;

public class ReceiveOrderResultContentEntity {
    private String OrderNo;

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }
}
