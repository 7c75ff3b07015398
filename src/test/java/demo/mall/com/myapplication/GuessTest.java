/*
 * Drives the guess-parity game end to end under Robolectric against MallServer. An order is bought
 * through GameTestSupport, and the guess page is reached in one of two ways: directly as
 * UpgradeActivity, with the order and a type stored through SPUtil, or from the order list's
 * upgrade popup. A position and odd or even are then confirmed. Each test checks what the server
 * recorded and what the screen shows: the success dialog naming the current issue, the order's
 * OrderBuyState, the countdown and the drawn number. The games() draw timer is shared state that
 * setUp sets and tests shorten to reach the draw or a closed issue.
 */
package demo.mall.com.myapplication;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.priletec.utils.SPUtil;

import cn.iwgang.countdownview.CountdownView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.ui.activity.MainActivity;
import demo.mall.com.myapplication.ui.activity.UpgradeActivity;
import demo.mall.com.myapplication.ui.fragment.FragmentGuessParityFive;
import demo.mall.com.myapplication.ui.fragment.FragmentMyOrderList;
import demo.mall.com.myapplication.ui.fragment.FragmentPersonCenter;
import demo.mall.com.myapplication.ui.fragment.FragmentWaitPrize;
import demo.mall.com.myapplication.widgets.BottomBar;

import static demo.mall.com.myapplication.GameTestSupport.dialogTexts;
import static demo.mall.com.myapplication.GameTestSupport.find;
import static demo.mall.com.myapplication.GameTestSupport.games;
import static demo.mall.com.myapplication.GameTestSupport.texts;
import static demo.mall.com.myapplication.MallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Guessing odd or even ("猜苹果") at one of five positions on an order of upgrade goods, and its result.
 */
@RunWith(RobolectricTestRunner.class)
public class GuessTest {
    /**
     * Each test starts with the server running and the app pointed at it, no logged-in user, and
     * 300 seconds before the next draw, so a guess lands on an open issue unless the test shortens
     * the timer.
     */
    @Before
    public void setUp() throws Exception {
        MallTestSupport.server();
        Config.UserInfo = null;
        games().setSecondsToDraw(300);
    }

    /**
     * Config keeps this flag in a static field that outlives the test, so it is reset here to stop
     * one test's navigation from steering the next.
     */
    @After
    public void tearDown() {
        Config.IS_GO_TO_MY_ORDER_LIST = false;
    }

    /** The page for the order, as the upgrade chooser opens it after buying (from the home screen, which loads the settings). */
    static UpgradeActivity guessPage(JSONObject order, String type) throws Exception {
        // Starting MainActivity first makes it request the settings into Config.HqSetting, and the
        // wait keeps the upgrade page from opening before they have arrived.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("settings", () -> Config.HqSetting != null);
        // UpgradeActivity gets its input through SPUtil rather than intent extras. "type" takes
        // the value passed in, and every caller here passes "2". "content" holds the whole order
        // as JSON text. Both are written before the activity is built so they are in place when it
        // is created.
        SPUtil.putString(RuntimeEnvironment.getApplication(), "type", type);
        SPUtil.putString(RuntimeEnvironment.getApplication(), "content", order.toString());
        return Robolectric.buildActivity(UpgradeActivity.class).setup().get();
    }

    /** The order list that the game pages' way back to the main screen opens. */
    static MainActivity ordersFrom(Intent back) throws Exception {
        // The intent is the one the game page started, so MainActivity receives whatever it
        // carries. The wait ends only once the order list fragment is attached, has a view, and
        // its RecyclerView has at least one row, meaning the orders have come back from the
        // server.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        waitFor("my orders", () -> find(main, FragmentMyOrderList.class) != null
                && find(main, FragmentMyOrderList.class).getView() != null
                && ((RecyclerView) find(main, FragmentMyOrderList.class).getView().findViewById(R.id.listView)).getChildCount() > 0);
        return main;
    }

    /** The user's order list, opened from the personal tab. */
    static MainActivity myOrders() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBar) main.findViewById(R.id.bottomBar)).setCurrentItem(2);
        // Idling runs the fragment transaction queued by the tab switch so FragmentPersonCenter
        // has a view to click in.
        shadowOf(Looper.getMainLooper()).idle();
        // As in ordersFrom, the wait needs at least one row, so callers must have bought an order
        // first or this times out after 15 s.
        find(main, FragmentPersonCenter.class).getView().findViewById(R.id.panel_order).performClick();
        waitFor("my orders", () -> find(main, FragmentMyOrderList.class) != null
                && find(main, FragmentMyOrderList.class).getView() != null
                && ((RecyclerView) find(main, FragmentMyOrderList.class).getView().findViewById(R.id.listView)).getChildCount() > 0);
        return main;
    }

    /**
     * Direct route: buys an order, notes the open issue, guesses even at the third position and
     * follows the dialog back to the order list.
     */
    @Test
    public void guessOnAnOpenIssueIsTakenForItsDrawThenMyOrdersOpen() throws Exception {
        JSONObject user = GameTestSupport.user();
        JSONObject order = GameTestSupport.buy(user, 301);
        // The issue is read before guessing so the dialog text can be matched exactly; with 300 s
        // left it does not roll over in between.
        String issue = games().currentIssue();
        UpgradeActivity page = guessPage(order, "2");
        CountdownView toDraw = (CountdownView) page.findViewById(R.id.txt_time);
        // A positive remaining time shows the page has loaded the draw time before the guess is
        // sent.
        waitFor("countdown to the draw", () -> toDraw.getRemainTime() > 0);

        page.findViewById(R.id.btn_even_03).performClick();
        page.findViewById(R.id.btn_confirm).performClick();
        waitFor("guess taken", () -> dialogTexts().contains("换购成功，您换购的是第" + issue + "期，请耐心等待开奖结果"));
        // The server, read back through GameTestSupport.order, must record state 4 for the guessed
        // order; the result test expects 16 once the draw is over.
        assertEquals(4, GameTestSupport.order(user, order).get("OrderBuyState").getAsInt());

        // Confirming the dialog makes the page start MainActivity, and getNextStartedActivity
        // returns that intent so ordersFrom can launch it as the system would.
        GameTestSupport.tapInDialog("确定");
        Intent back = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        ordersFrom(back);
    }

    /**
     * In-app route: order list, upgrade button, popup, then the guess fragment hosted in
     * MainActivity. After guessing it returns to the list, refreshes it, opens the order's detail
     * and forces the draw.
     */
    @Test
    public void resultShowsTheDrawnNumberAfterTheCountdown() throws Exception {
        JSONObject user = GameTestSupport.user();
        JSONObject order = GameTestSupport.buy(user, 302);
        MainActivity main = myOrders();
        RecyclerView rows = (RecyclerView) find(main, FragmentMyOrderList.class).getView().findViewById(R.id.listView);
        rows.getChildAt(0).findViewById(R.id.btn_upgrade).performClick();
        GameTestSupport.popup().getContentView().findViewById(R.id.btn_guess_parity).performClick();
        waitFor("guess page", () -> find(main, FragmentGuessParityFive.class) != null
                && find(main, FragmentGuessParityFive.class).getView() != null);
        View guess = find(main, FragmentGuessParityFive.class).getView();
        guess.findViewById(R.id.btn_odd_03).performClick();
        guess.findViewById(R.id.btn_confirm).performClick();
        waitFor("guess taken", () -> dialogTexts().contains("换购成功"));
        GameTestSupport.tapInDialog("确定");
        // The guess fragment being gone is the sign that the dialog's button has returned to the
        // list.
        waitFor("back on my orders", () -> find(main, FragmentGuessParityFive.class) == null);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) find(main, FragmentMyOrderList.class).getView().findViewById(R.id.fl_refresh);
        // The rows on screen predate the guess, so the list is refreshed by hand; the wait ends
        // once refreshing has stopped and rows are present again.
        MallTest.pull(refresh);
        waitFor("orders reloaded", () -> !refresh.isRefreshing() && rows.getChildCount() > 0);

        // The detail opens in the same fragment class; a non-empty issue text shows its data has
        // loaded.
        rows.getChildAt(0).findViewById(R.id.panel_go_to_detail).performClick();
        waitFor("detail", () -> find(main, FragmentGuessParityFive.class) != null
                && ((TextView) find(main, FragmentGuessParityFive.class).getView().findViewById(R.id.txt_lottery_issue)).length() > 0);
        View detail = find(main, FragmentGuessParityFive.class).getView();
        CountdownView toDraw = (CountdownView) detail.findViewById(R.id.txt_count_down_time);
        waitFor("countdown", () -> toDraw.getRemainTime() > 0);
        assertEquals("等待开奖|", texts(detail.findViewById(R.id.txt_lottery_number)));
        // The choice shown is position 3, matching btn_odd_03 tapped above.
        assertEquals("第3位  |", texts(detail.findViewById(R.id.txt_choice)));

        // The draw's digits and a zero timer are set on the server. Then 301 s of main-looper time
        // pass, so the page's countdown, which started from about 300 s, runs out.
        games().setNextDraw("13579");
        games().setSecondsToDraw(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301));
        waitFor("result", () -> "换购成功".equals(((TextView) detail.findViewById(R.id.txt_upgrade_result)).getText().toString()));
        assertEquals("13579", ((TextView) detail.findViewById(R.id.txt_lottery_number)).getText().toString());
        // Position 3 of 13579 is 5, which is odd, so the odd guess wins: the page shows success,
        // the server moves the order to state 16, and the order's goods name is checked.
        assertEquals(16, GameTestSupport.order(user, order).get("OrderBuyState").getAsInt());
        assertEquals("蓝牙音箱", GameTestSupport.order(user, order).get("GoodsName").getAsString());
    }

    /**
     * With only 10 seconds left before the draw, confirming a guess shows FragmentWaitPrize inside
     * the upgrade page instead of the success dialog, and that page must name the current issue.
     */
    @Test
    public void closedIssueLeadsToTheWaitingPage() throws Exception {
        JSONObject order = GameTestSupport.buy(GameTestSupport.user(), 301);
        // The timer is shortened before the issue is read and the page opened, so both see the
        // same short window.
        games().setSecondsToDraw(10);
        String issue = games().currentIssue();
        UpgradeActivity page = guessPage(order, "2");
        page.findViewById(R.id.btn_odd_01).performClick();
        page.findViewById(R.id.btn_confirm).performClick();
        waitFor("waiting page", () -> find(page, FragmentWaitPrize.class) != null && find(page, FragmentWaitPrize.class).getView() != null);
        String shown = texts(find(page, FragmentWaitPrize.class).getView());
        assertTrue(shown, shown.contains("第" + issue + "期"));
    }
}
