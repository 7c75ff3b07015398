/*
 * Set-only form for the real-name check. Gson writes it out under its capitalised field names by
 * default, so renaming a field changes the key the server receives.
 */
package demo.mall.com.myapplication.mvp.entity;

/**
 * One item of AuthenPostEntity.paramters: the real-name form (Gender "1" male, "2" female).
 */
public class AuthenPostContentEntity {
    /**
     * A String rather than a number, so the "1" or "2" code goes into the body quoted.
     */
    private String Gender;
    private String IdCard;
    private String RealName;
    private String VerifyCode;

    public void setGender(String gender) {
        Gender = gender;
    }

    public void setIdCard(String idCard) {
        IdCard = idCard;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public void setVerifyCode(String verifyCode) {
        VerifyCode = verifyCode;
    }
}
