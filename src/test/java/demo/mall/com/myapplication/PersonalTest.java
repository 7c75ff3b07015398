/*
 * Checks the personal page on the launcher's third tab for a logged-out user, a logged-in one,
 * logging out, and the share page. A test registers a user when it needs one, logs in through
 * MallTestSupport, and waits until the page shows the profile fetched from the server. Between
 * steps the main looper is drained, so clicks and page changes have run before the page is read.
 * Config.UserInfo is cleared first because it is static and holds the login.
 */
package demo.mall.com.myapplication;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.priletec.utils.SPUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.mvp.entity.RegisterResultContentEntity;
import demo.mall.com.myapplication.ui.activity.MainActivity;
import demo.mall.com.myapplication.ui.activity.RLoginActivity;
import demo.mall.com.myapplication.ui.fragment.FragmentAboutUs;
import demo.mall.com.myapplication.ui.fragment.FragmentPersonCenter;
import demo.mall.com.myapplication.ui.fragment.FragmentShare;
import demo.mall.com.myapplication.widgets.BottomBar;

import static demo.mall.com.myapplication.MallTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal page (tab 个人) of the launcher: the profile, the entries that need a login, log out
 * and sharing the referral QR, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {
    @Before
    public void setUp() throws Exception {
        MallTestSupport.server();
        Config.UserInfo = null;
    }

    /** The launcher on tab 个人. */
    private static MainActivity personal() {
        // Item 2 is the 个人 tab. Idling the main looper lets its page be attached before page()
        // looks it up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBar) main.findViewById(R.id.bottomBar)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static View page(MainActivity main) {
        // Throws a NullPointerException if the personal page is not attached yet.
        return main.findFragment(FragmentPersonCenter.class).getView();
    }

    private static void tap(MainActivity main, int entry) {
        page(main).findViewById(entry).performClick();
        // Drains the main looper so whatever the click started (a page, a dialog, an activity
        // start) has run before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A logged-in user's page once GET_USER_INFO has answered. */
    private static MainActivity loggedInPage(JSONObject user) throws Exception {
        MallTestSupport.logIn(user);
        MainActivity main = personal();
        // The page shows the phone masked. For 13912345678, substring(7) is 5678 and the expected
        // nickname is 139****5678; the 139 prefix is fixed here.
        String nick = "139****" + user.getString("CellPhone").substring(7);
        // Waiting on the nickname means the profile request has answered, so balance, points and
        // the order count are filled as well.
        MallTestSupport.waitFor("profile", () -> nick.equals(text(page(main), R.id.txt_nick_name)));
        return main;
    }

    @Test
    public void profileShowsBalancePointsAndOrders() throws Exception {
        JSONObject user = MallTestSupport.registerUser(MallTestSupport.newPhone(), "abc123");
        // Balance 88.5 and 120 points, which the page shows as 88.5 and 120.0.
        MallTestSupport.fund(user, 88.5f, 120);
        JsonObject bought = new JsonObject();
        bought.addProperty("OrderBuyState", 1);
        // One order in state 1 makes the title read 我的订单(1).
        MallTestSupport.server().data().addOrder(MallTestSupport.server().data().userById(user.getLong("Id")), bought);
        // Cleared so the wait below sees the list this page fetches, not one left from an earlier
        // test.
        Config.PayList = null;
        MainActivity main = loggedInPage(user);
        assertEquals("88.5", text(page(main), R.id.txt_balance));
        assertEquals("120.0", text(page(main), R.id.txt_integral));
        assertEquals("我的订单(1)", text(page(main), R.id.txt_title_my_order));
        MallTestSupport.waitFor("pay channels", () -> Config.PayList != null);
        assertEquals("支付宝", Config.PayList.getPaymentChannels().get(0).getChannelName());

        tap(main, R.id.panel_about_us);
        assertEquals("关于我们", text(main.findFragment(FragmentAboutUs.class).getView(), R.id.txt_title));
        assertEquals("版本号：V1.0", text(main.findFragment(FragmentAboutUs.class).getView(), R.id.txt_app_version));
    }

    @Test
    public void loggedOutShowsNoProfileAndEntriesOpenTheLogin() throws Exception {
        MainActivity main = personal();
        assertEquals("未登录", text(page(main), R.id.txt_nick_name));
        assertEquals(View.INVISIBLE, page(main).findViewById(R.id.txt_balance).getVisibility());
        // Each of these entries needs a login. getNextStartedActivity removes the intent it
        // returns, so each check sees only the start its own tap caused.
        for (int entry : new int[]{R.id.panel_order, R.id.panel_notice, R.id.panel_share, R.id.btn_logout}) {
            tap(main, entry);
            assertEquals(RLoginActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void logOutClearsTheLoginAndTheOldTokenIsRefused() throws Exception {
        String phone = MallTestSupport.newPhone();
        JSONObject user = MallTestSupport.registerUser(phone, "abc123");
        MainActivity main = loggedInPage(user);
        // Kept so the login from before the logout can be put back afterwards.
        RegisterResultContentEntity old = Config.UserInfo;
        // Saved credentials, which the logout must clear to empty strings.
        SPUtil.putString(main, "username", phone);
        SPUtil.putString(main, "password", "abc123");

        tap(main, R.id.btn_logout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> ok = new ArrayList<>();
        // The 确定 button is found by its text in the dialog's view tree, then clicked.
        dialog.getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        MallTestSupport.waitFor("logout", () -> Config.UserInfo == null);
        assertEquals("", SPUtil.getString(main, "username"));
        assertEquals("", SPUtil.getString(main, "password"));
        assertEquals(RLoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Putting the old login back and opening the launcher again sends the old token to the
        // server. The server now refuses it, and the app shows the expired-login dialog.
        Config.UserInfo = old;
        personal();
        MallTestSupport.waitFor("token dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog expired = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("登录已过期，请重新登录", shadowOf(expired).getMessage().toString());
        expired.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void shareShowsTheReferralQrAndCopiesTheCode() throws Exception {
        JSONObject user = MallTestSupport.registerUser(MallTestSupport.newPhone(), "abc123");
        MainActivity main = loggedInPage(user);
        // The share page builds its QR link from Config.HqSetting, so the settings must have
        // arrived before the page opens.
        MallTestSupport.waitFor("app settings", () -> Config.HqSetting != null);
        tap(main, R.id.panel_share);
        View share = main.findFragment(FragmentShare.class).getView();
        String code = user.getString("UserCode");
        assertEquals("推荐码：" + code, text(share, R.id.txt_recommendation_code));
        assertEquals("昵称：张三", text(share, R.id.txt_nick_name));

        ImageView qr = (ImageView) share.findViewById(R.id.img_qr);
        // The QR image is read back pixel by pixel and decoded with ZXing, so the test checks what
        // a scanner would read, not only that an image is set.
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The link is the settings' REGISTERBYQRCODE_URL with {0} replaced by the user's referral
        // code.
        assertEquals(Config.HqSetting.getREGISTERBYQRCODE_URL().replace("{0}", code), link);

        // Long-pressing the QR copies the bare code, not the link.
        qr.performLongClick();
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
