package demo.mall.com.myapplication.mvp.entity;

/**
 * One item of LoginPostEntity.paramters: the user name (phone) and password.
 */
public class LoginPostContentEntity {
    private String UserName;
    private String Password;

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
