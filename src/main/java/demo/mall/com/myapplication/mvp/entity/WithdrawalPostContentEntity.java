/*
 * Write-only form: every field has a setter and none has a getter, so nothing in this class hands
 * the values back.
 */
package demo.mall.com.myapplication.mvp.entity;

/**
 * One item of WithdrawalPostEntity.paramters: the withdrawal form.
 */
public class WithdrawalPostContentEntity {
    private String VerifyCode;
    private String AccountName;
    private String AccountNumber;
    private String BankName;
    /**
     * The only numeric field, held as a float, so an amount typed as text must be parsed before
     * setWithdrawAmount is called.
     */
    private float WithdrawAmount;
    private String UnitedBankNumber;

    public void setVerifyCode(String verifyCode) {
        VerifyCode = verifyCode;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public void setWithdrawAmount(float withdrawAmount) {
        WithdrawAmount = withdrawAmount;
    }

    public void setUnitedBankNumber(String unitedBankNumber) {
        UnitedBankNumber = unitedBankNumber;
    }
}
