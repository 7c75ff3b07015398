/*
 * Recharge response content holding only the deposit order id as a long, 0 until setOrderDepositId
 * is called.
 */
package demo.mall.com.myapplication.mvp.entity;

public class RechargeResultContentEntity {
    private long OrderDepositId;

    public long getOrderDepositId() {
        return OrderDepositId;
    }

    public void setOrderDepositId(long orderDepositId) {
        OrderDepositId = orderDepositId;
    }
}
