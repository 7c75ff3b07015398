/*
 * Drives real-name verification under Robolectric against the shared mall server, for a freshly
 * registered and logged-in user. The test opens the personal tab and waits for the profile load,
 * then pushes the verification form onto the personal page's stack. It first asks for an SMS code
 * and submits a wrong one, checking that the refusal leaves the profile unverified. It then
 * submits the code the server recorded and waits for Config.UserInfo to report verification and
 * the entered name.
 */
package demo.mall.com.myapplication;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.ui.activity.MainActivity;
import demo.mall.com.myapplication.ui.fragment.FragmentAuthentication;
import demo.mall.com.myapplication.ui.fragment.FragmentPersonCenter;
import demo.mall.com.myapplication.ui.fragment.FragmentPersonalContainer;
import demo.mall.com.myapplication.widgets.BottomBar;
import mallserver.MallServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Real-name verification, FragmentAuthentication, opened from the personal page as its
 * panel_authentication does (the page hides that entry after each profile load).
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationTest {
    @Before
    public void setUp() throws Exception {
        // The result is discarded; the call is made for its effect, and later server() calls in
        // the test reach the same server to read the SMS code.
        MallTestSupport.server();
        // Config.UserInfo is static and outlives a test, so clearing it keeps one test's logged-in
        // profile from carrying into the next.
        Config.UserInfo = null;
    }

    @Test
    public void verifyWithTheSmsCodeThenTheProfileSaysVerified() throws Exception {
        String phone = MallTestSupport.newPhone();
        MallTestSupport.logIn(MallTestSupport.registerUser(phone, "abc123"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBar) main.findViewById(R.id.bottomBar)).setCurrentItem(2);
        FragmentPersonCenter center = main.findFragment(FragmentPersonalContainer.class)
                .findChildFragment(FragmentPersonCenter.class);
        // Waiting until the entry hides means the profile load has finished, so Config.UserInfo is
        // already set when the assertion below reads it.
        MallTestSupport.waitFor("profile", () -> center.getView().findViewById(R.id.panel_authentication).getVisibility() == View.GONE);
        // The fragment is started directly with an empty Bundle, because the entry that would open
        // it is hidden by now.
        center.start(FragmentAuthentication.newInstance(new Bundle()));
        MallTestSupport.waitFor("form", () -> main.findViewById(R.id.btn_get_check_code) != null);

        main.findViewById(R.id.btn_get_check_code).performClick();
        MallServer server = MallTestSupport.server();
        // lastSmsCode stays null until the server has sent a code for this phone under the
        // "AUTHENTICATION" purpose, so this waits for the request to arrive.
        MallTestSupport.waitFor("SMS code", () -> server.lastSmsCode(phone, "AUTHENTICATION") != null);
        ((EditText) main.findViewById(R.id.edt_auth_real_name)).setText("王五");
        ((EditText) main.findViewById(R.id.edt_auth_id_card)).setText("11010519491231002X");
        ((EditText) main.findViewById(R.id.edt_register_check_code)).setText("1");
        // The code "1" is expected to be refused, and the refusal toast must show before the
        // profile is checked as still unverified.
        main.findViewById(R.id.btn_confirm).performClick();
        MallTestSupport.waitFor("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Config.UserInfo.isRealNameAuthentication());

        ((EditText) main.findViewById(R.id.edt_register_check_code))
                .setText(server.lastSmsCode(phone, "AUTHENTICATION"));
        // The name and ID fields keep their text from the first attempt, so only the check code
        // changes before resubmitting.
        main.findViewById(R.id.btn_confirm).performClick();
        MallTestSupport.waitFor("submitted", () -> "资料已提交，请耐心等待".equals(ShadowToast.getTextOfLatestToast()));
        // The verified flag arrives through a later profile refresh, not with the toast, so it is
        // polled rather than asserted at once.
        MallTestSupport.waitFor("verified profile", () -> Config.UserInfo.isRealNameAuthentication());
        assertEquals("王五", Config.UserInfo.getRealName());
    }
}
