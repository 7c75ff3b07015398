/*
 * Tests four game pages, each pushed onto the order list screen with an order bought through the
 * server: the odd/even guess, its result page, the draws list and the red packets. The server's
 * draw engine, reached through games(), is set up before each page opens by fixing the next draw,
 * the seconds to the draw and the next egg winner. The tests then wait on the texts, lists,
 * dialogs and popups the pages show and compare them with the state they set. Main-looper time is
 * advanced by hand so the draw countdown runs out.
 */
package demo.mall.com.myapplication;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.ui.activity.MainActivity;
import demo.mall.com.myapplication.ui.fragment.FragmentGuessParity;
import demo.mall.com.myapplication.ui.fragment.FragmentGuessParityResult;
import demo.mall.com.myapplication.ui.fragment.FragmentGuessRedPacket;
import demo.mall.com.myapplication.ui.fragment.FragmentMyOrderList;
import demo.mall.com.myapplication.ui.fragment.FragmentPrizeRankList;

import static demo.mall.com.myapplication.GameTestSupport.dialogTexts;
import static demo.mall.com.myapplication.GameTestSupport.find;
import static demo.mall.com.myapplication.GameTestSupport.games;
import static demo.mall.com.myapplication.GameTestSupport.texts;
import static demo.mall.com.myapplication.MallTestSupport.text;
import static demo.mall.com.myapplication.MallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game pages the app no longer starts (the two-choice odd/even guess, its result, the draws list and
 * the red packets), each opened from the order list as the list's handlers once did.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScreensTest {
    @Before
    public void setUp() throws Exception {
        MallTestSupport.server();
        // Config.UserInfo is static, so clearing it keeps a previous test's login from carrying
        // over.
        Config.UserInfo = null;
    }

    /** Starts the page from the user's order list for the newest order, as the order list's handlers did. */
    private static MainActivity openFromMyOrders(JSONObject order, Class<?> page) throws Exception {
        MainActivity main = GuessTest.myOrders();
        Bundle bundle = new Bundle();
        bundle.putString("OrderID", order.toString());
        bundle.putString("type", "fragment");
        // Only FragmentGuessParity gets the odd/even page; any other class passed in opens the
        // red-packet page.
        find(main, FragmentMyOrderList.class).start(page == FragmentGuessParity.class
                ? FragmentGuessParity.newInstance(bundle) : FragmentGuessRedPacket.newInstance(bundle));
        // Running the main looper commits the fragment start before the caller looks up its views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The previous issue drawn as 11111, and a guess of one apple by another user on the open one. */
    private static void drawAndGuessByOther() throws Exception {
        games().setNextDraw("11111");
        // A zero wait lets the draw of 11111 take place at once, so a previous issue exists before
        // the page opens.
        games().setSecondsToDraw(0);
        JSONObject other = MallTestSupport.registerUser(MallTestSupport.newPhone(), "abc123");
        MallTestSupport.fund(other, 1000, 0);
        // The other user's play on goods 305 gives the page a guess from someone else to show in
        // its rates.
        GameTestSupport.upgrade(other, GameTestSupport.buy(other, 305), 1, 1, 4);
    }

    @Test
    public void twoChoiceGuessShowsRatesCountdownWinnersThenItsResult() throws Exception {
        drawAndGuessByOther();
        JSONObject user = GameTestSupport.user();
        JSONObject order = GameTestSupport.buy(user, 301);
        MainActivity main = openFromMyOrders(order, FragmentGuessParity.class);
        View page = find(main, FragmentGuessParity.class).getView();
        // All three must hold together: the odd count line, more than one row in the list, and a
        // countdown of less than a day.
        waitFor("rates and winners", () -> texts(page.findViewById(R.id.txt_count_guess_odd)).contains("100用户猜一个苹果")
                && ((ListView) page.findViewById(R.id.list_main)).getCount() > 1
                && texts(page.findViewById(R.id.txt_count_down_time)).startsWith("0天0 : "));

        // The issue is read before the guess, because the dialog names the issue the guess was
        // placed on.
        String issue = games().currentIssue();
        page.findViewById(R.id.btn_even).performClick();
        waitFor("guess taken", () -> dialogTexts().contains("换购成功，您换购的是第" + issue + "期"));
        GameTestSupport.tapInDialog("取消");
        // The next draw is fixed as 22222 before the countdown is run out.
        games().setNextDraw("22222");
        games().setSecondsToDraw(0);
        // Advancing the main looper by 301 seconds lets the page's countdown and timers finish and
        // move on to the result page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301));
        waitFor("result page", () -> find(main, FragmentGuessParityResult.class) != null
                && texts(find(main, FragmentGuessParityResult.class).getView().findViewById(R.id.txt_upgrade_result)).contains("换购成功"));
        // The result page shows the number that was drawn, the 22222 fixed above.
        assertEquals("22222", ((TextView) find(main, FragmentGuessParityResult.class).getView()
                .findViewById(R.id.txt_lottery_number)).getText().toString());
    }

    @Test
    public void moreOpensTheDrawsListWithoutPostingAGuess() throws Exception {
        games().setNextDraw("13131");
        games().setSecondsToDraw(0);
        JSONObject order = GameTestSupport.buy(GameTestSupport.user(), 302);
        MainActivity main = openFromMyOrders(order, FragmentGuessParity.class);
        // Toasts are cleared first, so the null check below proves the tap showed no toast.
        ShadowToast.reset();
        find(main, FragmentGuessParity.class).getView().findViewById(R.id.btn_more).performClick();
        waitFor("draws", () -> find(main, FragmentPrizeRankList.class) != null && find(main, FragmentPrizeRankList.class).getView() != null
                && ((ListView) find(main, FragmentPrizeRankList.class).getView().findViewById(R.id.listView)).getCount() > 1);
        ListView list = (ListView) find(main, FragmentPrizeRankList.class).getView().findViewById(R.id.listView);
        // Row 1 is built from the adapter, so its texts can be read even when the row has not been
        // laid out.
        assertTrue(texts(list.getAdapter().getView(1, null, list)).contains("13131"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void redPacketShowsWinnersAndAWonPacket() throws Exception {
        JSONObject user = GameTestSupport.user();
        JSONObject order = GameTestSupport.buy(user, 304);
        // The egg winner is set before the play on goods 306, so the winners list has an entry to
        // show.
        games().setNextEggWinner(5);
        GameTestSupport.upgrade(user, GameTestSupport.buy(user, 306), 4, 5, 0);
        MainActivity main = openFromMyOrders(order, FragmentGuessRedPacket.class);
        View page = find(main, FragmentGuessRedPacket.class).getView();
        String phone = Config.UserInfo.getCellPhone();
        // The phone is masked as its first three characters, four stars, then everything from
        // index 7.
        waitFor("winners", () -> texts(page.findViewById(R.id.marqueeView1)).contains(
                "恭喜用户 " + phone.substring(0, 3) + "****" + phone.substring(7) + " 获得 护肤套装"));

        // The winner is set again before the tap, because the page's own play makes a new draw.
        games().setNextEggWinner(5);
        page.findViewById(R.id.btn_red_packet_left).performClick();
        // The result opens in a popup window, not a dialog, so the latest popup is polled until it
        // shows.
        waitFor("won", () -> GameTestSupport.popup() != null && GameTestSupport.popup().isShowing());
        PopupWindow result = GameTestSupport.popup();
        assertTrue(texts(result.getContentView()), texts(result.getContentView()).contains("破壁料理机"));
        assertEquals("榨汁杯\n99.00", text(page, R.id.txt_red_packet_content_02));
    }
}
