/*
 * Result payload with an order number kept as a string and a total amount kept as a float, which
 * holds about seven significant decimal digits.
 */
package demo.mall.com.myapplication.mvp.entity;

public class BackGoodResultContentEntity {
    private String OrderNo;
    private float TotalAmount;

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public float getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        TotalAmount = totalAmount;
    }
}
