package demo.mall.com.myapplication;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.priletec.utils.SPUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.mvp.entity.RegisterResultContentEntity;
import demo.mall.com.myapplication.ui.activity.MainActivity;
import demo.mall.com.myapplication.ui.activity.RLoginActivity;
import demo.mall.com.myapplication.widgets.BottomBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Register, log in and the server's refusals, through the app's own screens and requests
 * (VolleyUtil.getCommonPost) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Before
    public void setUp() throws Exception {
        MallTestSupport.server();
        Config.UserInfo = null;
    }

    private static RLoginActivity open(int screen) {
        Intent intent = new Intent().putExtra("rlogin", screen);
        return Robolectric.buildActivity(RLoginActivity.class, intent).setup().get();
    }

    private static void type(RLoginActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void registerThenLogin() throws Exception {
        JSONObject referee = MallTestSupport.registerUser(MallTestSupport.newPhone(), "abc123");
        String phone = MallTestSupport.newPhone();

        RLoginActivity register = open(2);
        type(register, R.id.edt_register_tel, phone);
        register.findViewById(R.id.btn_code).performClick();
        MallTestSupport.waitFor("SMS code", () -> MallTestSupport.serverCode(phone) != null);
        type(register, R.id.edt_real_name, "李四");
        type(register, R.id.edt_register_check_code, MallTestSupport.serverCode(phone));
        type(register, R.id.edt_register_organ_code, referee.getString("UserCode"));
        type(register, R.id.edt_register_pwd, "abc123");
        register.findViewById(R.id.btn_register).performClick();
        MallTestSupport.waitFor("registration", () -> Config.UserInfo != null);
        assertEquals(phone, Config.UserInfo.getCellPhone());
        assertEquals(MainActivity.class.getName(),
                shadowOf(register).getNextStartedActivity().getComponent().getClassName());

        Config.UserInfo = null;
        RLoginActivity login = open(1);
        type(login, R.id.edt_tel, phone);
        type(login, R.id.edt_pwd, "abc123");
        login.findViewById(R.id.btn_login).performClick();
        MallTestSupport.waitFor("login", () -> Config.UserInfo != null);
        assertEquals(phone, Config.UserInfo.getCellPhone());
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
        MallTestSupport.waitFor("refusal", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Config.UserInfo);
    }

    @Test
    public void staleTokenShowsTheTokenDialogWhichClearsTheLogin() throws Exception {
        String phone = MallTestSupport.newPhone();
        JSONObject user = MallTestSupport.registerUser(phone, "abc123");
        RegisterResultContentEntity stale = new RegisterResultContentEntity();
        stale.setId(user.getLong("Id"));
        stale.setToken("not-the-token");
        Config.UserInfo = stale;

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SPUtil.putString(main, "username", phone);
        ((BottomBar) main.findViewById(R.id.bottomBar)).setCurrentItem(2);
        MallTestSupport.waitFor("token dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertNull(Config.UserInfo);
        assertEquals("", SPUtil.getString(main, "username"));
        assertEquals(RLoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
