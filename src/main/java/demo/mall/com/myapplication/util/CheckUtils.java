package demo.mall.com.myapplication.util;

/**
 * Input checks for the login and register forms.
 */
public class CheckUtils {

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * A password of 6 to 16 letters and digits that has at least one of each.
     */
    public static boolean isLetterDigit(String text) {
        return text != null && text.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{6,16}$");
    }
}
