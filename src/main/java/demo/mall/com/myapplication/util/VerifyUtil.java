package demo.mall.com.myapplication.util;

/**
 * Checks the delivery form's contact phone.
 */
public class VerifyUtil {

    /**
     * 11 digits starting with 1.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("^1\\d{10}$");
    }
}
