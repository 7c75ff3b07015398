/*
 * Holds one order's receiver details through setters only, with no getters, so the object only
 * exists to be serialised into the request body.
 */
package demo.mall.com.myapplication.mvp.entity;

/**
 * One item of DeliveryOrderPostEntity.paramters: the receiver of one order's delivery.
 */
public class DeliveryOrderPostContentEntity {
    private String Receiver;
    private String ReceiverPhone;
    private String ReceiverAddress;
    private String ReceiverRemark;
    /**
     * A primitive long defaults to 0, so an item whose setOrderId was never called still carries
     * an OrderId of 0 rather than omitting it.
     */
    private long OrderId;

    public void setReceiver(String receiver) {
        Receiver = receiver;
    }

    public void setReceiverPhone(String receiverPhone) {
        ReceiverPhone = receiverPhone;
    }

    public void setReceiverAddress(String receiverAddress) {
        ReceiverAddress = receiverAddress;
    }

    public void setReceiverRemark(String receiverRemark) {
        ReceiverRemark = receiverRemark;
    }

    public void setOrderId(long orderId) {
        OrderId = orderId;
    }
}
