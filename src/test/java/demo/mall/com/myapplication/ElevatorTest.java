/*
 * Tests the elevator game from opening to its end result. A funded user buys goods 301, and the
 * game page is pushed onto the personal tab's stack with that order. The test checks the chart URL
 * and the live price, goes up, and waits out the run for the result dialog. It then visits the
 * rules page and comes back to find the settled gain and end point shown. setUp binds
 * QuotationService by hand and shortens the run through a system property; tearDown takes the
 * activity down before the service and clears the property.
 */
package demo.mall.com.myapplication;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;

import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.service.QuotationService;
import demo.mall.com.myapplication.ui.activity.MainActivity;
import demo.mall.com.myapplication.ui.fragment.FragmentPersonCenter;
import demo.mall.com.myapplication.ui.fragment.FragmentPersonalContainer;
import demo.mall.com.myapplication.ui.fragment.FragmentSitElevator;
import demo.mall.com.myapplication.ui.fragment.FragmentSitElevatorDetail;
import demo.mall.com.myapplication.ui.fragment.FragmentUpgradeRule;
import demo.mall.com.myapplication.widgets.BottomBar;
import me.yokeyword.fragmentation.SupportFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The "坐电梯" game (never started by the app: FragmentMyOrderList's go_to_elevator handler starts nothing),
 * opened from the personal tab's stack as that handler would: the chart, the live price, going up, the run
 * over the upgrade's window and its result, then the rules page and the settled order.
 */
@RunWith(RobolectricTestRunner.class)
public class ElevatorTest {
    /**
     * The service is built in setUp and destroyed in tearDown; the bind below hands its binder to
     * every binder of the pages.
     */
    private ServiceController<QuotationService> quotes;
    /**
     * The activity is kept as a field so tearDown can run its pause, stop and destroy steps.
     */
    private ActivityController<MainActivity> activity;

    @Before
    public void setUp() throws Exception {
        MallTestSupport.server();
        Config.UserInfo = null;
        // The property holds for this test only; tearDown clears it so other tests see no such
        // setting.
        System.setProperty("mall.elevator.seconds", "3");
        // The system binds QuotationService for the pages, as a device would.
        Application app = RuntimeEnvironment.getApplication();
        // The service is only created, not bound; the next line makes Robolectric answer the app's
        // bindService for that component with this service's binder.
        quotes = Robolectric.buildService(QuotationService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, QuotationService.class),
                quotes.get().onBind(new Intent()));
    }

    @After
    public void tearDown() {
        // Ends the run's timers and the quote polling with the screens.
        activity.pause().stop().destroy();
        quotes.destroy();
        System.clearProperty("mall.elevator.seconds");
    }

    @Test
    public void goUpAndSeeTheResultAtTheWindowsEnd() throws Exception {
        JSONObject user = MallTestSupport.registerUser(MallTestSupport.newPhone(), "abc123");
        MallTestSupport.fund(user, 100, 0);
        MallTestSupport.logIn(user);
        // goods 301 is bought, and the stored order is read back so its result fields can be
        // compared at the end.
        JsonObject order = GameTestSupport.order(user, GameTestSupport.buy(user, 301));

        activity = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = activity.get();
        // The game page is opened only once Config.HqSetting is loaded.
        MallTestSupport.waitFor("app settings", () -> Config.HqSetting != null);
        ((BottomBar) main.findViewById(R.id.bottomBar)).setCurrentItem(2);
        FragmentPersonCenter center = inPersonalTab(main, FragmentPersonCenter.class);
        Bundle bundle = new Bundle();
        // OrderID carries the whole order as a JSON string, not just its id.
        bundle.putString("OrderID", order.toString());
        bundle.putString("type", "fragment");
        center.start(FragmentSitElevator.newInstance(bundle));
        // Running the main looper commits the fragment start, so the page's views can be looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();

        WebView chart = (WebView) ((ViewGroup) main.findViewById(R.id.main_webview)).getChildAt(0);
        // The chart address is the server URL with /mall replaced by /hq/chart and the code HQ301,
        // built from goods id 301.
        assertEquals(MallTestSupport.server().getUrl().replace("/mall", "/hq/chart?code=HQ301"),
                shadowOf(chart).getLastLoadedUrl());
        TextView price = (TextView) main.findViewById(R.id.txt_now_price);
        // The price must read as digits, a dot and digits, which shows that a quote has arrived.
        MallTestSupport.waitFor("live price", () -> price.getText().toString().matches("\\d+\\.\\d+"));

        main.findViewById(R.id.btn_up_lift).performClick();
        MallTestSupport.waitFor("detail page", () -> inPersonalTab(main, FragmentSitElevatorDetail.class) != null);
        View detail = inPersonalTab(main, FragmentSitElevatorDetail.class).getView();
        assertEquals("竞猜方向：上楼", ((TextView) detail.findViewById(R.id.txt_action)).getText().toString());
        // The result message appears only when the run ends, so the check waits for a dialog
        // holding that message.
        MallTestSupport.waitFor("result dialog", () -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "点击确定返回我的订单查看换购结果") != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String result = order.get("UpgradeResultName").getAsString();
        // The dialog puts the order's result name before the shared message; the result text is
        // the assertion's failure message.
        assertTrue(result, find(dialog, result + "，点击确定返回我的订单查看换购结果") != null);
        assertEquals("到达楼层：100", ((TextView) detail.findViewById(R.id.txt_now_position)).getText().toString());
        // Cancel closes the dialog and leaves the detail page on screen for the rules round trip.
        find(dialog, "取消").performClick();

        // The rules page, then back: the run has ended, so the page shows the settled order.
        detail.findViewById(R.id.txt_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View rule = inPersonalTab(main, FragmentUpgradeRule.class).getView();
        assertTrue(shadowOf((WebView) rule.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("坐电梯"));
        rule.findViewById(R.id.btn_left).performClick();
        TextView gain = (TextView) detail.findViewById(R.id.txt_result);
        // The gain expected is 109.10 when the result is 换购成功 and 0.00 for any other result.
        String expected = "损益：" + (result.equals("换购成功") ? "109.10" : "0.00");
        // Locale.US keeps a dot decimal separator, so an end point of 3.14159 shows as
        // "到达楼层：3.14".
        MallTestSupport.waitFor("settled order", () -> gain.getText().toString().equals(expected)
                && ((TextView) detail.findViewById(R.id.txt_quotation)).getText().toString()
                .equals(String.format(Locale.US, "到达楼层：%.2f", order.get("UpgradeResultPoint").getAsFloat())));
    }

    /**
     * The lookup goes through the personal tab's container and gives null while the page is not on
     * its stack, which the wait above relies on.
     */
    static <T extends SupportFragment> T inPersonalTab(MainActivity main, Class<T> page) {
        return main.findFragment(FragmentPersonalContainer.class).findChildFragment(page);
    }

    /** The text view inside view whose text contains text, or null. */
    private static View find(View view, String text) {
        // Depth-first search: a text view matches when its text contains the given text, not only
        // when it equals it, and the first match wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        // The loop runs only for view groups; any other view that does not match gives null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
