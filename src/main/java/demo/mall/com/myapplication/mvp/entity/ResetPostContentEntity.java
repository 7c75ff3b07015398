package demo.mall.com.myapplication.mvp.entity;

/**
 * One item of ResetPostEntity.paramters: the old password and the new one twice.
 */
public class ResetPostContentEntity {
    private String OldPassword;
    private String NewPassword;
    private String ConfirmPassword;

    public void setOldPassword(String oldPassword) {
        OldPassword = oldPassword;
    }

    public String getNewPassword() {
        return NewPassword;
    }

    public void setNewPassword(String newPassword) {
        NewPassword = newPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        ConfirmPassword = confirmPassword;
    }
}
