/*
 * Result payload carrying only an order number, kept as a string.
 */
package demo.mall.com.myapplication.mvp.entity;

public class MergeOrderReceiveResultContentEntity {
    private String OrderNo;

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }
}
