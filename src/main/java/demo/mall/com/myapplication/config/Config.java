package demo.mall.com.myapplication.config;

import java.util.List;

import demo.mall.com.myapplication.mvp.entity.HqSettingResultContentEntity;
import demo.mall.com.myapplication.mvp.entity.PayListResultContentEntity;
import demo.mall.com.myapplication.mvp.entity.RegisterResultContentEntity;
import demo.mall.com.myapplication.mvp.entity.UpgradeGoodsCategoryResultItem;

/**
 * App-wide settings and the session state shared by all screens: the server endpoint, the
 * logged-in user and the settings loaded after login.
 */
public class Config {

    /**
     * True sends and receives plain JSON; false wraps both ways in 3DES (AndroidDes3Util).
     */
    public static boolean IS_DEBUG = true;

    /**
     * The logged-in user, or null when logged out (cleared on logout and on a 401 reply).
     */
    public static RegisterResultContentEntity UserInfo;

    /**
     * Quote URLs, rule texts and the user agreement, loaded by LoginModelImp (APP_SETTING).
     */
    public static HqSettingResultContentEntity HqSetting;

    /**
     * The payment channels, loaded by PersonCenterModelImp (PAY_LIST).
     */
    public static PayListResultContentEntity PayList;

    /**
     * The upgrade goods categories, loaded by LoginModelImp (CATEGORIES_GOODS).
     */
    public static List<UpgradeGoodsCategoryResultItem> UpgradeGoodsCategory;

    /**
     * One-shot flag: set before returning to MainActivity so that its onResume opens the order
     * list, which then clears it.
     */
    public static boolean IS_GO_TO_MY_ORDER_LIST = false;

    /**
     * Where the payment page returns after paying; sent with the PAY request.
     */
    public static String PayCallBackUrl = getUrl() + "/payCallBack";

    /**
     * The single endpoint every request is POSTed to. The system property mall.server.url
     * overrides the default.
     */
    public static String getUrl() {
        return System.getProperty("mall.server.url", "http://127.0.0.1:8765/mall");
    }
}
