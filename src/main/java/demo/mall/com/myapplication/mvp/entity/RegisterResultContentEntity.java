/*
 * Holds the server's user record. Other code reads it through the getters; only Id and Token can
 * be changed afterwards, through their setters, and no other field has a setter.
 */
package demo.mall.com.myapplication.mvp.entity;

/**
 * The logged-in user (Config.UserInfo), as LOGIN, REGISTER and GET_USER_INFO return it.
 */
public class RegisterResultContentEntity {
    private long Id;
    private String Token;
    private String CellPhone;
    /**
     * Balance and Points are floats, so a value such as 0.1 is held only approximately.
     */
    private float Balance;
    private float Points;
    private int OrderDealCount;
    private String UserCode;
    private String NickName;
    private String RealName;
    /**
     * The getter for this flag is isRealNameAuthentication, without the field's Is prefix.
     */
    private boolean IsRealNameAuthentication;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getToken() {
        return Token;
    }

    /**
     * Replaces the stored token in place; the other fields are left untouched.
     */
    public void setToken(String token) {
        Token = token;
    }

    public String getCellPhone() {
        return CellPhone;
    }

    public float getBalance() {
        return Balance;
    }

    public float getPoints() {
        return Points;
    }

    public int getOrderDealCount() {
        return OrderDealCount;
    }

    public String getUserCode() {
        return UserCode;
    }

    public String getNickName() {
        return NickName;
    }

    public String getRealName() {
        return RealName;
    }

    public boolean isRealNameAuthentication() {
        return IsRealNameAuthentication;
    }
}
