/*
 * Same receiver fields as DeliveryOrderPostContentEntity, but the item is keyed by DeliveryId
 * instead of OrderId, so the two classes produce different keys and cannot stand in for each
 * other.
 */
package demo.mall.com.myapplication.mvp.entity;

/**
 * One item of MuliDeliveryPostEntity.paramters: the receiver of a merged order (DeliveryId).
 */
public class MuliDeliveryOrderPostEntity {
    private String Receiver;
    private String ReceiverPhone;
    private String ReceiverAddress;
    private String ReceiverRemark;
    /**
     * A primitive long, so an unset DeliveryId is still present as 0.
     */
    private long DeliveryId;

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

    public void setDeliveryId(long deliveryId) {
        DeliveryId = deliveryId;
    }
}
