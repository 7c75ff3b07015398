/*
 * Exercises the personal page's money screens (recharge, fund history and withdrawal) against the
 * shared test server. Each test registers and logs in a new user. It then reaches the screen by
 * building `MainActivity` on the personal tab and tapping a panel, and checks server-side records
 * through `held` and `balance`. Failed requests are caused by pointing the `mall.server.url`
 * system property at a dead port with `offline` and restoring it with `online`. `online` also runs
 * after every test, so a test that fails while offline does not leave later tests cut off.
 */
package demo.mall.com.myapplication;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.support.v4.widget.NestedScrollView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.ui.activity.MainActivity;
import demo.mall.com.myapplication.ui.activity.PayWebActivity;
import demo.mall.com.myapplication.ui.activity.RechargeActivity;
import demo.mall.com.myapplication.ui.fragment.FragmentCashWithdrawal;
import demo.mall.com.myapplication.ui.fragment.FragmentPersonCenter;
import demo.mall.com.myapplication.ui.fragment.FragmentRechargeHistory;
import demo.mall.com.myapplication.widgets.BottomBar;
import mallserver.MallServer;
import mallserver.MallUser;
import me.yokeyword.fragmentation.SupportFragment;

import static demo.mall.com.myapplication.MallTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Recharge, fund history and withdrawal from the personal page, against the backend stand-in, whose
 * payment page answers every deposit unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {
    /**
     * Registration reply of the test's user. `Id` finds the server copy, and `CellPhone` finds the
     * SMS code sent to it.
     */
    private JSONObject user;

    @Before
    public void setUp() throws Exception {
        MallTestSupport.server();
        Config.UserInfo = null;
        user = MallTestSupport.registerUser(MallTestSupport.newPhone(), "abc123");
        MallTestSupport.logIn(user);
    }

    @After
    public void online() throws Exception {
        // Restores the URL of the running test server after each test, whichever request a test
        // left pointed elsewhere.
        System.setProperty("mall.server.url", MallTestSupport.server().getUrl());
    }

    /** Points the app at a port nobody listens on, so its requests fail. */
    private static void offline() {
        // Port 1 refuses connections on the loopback host, so requests fail quickly rather than
        // time out.
        System.setProperty("mall.server.url", "http://127.0.0.1:1/mall");
    }

    private MallUser held() throws Exception {
        return MallTestSupport.server().data().userById(user.getLong("Id"));
    }

    private float balance() throws Exception {
        // Reads `Balance` by turning the server-side user into JSON with Gson, so the field is
        // read without an accessor on `MallUser`.
        return new Gson().toJsonTree(held()).getAsJsonObject().get("Balance").getAsFloat();
    }

    /** The launcher on tab 个人; the other tabs' delayed first loads go out before a test cuts the connection. */
    private static MainActivity personal() {
        // Item 2 of the bottom bar is the personal tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBar) main.findViewById(R.id.bottomBar)).setCurrentItem(2);
        // Advancing the main looper a full second lets the delayed first loads of the other tabs
        // run now. This keeps them from failing later, after a test has gone offline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    /** The launcher on tab 个人, the entry tapped. */
    private static MainActivity tap(int entry) {
        MainActivity main = personal();
        main.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static RechargeActivity openRecharge() throws Exception {
        // The panel tap only records an intent, so the test takes it and builds `RechargeActivity`
        // from it itself.
        Intent intent = shadowOf(tap(R.id.panel_recharge)).getNextStartedActivity();
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
        RecyclerView money = (RecyclerView) recharge.findViewById(R.id.recycler_recharge_money);
        // Waits for the amount list to fill, which shows the screen's setup request has answered.
        MallTestSupport.waitFor("pay channels", () -> money.getChildCount() > 0);
        return recharge;
    }

    @Test
    public void rechargeOpensTheUnpaidPaymentPage() throws Exception {
        RechargeActivity recharge = openRecharge();
        assertEquals("充值金额(最低10.0)", text(recharge, R.id.txt_recharge_hint));
        RecyclerView ways = (RecyclerView) recharge.findViewById(R.id.recycler_recharge_way);
        assertEquals(2, ways.getAdapter().getItemCount());
        assertEquals("50", text(recharge, R.id.txt_money));
        RecyclerView money = (RecyclerView) recharge.findViewById(R.id.recycler_recharge_money);
        // Taps the second preset amount, which changes the amount field from the default 50 to
        // 100.
        money.getChildAt(1).findViewById(R.id.txt_count).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("100", text(recharge, R.id.txt_money));

        recharge.findViewById(R.id.btn_do_recharge).performClick();
        // The payment page opens only after the recharge request answers, so the started intent is
        // waited for.
        MallTestSupport.waitFor("payment page", () -> shadowOf(recharge).peekNextStartedActivity() != null);
        Intent pay = shadowOf(recharge).getNextStartedActivity();
        PayWebActivity web = Robolectric.buildActivity(PayWebActivity.class, pay).setup().get();
        String url = shadowOf((WebView) web.findViewById(R.id.main_webview)).getLastLoadedUrl();
        assertEquals(pay.getStringExtra("PayWebUrl"), url);
        // Fetches the payment page URL directly. The test server's page reports the deposit
        // unpaid.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("支付状态：未支付"));
        }

        List<JsonObject> funds = MallTestSupport.server().data().fundsOf(held());
        assertEquals(1, funds.size());
        // The deposit creates one fund row of 100 that is not marked successful, and the balance
        // stays 0.
        assertEquals(100f, funds.get(0).get("ChangeAmount").getAsFloat(), 0);
        assertFalse(funds.get(0).get("Success").getAsBoolean());
        assertEquals(0f, balance(), 0);
    }

    private static View screen(MainActivity main, Class<? extends SupportFragment> fragment) {
        return main.findFragment(fragment).getView();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static void scrollToBottom(NestedScrollView scroll) {
        // Scrolls to the bottom edge, the child's height minus the viewport's. For example, a
        // 2000-pixel child in an 800-pixel viewport scrolls to 1200, which is what asks for the
        // next page.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
    }

    @Test
    public void fundHistoryListsEveryChangePageByPage() throws Exception {
        for (int i = 0; i < 11; i++) {
            // Eleven funded changes, plus one failed recharge of 50 added after them, make 12
            // rows: a first page of 10, then 2 more.
            MallTestSupport.fund(user, 10, 0);
        }
        MallTestSupport.server().data().changeBalance(held(), 50, 1, "充值", false);
        MainActivity main = tap(R.id.panel_fund_list);
        View history = screen(main, FragmentRechargeHistory.class);
        assertEquals("我的出入金流水记录", text(history, R.id.txt_title));
        ListView list = (ListView) history.findViewById(R.id.listView);
        MallTestSupport.waitFor("first page", () -> list.getAdapter().getCount() == 10);
        View newest = list.getAdapter().getView(0, null, list);
        // Newest first: the failed 50 recharge shows "+50.00" and 失败, and the funded row below it
        // shows 成功.
        assertEquals("+50.00", text(newest, R.id.txt_recharge_history_amount));
        assertEquals("失败", text(newest, R.id.txt_recharge_history_state));
        assertEquals("成功", text(list.getAdapter().getView(1, null, list), R.id.txt_recharge_history_state));

        scrollToBottom((NestedScrollView) history.findViewById(R.id.scrollView));
        MallTestSupport.waitFor("second page", () -> list.getAdapter().getCount() == 12);
    }

    /** The panel_withdrawal screen once WITHDRAW_INFO has answered. */
    private static View openWithdrawal(MainActivity main) throws Exception {
        main.findFragment(FragmentPersonCenter.class).getView().findViewById(R.id.panel_withdrawal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen shows a dialog while its info request runs. When that dialog closes, the
        // request has answered, whether it succeeded or failed.
        MallTestSupport.waitFor("withdraw info", () -> !ShadowDialog.getLatestDialog().isShowing());
        return screen(main, FragmentCashWithdrawal.class);
    }

    /** The launcher's personal page once GET_USER_INFO has brought the balance. */
    private MainActivity personalWithBalance(float balance) throws Exception {
        MallTestSupport.fund(user, balance, 0);
        MainActivity main = personal();
        // The balance is compared with `==`. This holds because the whole amounts used here are
        // exact as floats.
        MallTestSupport.waitFor("balance", () -> Config.UserInfo.getBalance() == balance);
        MallTestSupport.waitFor("person info", () -> !ShadowDialog.getLatestDialog().isShowing());
        return main;
    }

    private void fillWithdrawal(View form, String amount) {
        type(form, R.id.edt_back_amount, amount);
        type(form, R.id.edt_bank, "工商银行");
        type(form, R.id.edt_name, "张三");
        type(form, R.id.edt_card_num, "6222020000000001");
        type(form, R.id.edt_united_bank_number, "102100000001");
    }

    @Test
    public void withdrawalDebitsTheBalanceAndPrefillsTheNextOne() throws Exception {
        MainActivity main = personalWithBalance(500);
        View form = openWithdrawal(main);
        assertEquals("500.00", text(form, R.id.txt_money));
        fillWithdrawal(form, "120");
        // Asks the server for an SMS code. The test then reads the code the server issued for this
        // phone and the `WITHDRAWALS` purpose.
        form.findViewById(R.id.btn_check_code).performClick();
        String phone = user.getString("CellPhone");
        MallServer server = MallTestSupport.server();
        MallTestSupport.waitFor("SMS code", () -> server.lastSmsCode(phone, "WITHDRAWALS") != null);
        type(form, R.id.edt_check_pwd, server.lastSmsCode(phone, "WITHDRAWALS"));
        form.findViewById(R.id.btn_confirm).performClick();
        MallTestSupport.waitFor("withdrawal", () -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        // The 500 balance less the 120 withdrawal leaves 380. The newest fund row records −120 as
        // 提现.
        assertEquals(380f, balance(), 0);
        JsonObject row = MallTestSupport.server().data().fundsOf(held()).get(0);
        assertEquals(-120f, row.get("ChangeAmount").getAsFloat(), 0);
        assertEquals("提现", row.get("AmountChangeTypeName").getAsString());

        View again = openWithdrawal(main);
        // Reopening the screen fills in the bank details from the last withdrawal, and the name
        // field is locked.
        MallTestSupport.waitFor("prefilled form", () -> "工商银行".equals(text(again, R.id.edt_bank)));
        assertEquals("张三", text(again, R.id.edt_name));
        assertFalse(again.findViewById(R.id.edt_name).isEnabled());
        assertEquals("6222020000000001", text(again, R.id.edt_card_num));
    }

    private static void toastAfter(Runnable tap, String text) throws Exception {
        // Idling first lets earlier toasts post. The reset then clears them, so a repeated text
        // such as 网络错误 must come from this tap to pass the wait.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        tap.run();
        MallTestSupport.waitFor(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rechargeRefusesAmountsBelowTheMinimumOrNotAboveZero() throws Exception {
        RechargeActivity recharge = openRecharge();
        RecyclerView money = (RecyclerView) recharge.findViewById(R.id.recycler_recharge_money);
        EditText other = (EditText) money.getChildAt(money.getChildCount() - 1).findViewById(R.id.edt_other_money);
        // Touches the last row's free-amount field, letting the looper handle it, before any text
        // is typed there.
        other.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        View button = recharge.findViewById(R.id.btn_do_recharge);
        other.setText("9.5");
        // Each bad amount gives its own refusal: 9.5 is below the 10.0 minimum, 0 gives 金额出错, and
        // empty text gives a general error.
        toastAfter(button::performClick, "支付宝单笔最小充值金额为10.0");
        other.setText("0");
        toastAfter(button::performClick, "金额出错");
        other.setText("");
        toastAfter(button::performClick, "出错了，亲，请重新充值");
        // None of the three refusals opens the payment page or creates a fund row.
        assertNull(shadowOf(recharge).getNextStartedActivity());
        assertTrue(MallTestSupport.server().data().fundsOf(held()).isEmpty());
    }

    @Test
    public void withdrawalRefusalsAndFailedRequestsLeaveTheFormUsable() throws Exception {
        MainActivity main = personalWithBalance(100);
        offline();
        ShadowToast.reset();
        // The info request fails while offline, but the screen still opens and is used below.
        View form = openWithdrawal(main);
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        online();

        fillWithdrawal(form, "150");
        type(form, R.id.edt_check_pwd, "000000");
        View confirm = form.findViewById(R.id.btn_confirm);
        // Checks run in this order: 150 above the 100 balance, then the malformed ".", then a
        // valid 50 that fails offline, and finally a wrong SMS code online.
        toastAfter(confirm::performClick, "提现金额不能大于账户余额");
        type(form, R.id.edt_back_amount, ".");
        toastAfter(confirm::performClick, "提现金额格式不正确");
        type(form, R.id.edt_back_amount, "50");
        offline();
        toastAfter(confirm::performClick, "网络错误");
        online();
        toastAfter(confirm::performClick, "验证码错误");
        // None of the refused or failed attempts debits the balance.
        assertEquals(100f, balance(), 0);
    }

    @Test
    public void aFailedPageIsAskedForAgain() throws Exception {
        for (int i = 0; i < 12; i++) {
            MallTestSupport.fund(user, 10, 0);
        }
        View history = screen(tap(R.id.panel_fund_list), FragmentRechargeHistory.class);
        ListView list = (ListView) history.findViewById(R.id.listView);
        MallTestSupport.waitFor("first page", () -> list.getAdapter().getCount() == 10);
        NestedScrollView scroll = (NestedScrollView) history.findViewById(R.id.scrollView);
        offline();
        // The second page is requested offline and fails with 网络错误.
        toastAfter(() -> scrollToBottom(scroll), "网络错误");
        online();
        // Scrolling back to the top first means the return to the bottom is a real scroll change.
        // That change requests the page again.
        scroll.scrollTo(0, 0);
        scrollToBottom(scroll);
        MallTestSupport.waitFor("second page", () -> list.getAdapter().getCount() == 12);
    }
}
