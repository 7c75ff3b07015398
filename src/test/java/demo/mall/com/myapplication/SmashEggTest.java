/*
 * Plays the golden-egg game on the upgrade screen, for goods a fresh user bought, and follows each
 * outcome to the order it leaves on the server and to the screen the user goes on to. The winning
 * egg is set on the game server before the screen opens. Each test then taps one egg and waits for
 * the popup or dialog the answer brings. tearDown clears IS_GO_TO_MY_ORDER_LIST: the winning path
 * sets it, and left set it would send a later main screen straight to my orders.
 */
package demo.mall.com.myapplication;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.ui.activity.MainActivity;
import demo.mall.com.myapplication.ui.activity.UpgradeActivity;
import demo.mall.com.myapplication.ui.fragment.FragmentMyOrderList;
import demo.mall.com.myapplication.ui.fragment.FragmentSmashEgg;

import static demo.mall.com.myapplication.GameTestSupport.dialogTexts;
import static demo.mall.com.myapplication.GameTestSupport.find;
import static demo.mall.com.myapplication.GameTestSupport.games;
import static demo.mall.com.myapplication.GameTestSupport.texts;
import static demo.mall.com.myapplication.MallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Smashing a golden egg ("砸金蛋", the server's REDPACKET game) on an order of upgrade goods, and its result.
 */
@RunWith(RobolectricTestRunner.class)
public class SmashEggTest {
    /**
     * Passed to setNextEggWinner. The tests win by tapping the left egg and lose by tapping the
     * right one, so this value marks the left egg as the winner.
     */
    private static final int LEFT = 5;

    @Before
    public void setUp() throws Exception {
        MallTestSupport.server();
        Config.UserInfo = null;
    }

    @After
    public void tearDown() {
        Config.IS_GO_TO_MY_ORDER_LIST = false;
    }

    @Test
    public void wonEggShowsTheUpgradeGoodsThenMyOrders() throws Exception {
        JSONObject user = GameTestSupport.user();
        JSONObject order = GameTestSupport.buy(user, 301);
        games().setNextEggWinner(LEFT);
        UpgradeActivity page = GuessTest.guessPage(order, "3");
        assertTrue(texts(page.findViewById(R.id.panel_head)).contains("砸金蛋"));
        // The page's rules are loaded into the web view as data; the check looks for the sentence
        // saying a red packet means the upgrade succeeded.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("砸中红包即换购成功"));
        page.findViewById(R.id.img_egg_left).performClick();
        waitFor("result", () -> GameTestSupport.popup() != null && GameTestSupport.popup().isShowing());
        PopupWindow result = GameTestSupport.popup();
        assertEquals("无线充电器\n\n商品价格：129.0", ((TextView) result.getContentView().findViewById(R.id.txt_gift)).getText().toString());
        assertEquals("恭喜砸中啦", ((TextView) page.findViewById(R.id.txt_choose)).getText().toString());
        // 16 is the state OrderTest names 换购成功.
        assertEquals(16, GameTestSupport.order(user, order).get("OrderBuyState").getAsInt());

        // Tapping the result popup starts MainActivity and sets the flag that makes it open my
        // orders.
        result.getContentView().findViewById(R.id.panel_main).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Config.IS_GO_TO_MY_ORDER_LIST);
    }

    @Test
    public void lostEggSaysSoAndItsDetailShowsTheChoice() throws Exception {
        JSONObject user = GameTestSupport.user();
        JSONObject order = GameTestSupport.buy(user, 303);
        games().setNextEggWinner(LEFT);
        UpgradeActivity page = GuessTest.guessPage(order, "3");
        // The right egg is tapped while the left one is set to win, so the game is lost.
        page.findViewById(R.id.img_egg_right).performClick();
        waitFor("result", () -> dialogTexts().contains("很遗憾，没砸中"));
        assertEquals("很遗憾，换购失败", ((TextView) page.findViewById(R.id.txt_choose)).getText().toString());
        // After a loss the order's UpgradeState is 8; OrderTest seeds 1 for a fresh order.
        assertEquals(8, GameTestSupport.order(user, order).get("UpgradeState").getAsInt());
        GameTestSupport.tapInDialog("查看订单");
        Intent back = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());

        // The new main screen opens on my orders, and the first row is this order; its detail page
        // restates which egg was chosen.
        MainActivity main = GuessTest.ordersFrom(back);
        RecyclerView rows = (RecyclerView) find(main, FragmentMyOrderList.class).getView().findViewById(R.id.listView);
        rows.getChildAt(0).findViewById(R.id.panel_go_to_detail).performClick();
        waitFor("detail", () -> find(main, FragmentSmashEgg.class) != null && find(main, FragmentSmashEgg.class).getView() != null
                && ((TextView) find(main, FragmentSmashEgg.class).getView().findViewById(R.id.txt_choose)).length() > 0);
        assertEquals("您的选择为右边的金蛋，很遗憾，没砸中",
                ((TextView) find(main, FragmentSmashEgg.class).getView().findViewById(R.id.txt_choose)).getText().toString());
        // Answering the detail request must also take its loading dialog down.
        assertFalse(GameTestSupport.loadingShown());
    }

    @Test
    public void failedRequestTakesTheLoadingDialogDown() throws Exception {
        JSONObject order = GameTestSupport.buy(GameTestSupport.user(), 301);
        UpgradeActivity page = GuessTest.guessPage(order, "3");
        // Saved and restored in finally, so later tests reach the server again even if a wait here
        // fails.
        String url = System.getProperty("mall.server.url");
        // Port 1 on the local host refuses connections, so the egg request fails.
        System.setProperty("mall.server.url", "http://127.0.0.1:1/mall");
        try {
            page.findViewById(R.id.img_egg_left).performClick();
            // The loading dialog is up as soon as the egg is tapped, before the failure returns.
            assertTrue(GameTestSupport.loadingShown());
            waitFor("failure", () -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            System.setProperty("mall.server.url", url);
        }
        // Checked after the restore: the failure path must close the loading dialog.
        assertFalse(GameTestSupport.loadingShown());
    }
}
