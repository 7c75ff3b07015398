package demo.mall.com.myapplication.config;

/**
 * What a requested SMS check code is for; value() (the constant's own name) is sent as the type.
 */
public enum EnumSms {
    REGISTER,
    FORGET_PWD,
    AUTHENTICATION,
    WITHDRAWALS;

    public String value() {
        return name();
    }
}
