/*
 * Holds the registration form as plain fields with no checks. Callers fill it through the setters;
 * only CellPhone and Password have getters, so they are the only values other code can read back
 * from a filled form.
 */
package demo.mall.com.myapplication.mvp.entity;

/**
 * One item of RegisterPostEntity.paramters: the registration form.
 */
public class RegisterPostContentEntity {
    private String CellPhone;
    private String VerifyCode;
    private String RefereeUserCode;
    private String Password;
    /**
     * Stored as given; nothing in this class compares it with Password.
     */
    private String ConfirmPassword;
    private String RealName;

    public String getCellPhone() {
        return CellPhone;
    }

    public void setCellPhone(String cellPhone) {
        CellPhone = cellPhone;
    }

    public void setVerifyCode(String verifyCode) {
        VerifyCode = verifyCode;
    }

    public void setRefereeUserCode(String refereeUserCode) {
        RefereeUserCode = refereeUserCode;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setConfirmPassword(String confirmPassword) {
        ConfirmPassword = confirmPassword;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }
}
