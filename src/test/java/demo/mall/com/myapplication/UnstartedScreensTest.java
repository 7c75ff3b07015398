/*
 * Opens screens that nothing in the app starts, one after another in a single test, each the way a
 * caller would: activities built from their class, pages started with newInstance from the
 * fragment stack they belong on. The steps build on each other. The registered user logs in on
 * RegisterActivity and later on the personal tab, and the MainActivity built for the agreement
 * page also hosts the personal-tab pages. After each page start the main looper is drained, so the
 * transaction has run before the page is looked up.
 */
package demo.mall.com.myapplication;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.mvp.entity.ProductDetailEntity;
import demo.mall.com.myapplication.test.Test2;
import demo.mall.com.myapplication.test.Test3;
import demo.mall.com.myapplication.test.TestActivity;
import demo.mall.com.myapplication.ui.activity.IndexActivity;
import demo.mall.com.myapplication.ui.activity.MainActivity;
import demo.mall.com.myapplication.ui.activity.RLoginActivity;
import demo.mall.com.myapplication.ui.activity.RegisterActivity;
import demo.mall.com.myapplication.ui.fragment.FragmentFive;
import demo.mall.com.myapplication.ui.fragment.FragmentFour;
import demo.mall.com.myapplication.ui.fragment.FragmentLogin;
import demo.mall.com.myapplication.ui.fragment.FragmentModifyPwd;
import demo.mall.com.myapplication.ui.fragment.FragmentOne;
import demo.mall.com.myapplication.ui.fragment.FragmentPersonCenter;
import demo.mall.com.myapplication.ui.fragment.FragmentRLoginMain;
import demo.mall.com.myapplication.ui.fragment.FragmentRecharge;
import demo.mall.com.myapplication.ui.fragment.FragmentRecharge1;
import demo.mall.com.myapplication.ui.fragment.FragmentRechargeConfirm;
import demo.mall.com.myapplication.ui.fragment.FragmentRegister;
import demo.mall.com.myapplication.ui.fragment.FragmentSix;
import demo.mall.com.myapplication.ui.fragment.FragmentThree;
import demo.mall.com.myapplication.ui.fragment.FragmentTwo;
import demo.mall.com.myapplication.ui.fragment.FragmentUpgradeNotes;
import demo.mall.com.myapplication.ui.fragment.FragmentUserAgreement;
import demo.mall.com.myapplication.util.GenericCache;
import demo.mall.com.myapplication.widgets.BottomBar;
import me.yokeyword.fragmentation.SupportFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens nothing in the app starts (RegisterActivity, IndexActivity and its pages, FragmentRLoginMain,
 * the agreement, notes, password and recharge pages, the test/ activities), each opened as a caller
 * would: an Intent for an activity, newInstance and start from the stack it would sit in for a page.
 */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest {
    @Before
    public void setUp() throws Exception {
        MallTestSupport.server();
        Config.UserInfo = null;
    }

    @Test
    public void eachScreenOpensOnItsLayoutAndDoesItsOwnWork() throws Exception {
        String phone = MallTestSupport.newPhone();
        // Registered first, so the login panel and the personal tab have an existing account; the
        // register panel uses a second, new phone.
        JSONObject user = MallTestSupport.registerUser(phone, "abc123");

        // RegisterActivity: login and register panels on one screen; registering (no real name asked) or
        // logging in opens MainActivity.
        String newPhone = MallTestSupport.newPhone();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The register radio button switches the screen to its register panel, titled 注册.
        register.findViewById(R.id.rb_register).performClick();
        assertEquals("注册", text(register.findViewById(R.id.txt_title)));
        ((EditText) register.findViewById(R.id.edt_register_tel)).setText(newPhone);
        register.findViewById(R.id.btn_register_check_code).performClick();
        // The code request is answered asynchronously. serverCode reads the code the server issued
        // for that phone, so it can be typed in as a user would.
        MallTestSupport.waitFor("SMS code", () -> MallTestSupport.serverCode(newPhone) != null);
        ((EditText) register.findViewById(R.id.edt_register_check_code)).setText(MallTestSupport.serverCode(newPhone));
        ((EditText) register.findViewById(R.id.edt_register_organ_code)).setText("MALL01");
        ((EditText) register.findViewById(R.id.edt_register_pwd)).setText("abc123");
        ((EditText) register.findViewById(R.id.edt_register_check_pwd)).setText("abc123");
        register.findViewById(R.id.btn_register).performClick();
        // Config.UserInfo being set means the registration has answered and logged the new user
        // in.
        MallTestSupport.waitFor("register", () -> Config.UserInfo != null);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(newPhone, Config.UserInfo.getCellPhone());
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        // Cleared so the login below starts logged out, on a new RegisterActivity.
        Config.UserInfo = null;
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.edt_tel)).setText(phone);
        ((EditText) register.findViewById(R.id.edt_pwd)).setText("abc123");
        register.findViewById(R.id.btn_login).performClick();
        MallTestSupport.waitFor("login", () -> Config.UserInfo != null);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());

        // FragmentRLoginMain on the login stack, leading to the register page; the user agreement from there.
        RLoginActivity rlogin = Robolectric.buildActivity(RLoginActivity.class).setup().get();
        // FragmentRLoginMain is started on top of FragmentLogin, the page the login activity opens
        // on.
        rlogin.findFragment(FragmentLogin.class).start(FragmentRLoginMain.newInstance("登录"));
        idle();
        rlogin.findFragment(FragmentRLoginMain.class).getView().findViewById(R.id.tv_register).performClick();
        MallTestSupport.waitFor("register page", () -> rlogin.findFragment(FragmentRegister.class) != null);
        // Config.HqSetting, which the agreement page shows, is awaited after this screen is built.
        // The same screen's personal tab is used further down.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MallTestSupport.waitFor("app settings", () -> Config.HqSetting != null);
        rlogin.findFragment(FragmentRegister.class).start(FragmentUserAgreement.newInstance(new Bundle()));
        idle();
        // The agreement page shows the text held in Config.HqSetting.
        assertEquals(Config.HqSetting.getUSER_AGREEMENT(),
                text(rlogin.findFragment(FragmentUserAgreement.class).getView().findViewById(R.id.txt_agreement)));

        // Pages of the personal tab: change password, the recharge pages, the upgrade notes.
        MallTestSupport.logIn(user);
        ((BottomBar) main.findViewById(R.id.bottomBar)).setCurrentItem(2);
        // The personal page is looked up in the tab's stack; the pages below are started from it,
        // so they land on the same stack.
        FragmentPersonCenter center = ElevatorTest.inPersonalTab(main, FragmentPersonCenter.class);
        center.start(FragmentModifyPwd.newInstance(new Bundle()));
        idle();
        assertEquals("修改密码", text(ElevatorTest.inPersonalTab(main, FragmentModifyPwd.class).getView().findViewById(R.id.txt_title)));
        center.start(FragmentRecharge.newInstance(new Bundle()));
        idle();
        // The first recharge option shows an amount with two decimals, such as 100.00.
        assertTrue(text(ElevatorTest.inPersonalTab(main, FragmentRecharge.class).getView().findViewById(R.id.rb01)).matches("\\d+\\.\\d\\d"));
        center.start(FragmentRecharge1.newInstance(new Bundle()));
        idle();
        View recharge1 = ElevatorTest.inPersonalTab(main, FragmentRecharge1.class).getView();
        // The other-amount field is filled once the pay channels have arrived, which is what this
        // wait is named for.
        MallTestSupport.waitFor("pay channels", () -> !text(recharge1.findViewById(R.id.edt_other_money)).isEmpty());
        center.start(FragmentRechargeConfirm.newInstance(new Bundle()));
        idle();
        // Cancel on the confirm page pops it, so it can no longer be found afterwards.
        ElevatorTest.inPersonalTab(main, FragmentRechargeConfirm.class).getView().findViewById(R.id.btn_cancel).performClick();
        idle();
        assertTrue(ElevatorTest.inPersonalTab(main, FragmentRechargeConfirm.class) == null);
        ProductDetailEntity cached = new ProductDetailEntity();
        cached.setUpgradeDescription("<p>换购成功可得：无线充电器</p>");
        // The notes page reads the product stored under key 9301 in GenericCache, so the entry is
        // put there before the page starts.
        GenericCache.getInstance().getProductDetailEntityLruCache().put("9301", cached);
        center.start(FragmentUpgradeNotes.newInstance("9301"));
        idle();
        // Removed once the page has started, so the entry does not stay in the shared cache for
        // other tests.
        GenericCache.getInstance().getProductDetailEntityLruCache().remove("9301");
        View notes = ElevatorTest.inPersonalTab(main, FragmentUpgradeNotes.class).getView();
        // With a description present, the web view is shown and the no-information text is hidden.
        assertEquals(View.VISIBLE, notes.findViewById(R.id.web_view).getVisibility());
        assertEquals(View.GONE, notes.findViewById(R.id.txt_no_info).getVisibility());

        // IndexActivity: FragmentOne first, the enter/back chains of its pages, the tabs.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // FragmentOne is the page the index screen opens on.
        assertTrue(shown(index, FragmentOne.class));
        index.findFragment(FragmentOne.class).getView().findViewById(R.id.btn_enter).performClick();
        idle();
        // Enter on FragmentOne leads to FragmentFour; from there enter goes on to FragmentFive and
        // then FragmentSix.
        assertTrue(shown(index, FragmentFour.class));
        index.findFragment(FragmentFour.class).getView().findViewById(R.id.btn_enter).performClick();
        idle();
        index.findFragment(FragmentFive.class).getView().findViewById(R.id.btn_enter).performClick();
        idle();
        // Back on FragmentSix pops it off the stack.
        index.findFragment(FragmentSix.class).getView().findViewById(R.id.btn_back).performClick();
        idle();
        assertTrue(index.findFragment(FragmentSix.class) == null);
        // The rank tab shows FragmentTwo.
        index.findViewById(R.id.rb_rank).performClick();
        idle();
        assertTrue(shown(index, FragmentTwo.class));
        // FragmentThree is shown directly because no tap reaches it here; its enter button leads
        // to FragmentSix.
        index.showFragment(FragmentThree.newInstance(new Bundle()));
        idle();
        index.findFragment(FragmentThree.class).getView().findViewById(R.id.btn_enter).performClick();
        idle();
        assertTrue(shown(index, FragmentSix.class));
        // The menu tab shows the personal page.
        index.findViewById(R.id.rb_menu).performClick();
        idle();
        assertTrue(shown(index, FragmentPersonCenter.class));

        // The test/ activities: sizes and the visible-screen text, then Test2 opening Test3.
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        test.findViewById(R.id.btn_size).performClick();
        // The size text has the form w:480;h:800.
        assertTrue(text(test.findViewById(R.id.tv_size)).matches("w:\\d+;h:\\d+"));
        test.findViewById(R.id.btn_dia).performClick();
        assertEquals("当前界面可见", text(test.findViewById(R.id.tv_dia)));
        // The same tap also starts Test2.
        assertEquals(Test2.class.getName(), shadowOf(test).getNextStartedActivity().getComponent().getClassName());
        Test2 test2 = Robolectric.buildActivity(Test2.class).setup().get();
        test2.findViewById(R.id.tv).performClick();
        assertEquals(Test3.class.getName(), shadowOf(test2).getNextStartedActivity().getComponent().getClassName());
        // Test2 finishes as it starts Test3, while Test3 stays open after setup.
        assertTrue(test2.isFinishing());
        assertFalse(Robolectric.buildActivity(Test3.class).setup().get().isFinishing());
    }

    private static void idle() {
        // Runs every task queued on the main looper, so page starts and clicks have taken effect
        // before the next lookup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view) {
        // Throws ClassCastException for a view that is not a TextView.
        return ((TextView) view).getText().toString();
    }

    private static boolean shown(IndexActivity index, Class<? extends SupportFragment> page) {
        SupportFragment fragment = index.findFragment(page);
        // A page counts as shown only if the activity holds it and it is visible. A popped page
        // gives null, and so false.
        return fragment != null && fragment.isVisible();
    }
}
