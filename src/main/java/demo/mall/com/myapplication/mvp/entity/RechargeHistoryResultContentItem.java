/*
 * One entry of a recharge history: the amount changed, a numeric change type with its display
 * name, the creation time as text and a success flag.
 */
package demo.mall.com.myapplication.mvp.entity;

public class RechargeHistoryResultContentItem {
    private float ChangeAmount;
    /**
     * AmountChangeType and AmountChangeTypeName are set separately; nothing here keeps the name in
     * step with the number.
     */
    private int AmountChangeType;
    private String AmountChangeTypeName;
    /**
     * Kept as a String and never parsed into a date here.
     */
    private String CreateTime;
    /**
     * Defaults to false, so an entry whose flag was never set reads as unsuccessful.
     */
    private boolean Success;

    public float getChangeAmount() {
        return ChangeAmount;
    }

    public void setChangeAmount(float changeAmount) {
        ChangeAmount = changeAmount;
    }

    public int getAmountChangeType() {
        return AmountChangeType;
    }

    public void setAmountChangeType(int amountChangeType) {
        AmountChangeType = amountChangeType;
    }

    public String getAmountChangeTypeName() {
        return AmountChangeTypeName;
    }

    public void setAmountChangeTypeName(String amountChangeTypeName) {
        AmountChangeTypeName = amountChangeTypeName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }
}
