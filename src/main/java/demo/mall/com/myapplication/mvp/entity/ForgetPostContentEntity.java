/*
 * Carries the password-reset form through setters; nothing here reads it back except the new
 * password.
 */
package demo.mall.com.myapplication.mvp.entity;

/**
 * One item of ForgetPostEntity.paramters: phone, SMS code and the new password twice.
 */
public class ForgetPostContentEntity {
    private String Cellphone;
    private String VerifyCode;
    private String NewPassword;
    private String ConfirmPassword;

    public void setCellphone(String cellphone) {
        Cellphone = cellphone;
    }

    public void setVerifyCode(String verifyCode) {
        VerifyCode = verifyCode;
    }

    /**
     * The only getter in this class; the phone, code and confirmation can be set but not read back
     * through it.
     */
    public String getNewPassword() {
        return NewPassword;
    }

    public void setNewPassword(String newPassword) {
        NewPassword = newPassword;
    }

    /**
     * Stored apart from NewPassword; this class does not check that the two match.
     */
    public void setConfirmPassword(String confirmPassword) {
        ConfirmPassword = confirmPassword;
    }
}
