/*
 * Read-only record: there are no setters or constructor here, so the fields are filled from
 * outside and read through one getter each.
 */
package demo.mall.com.myapplication.mvp.entity;

/**
 * The withdrawal details the server holds, used to fill the withdrawal form.
 */
public class WithdrawInfoResultContentEntity {
    /**
     * Float amount; it stays 0 if never filled.
     */
    private float WithdrawAmount;
    private String BankName;
    private String AccountName;
    private String AccountNumber;
    private String UnitedBankNumber;

    public float getWithdrawAmount() {
        return WithdrawAmount;
    }

    public String getBankName() {
        return BankName;
    }

    public String getAccountName() {
        return AccountName;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public String getUnitedBankNumber() {
        return UnitedBankNumber;
    }
}
