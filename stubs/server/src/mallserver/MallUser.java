/*
 * Stand-in for a user record of the backend (part of the mall server stand-in, see MallServer).
 */
package mallserver;

/**
 * A registered user. The non-transient field names are the JSON keys of the app's
 * RegisterResultContentEntity (Config.UserInfo); the transient fields stay on the server.
 */
public class MallUser {
    long Id;
    String Token;
    String CellPhone;
    String NickName;
    String RealName;
    String UserCode;
    float Balance;
    float Points;
    int OrderDealCount;
    boolean IsRealNameAuthentication;

    transient String password;
    transient String refereeUserCode;
}
