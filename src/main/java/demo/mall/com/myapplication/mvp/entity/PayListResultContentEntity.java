/*
 * Groups a DepositRemark string with a list of PayListResultContentItemEntity channels. Both are
 * stored and returned as given, so the channel list is the caller's own list, and null and empty
 * stay distinct.
 */
package demo.mall.com.myapplication.mvp.entity;

import java.util.ArrayList;

public class PayListResultContentEntity {
    private String DepositRemark;
    /**
     * No ordering or uniqueness is imposed on the channels; several entries may report isDefault
     * true or isSelected true.
     */
    private ArrayList<PayListResultContentItemEntity> PaymentChannels;

    public String getDepositRemark() {
        return DepositRemark;
    }

    public void setDepositRemark(String depositRemark) {
        DepositRemark = depositRemark;
    }

    public ArrayList<PayListResultContentItemEntity> getPaymentChannels() {
        return PaymentChannels;
    }

    public void setPaymentChannels(ArrayList<PayListResultContentItemEntity> paymentChannels) {
        PaymentChannels = paymentChannels;
    }
}
