/*
 * Robolectric tests that drive the account screens end to end. Users are created through
 * MallTestSupport, activities and fragments are built by Robolectric, and taps are made on their
 * views. Results are read from Config.UserInfo, toasts, started intents and SPUtil. Steps that
 * depend on a server reply go through MallTestSupport.waitFor with a condition, while local steps
 * only run the main looper with idle(). Config.UserInfo is a static that both the app and the
 * tests read and write, so setUp clears it before every test.
 */
package demo.mall.com.myapplication;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.priletec.utils.SPUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.mvp.entity.RegisterResultContentEntity;
import demo.mall.com.myapplication.ui.activity.MainActivity;
import demo.mall.com.myapplication.ui.activity.QRActivity;
import demo.mall.com.myapplication.ui.activity.RLoginActivity;
import demo.mall.com.myapplication.ui.fragment.FragmentAgreement;
import demo.mall.com.myapplication.ui.fragment.FragmentForget;
import demo.mall.com.myapplication.ui.fragment.FragmentPersonalContainer;
import demo.mall.com.myapplication.ui.fragment.FragmentRegister;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.widgets.BottomBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Register, log in and the server's refusals, through the app's own screens and requests
 * (VolleyUtil.getCommonPost) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Before
    public void setUp() throws Exception {
        // Called for its effect alone, before any activity is built; clearing UserInfo makes each
        // test begin logged out, whatever the previous test left.
        MallTestSupport.server();
        Config.UserInfo = null;
    }

    /**
     * Takes RLoginActivity through setup() to a resumed, visible state, with the page chosen by
     * the int extra "rlogin". The tests here pass 0 or 1.
     */
    private static RLoginActivity open(int screen) {
        Intent intent = new Intent().putExtra("rlogin", screen);
        return Robolectric.buildActivity(RLoginActivity.class, intent).setup().get();
    }

    /**
     * Searches the whole activity and takes the first view with the id, so ids shared between
     * pages need in() instead.
     */
    private static void type(RLoginActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The view of the page's own layout (pages below share ids such as edt_pwd and btn_left). */
    private static View in(RLoginActivity a, Class<? extends BaseFragment> page, int id) {
        // The page must already be showing, or findFragment or getView gives null; callers run
        // idle() after the tap that opens it.
        return a.findFragment(page).getView().findViewById(id);
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, such as fragment transactions committed by the
        // preceding tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The app's buttons take one tap per 500 ms (RxView throttleFirst): lets that time pass. */
    private static void afterTapThrottle() throws InterruptedException {
        // Real clock time is waited out, with 100 ms to spare beyond the 500 ms window.
        long until = System.currentTimeMillis() + 600;
        MallTestSupport.waitFor("tap throttle", () -> System.currentTimeMillis() > until);
    }

    /** Opens the personal tab of the main screen and taps the avatar, as a logged-out user does. */
    private static RLoginActivity loginFromPersonalPage(MainActivity main) {
        ((BottomBar) main.findViewById(R.id.bottomBar)).setCurrentItem(2);
        // Lets the tab switch finish before the avatar is looked up.
        idle();
        main.findViewById(R.id.ic_profile).performClick();
        // Under Robolectric the tap only records the intent; the login activity is then built from
        // that same intent, so it gets the extras the app sent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RLoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(RLoginActivity.class, next).setup().get();
    }

    /** Intent to the MainActivity below, brought back rather than stacked a second time. */
    private static void assertBackToMain(Intent next) {
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // With CLEAR_TOP alone, an activity in the standard launch mode is finished and created
        // afresh; adding SINGLE_TOP makes the existing instance receive the intent instead.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
    }

    /** A PNG of a QR code of the text, as the stand-in camera reads it. */
    private static File qrPicture(String text) throws Exception {
        // Encodes at 300 by 300, so the matrix and the image below line up pixel for pixel.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // Set modules become black (0) and clear ones white (0xffffff).
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xffffff);
            }
        }
        // The temporary file is removed when the JVM exits; its path is handed over through the
        // qr.camera.picture system property.
        File file = File.createTempFile("referee", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file;
    }

    @Test
    public void loginFromThePersonalPageShowsTheUsersData() throws Exception {
        String phone = MallTestSupport.newPhone();
        // The account is created directly through MallTestSupport, so only the login itself goes
        // through the screens.
        MallTestSupport.registerUser(phone, "abc123");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        RLoginActivity login = loginFromPersonalPage(main.get());
        // MainActivity is paused and stopped while the login screen is in front, so
        // restart().resume() below gives it the return to the foreground a user would cause, after
        // which the nickname is checked.
        main.pause().stop();

        type(login, R.id.edt_tel, phone);
        type(login, R.id.edt_pwd, "abc123");
        login.findViewById(R.id.btn_login).performClick();
        // The toast and the intent back to MainActivity are checked only once UserInfo has been
        // set.
        MallTestSupport.waitFor("login", () -> Config.UserInfo != null);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertBackToMain(shadowOf(login).getNextStartedActivity());
        assertTrue(login.isFinishing());

        main.restart().resume();
        TextView nickName = (TextView) main.get().findViewById(R.id.txt_nick_name);
        // The expected text is whatever CommonUtils.phone2NickName makes of the phone, not a fixed
        // string.
        MallTestSupport.waitFor("user's data", () -> CommonUtils.phone2NickName(phone).equals(nickName.getText().toString()));
        // A popup window must also appear after login; only its existence is checked.
        MallTestSupport.waitFor("notice popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
    }

    @Test
    public void registerThenLogin() throws Exception {
        // An existing user whose UserCode is meant to arrive in the organisation-code field by way
        // of the QR scan.
        JSONObject referee = MallTestSupport.registerUser(MallTestSupport.newPhone(), "abc123");
        String phone = MallTestSupport.newPhone();
        // Cleared so that the wait below passes only once the settings have been set again after
        // MainActivity starts; REGISTERBYQRCODE_URL is read from them later.
        Config.HqSetting = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MallTestSupport.waitFor("app settings", () -> Config.HqSetting != null);
        RLoginActivity register = loginFromPersonalPage(main);
        register.findViewById(R.id.txt_register).performClick();
        // Runs the queued work so that FragmentRegister is found below.
        idle();

        in(register, FragmentRegister.class, R.id.btn_agreement).performClick();
        idle();
        View agreement = in(register, FragmentAgreement.class, R.id.web_view);
        // The agreement page must have loaded HTML containing the agreement title through
        // loadDataWithBaseURL.
        assertTrue(shadowOf((android.webkit.WebView) agreement).getLastLoadDataWithBaseURL().data.contains("用户协议"));
        in(register, FragmentAgreement.class, R.id.btn_left).performClick();
        idle();

        // The settings' URL template with {0} replaced by the referee's UserCode, which is the
        // text the QR picture carries.
        String link = Config.HqSetting.getREGISTERBYQRCODE_URL().replace("{0}", referee.getString("UserCode"));
        // The finally block clears the property, so later tests never see this picture.
        System.setProperty("qr.camera.picture", qrPicture(link).getPath());
        try {
            // The tap asks for permissions first. Robolectric shows no permission dialog, so
            // request code 5 and a grant for each requested permission are fed back by hand.
            register.findViewById(R.id.ic_del_organ_code).performClick();
            ShadowActivity.PermissionsRequest asked = shadowOf(register).getLastRequestedPermission();
            assertEquals(5, asked.requestCode);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            register.onRequestPermissionsResult(5, asked.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            // After the grant the scanner is started for a result. It is built by hand from that
            // intent, and its result code and data are then handed back with receiveResult.
            ShadowActivity.IntentForResult scan = shadowOf(register).getNextStartedActivityForResult();
            assertEquals(QRActivity.class.getName(), scan.intent.getComponent().getClassName());
            QRActivity qr = Robolectric.buildActivity(QRActivity.class, scan.intent).setup().get();
            // QRActivity's result code and data are read only after it is finishing.
            MallTestSupport.waitFor("QR code read", qr::isFinishing);
            shadowOf(register).receiveResult(scan.intent, shadowOf(qr).getResultCode(), shadowOf(qr).getResultIntent());
        } finally {
            System.clearProperty("qr.camera.picture");
        }
        // The scan must fill the organisation-code field with the referee's UserCode.
        assertEquals(referee.getString("UserCode"),
                ((TextView) register.findViewById(R.id.edt_register_organ_code)).getText().toString());

        type(register, R.id.edt_register_tel, phone);
        register.findViewById(R.id.btn_code).performClick();
        // The wait ends once serverCode has a code for the phone, and that code is typed into the
        // form.
        MallTestSupport.waitFor("SMS code", () -> MallTestSupport.serverCode(phone) != null);
        type(register, R.id.edt_real_name, "李四");
        type(register, R.id.edt_register_check_code, MallTestSupport.serverCode(phone));
        type(register, R.id.edt_register_pwd, "abc123");
        register.findViewById(R.id.btn_register).performClick();
        MallTestSupport.waitFor("registration", () -> Config.UserInfo != null);
        // Registration leaves the new user logged in, with the registered phone in UserInfo.
        assertEquals(phone, Config.UserInfo.getCellPhone());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertBackToMain(shadowOf(register).getNextStartedActivity());

        // Cleared by hand so that the login below starts logged out.
        Config.UserInfo = null;
        RLoginActivity login = open(1);
        type(login, R.id.edt_tel, phone);
        type(login, R.id.edt_pwd, "abc123");
        login.findViewById(R.id.btn_login).performClick();
        MallTestSupport.waitFor("login", () -> Config.UserInfo != null);
        assertEquals(phone, Config.UserInfo.getCellPhone());
        // A successful login also stores the phone under the key username in SPUtil.
        assertEquals(phone, SPUtil.getString(login, "username"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        String phone = MallTestSupport.newPhone();
        MallTestSupport.registerUser(phone, "abc123");
        RLoginActivity login = open(1);
        type(login, R.id.edt_tel, phone);
        type(login, R.id.edt_pwd, "xyz789");
        login.findViewById(R.id.btn_login).performClick();
        // The server's refusal text must arrive as a toast, and UserInfo must stay null.
        MallTestSupport.waitFor("refusal", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Config.UserInfo);
    }

    @Test
    public void staleTokenShowsTheTokenDialogWhichClearsTheLogin() throws Exception {
        String phone = MallTestSupport.newPhone();
        JSONObject user = MallTestSupport.registerUser(phone, "abc123");
        // The user's real Id paired with a token the server never issued, installed as the
        // logged-in user.
        RegisterResultContentEntity stale = new RegisterResultContentEntity();
        stale.setId(user.getLong("Id"));
        stale.setToken("not-the-token");
        Config.UserInfo = stale;

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Stored so the test can check that the dialog's positive button empties it.
        SPUtil.putString(main, "username", phone);
        ((BottomBar) main.findViewById(R.id.bottomBar)).setCurrentItem(2);
        // Switching to the personal tab must lead to an AlertDialog once the server refuses the
        // token.
        MallTestSupport.waitFor("token dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work queued by the button click before the logout is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The positive button logs out: UserInfo is null, username is emptied and the login screen
        // is started.
        assertNull(Config.UserInfo);
        assertEquals("", SPUtil.getString(main, "username"));
        assertEquals(RLoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordIsReplacedBySmsCode() throws Exception {
        String phone = MallTestSupport.newPhone();
        MallTestSupport.registerUser(phone, "abc123");
        RLoginActivity login = open(0);
        login.findViewById(R.id.txt_forget_pwd).performClick();
        idle();
        ((EditText) in(login, FragmentForget.class, R.id.ed_tel)).setText(phone);
        in(login, FragmentForget.class, R.id.btn_code).performClick();
        MallTestSupport.waitFor("SMS code", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read from the server's record of SMS sent to the phone under FORGET_PWD, not
        // from a real message.
        String code = MallTestSupport.server().lastSmsCode(phone, "FORGET_PWD");
        ((EditText) in(login, FragmentForget.class, R.id.ed_code)).setText(code);
        ((EditText) in(login, FragmentForget.class, R.id.edt_pwd)).setText("xyz789");
        in(login, FragmentForget.class, R.id.btn_commit).performClick();
        MallTestSupport.waitFor("new password", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        idle();
        // After the change succeeds, the forget page must be gone, leaving the login page below.
        assertNull(login.findFragment(FragmentForget.class));

        // Checked straight against the server with the LOGIN call: the old password is refused,
        // and the new one then logs in through the screen.
        JSONObject old = MallTestSupport.post("LOGIN", new JSONObject().put("UserName", phone).put("Password", "abc123"));
        assertFalse(old.getBoolean("success"));
        type(login, R.id.edt_tel, phone);
        type(login, R.id.edt_pwd, "xyz789");
        login.findViewById(R.id.btn_login).performClick();
        MallTestSupport.waitFor("login", () -> Config.UserInfo != null);
    }

    @Test
    public void changedPasswordNeedsTheOldOneAndWorksAtTheNextLogin() throws Exception {
        String phone = MallTestSupport.newPhone();
        // Logs the user in through MallTestSupport without the login screen, so the test starts on
        // a logged-in personal page.
        MallTestSupport.logIn(MallTestSupport.registerUser(phone, "abc123"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBar) main.findViewById(R.id.bottomBar)).setCurrentItem(2);
        idle();
        main.findViewById(R.id.panel_modify_pwd).performClick();
        idle();
        ((EditText) main.findViewById(R.id.edt_old_pwd)).setText("wrong1");
        ((EditText) main.findViewById(R.id.edt_new_pwd)).setText("xyz789");
        main.findViewById(R.id.btn_commit).performClick();
        // The first attempt uses a wrong old password, which the server must refuse.
        MallTestSupport.waitFor("refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The commit button was tapped less than 500 ms ago; without this wait the second tap
        // would be dropped.
        afterTapThrottle();
        ((EditText) main.findViewById(R.id.edt_old_pwd)).setText("abc123");
        main.findViewById(R.id.btn_commit).performClick();
        MallTestSupport.waitFor("change", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        idle();
        // Exactly one entry must remain on FragmentPersonalContainer's child back stack after the
        // change.
        assertEquals(1, main.findFragment(FragmentPersonalContainer.class).getChildFragmentManager().getBackStackEntryCount());
        // The new password is checked against the server directly.
        JSONObject next = MallTestSupport.post("LOGIN", new JSONObject().put("UserName", phone).put("Password", "xyz789"));
        assertTrue(next.getBoolean("success"));
    }

    @Test
    public void formsCheckTheirInputAndShowTheServersRefusals() throws Exception {
        RLoginActivity login = open(0);
        type(login, R.id.edt_tel, "12345");
        type(login, R.id.edt_pwd, "abc123");
        login.findViewById(R.id.btn_login).performClick();
        // Asserted straight after the tap, with no wait, so the five-digit phone must be refused
        // by the form itself before any reply arrives.
        assertEquals("手机号输入有误", ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.txt_register).performClick();
        idle();
        type(login, R.id.edt_real_name, "王五");
        type(login, R.id.edt_register_tel, MallTestSupport.newPhone());
        type(login, R.id.edt_register_check_code, "000000");
        type(login, R.id.edt_register_organ_code, "ABCDEF");
        type(login, R.id.edt_register_pwd, "abcdef");
        login.findViewById(R.id.btn_register).performClick();
        // abcdef has letters but no digit, so the form's password rule refuses it at once.
        assertEquals("密码长度必须6-16位，且包含数字和字母", ShadowToast.getTextOfLatestToast());
        // Waits again so the second register tap is not dropped by the throttle.
        afterTapThrottle();
        type(login, R.id.edt_register_pwd, "abc123");
        login.findViewById(R.id.btn_register).performClick();
        // With a valid password the request reaches the server, which refuses the made-up check
        // code 000000.
        MallTestSupport.waitFor("wrong code", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // Leaves the register page for the login page, where the forgotten-password link is.
        in(login, FragmentRegister.class, R.id.btn_left).performClick();
        idle();
        login.findViewById(R.id.txt_forget_pwd).performClick();
        idle();
        ((EditText) in(login, FragmentForget.class, R.id.ed_tel)).setText(MallTestSupport.newPhone());
        in(login, FragmentForget.class, R.id.btn_code).performClick();
        // A fresh phone has no account, so the server refuses to send a forgotten-password code.
        MallTestSupport.waitFor("unknown phone", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
    }
}
