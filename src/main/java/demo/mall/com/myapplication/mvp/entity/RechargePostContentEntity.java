/*
 * One recharge request item: the channel id as a long and the deposit amount as a float, both 0
 * until their setters are called.
 */
package demo.mall.com.myapplication.mvp.entity;

public class RechargePostContentEntity {
    private long ChannelId;
    private float DepositAmount;

    public long getChannelId() {
        return ChannelId;
    }

    public void setChannelId(long channelId) {
        ChannelId = channelId;
    }

    public float getDepositAmount() {
        return DepositAmount;
    }

    public void setDepositAmount(float depositAmount) {
        DepositAmount = depositAmount;
    }
}
