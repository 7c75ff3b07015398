/*
 * Opens today's upgrade and egg record pages from the personal tab of MainActivity and checks what
 * they list against the test game server. Draws are held off in setup, so a test controls when a
 * guess is settled by setting the next number and moving the draw to now. Records are reloaded
 * with a pull-to-refresh whose end each test waits for. One test points requests at an unreachable
 * server for a single refresh and then restores the server URL.
 */
package demo.mall.com.myapplication;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.ui.activity.MainActivity;
import demo.mall.com.myapplication.ui.fragment.FragmentMyRedPacketRecord;
import demo.mall.com.myapplication.ui.fragment.FragmentMyUpgradeRecord;
import demo.mall.com.myapplication.ui.fragment.FragmentPersonCenter;
import demo.mall.com.myapplication.widgets.BottomBar;

import static demo.mall.com.myapplication.GameTestSupport.find;
import static demo.mall.com.myapplication.GameTestSupport.games;
import static demo.mall.com.myapplication.GameTestSupport.texts;
import static demo.mall.com.myapplication.MallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Today's upgrade records and today's egg records, from the personal tab.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeRecordTest {
    @Before
    public void setUp() throws Exception {
        MallTestSupport.server();
        Config.UserInfo = null;
        // Keeping the next draw 300 seconds away stops purchases from being settled before a test
        // chooses the result.
        games().setSecondsToDraw(300);
    }

    /** Opens the record page behind the personal tab's row and waits for its first load. */
    private static <T extends BaseFragment> View open(int row, Class<T> page) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBar) main.findViewById(R.id.bottomBar)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        find(main, FragmentPersonCenter.class).getView().findViewById(row).performClick();
        // Either outcome of the first load counts as done: the empty view shown, or at least one
        // row listed.
        waitFor("records", () -> find(main, page) != null && find(main, page).getView() != null
                && (find(main, page).getView().findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE
                || ((ListView) find(main, page).getView().findViewById(R.id.listView)).getCount() > 0));
        return find(main, page).getView();
    }

    private static void pullAndWait(View page) throws Exception {
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) page.findViewById(R.id.fl_refresh);
        MallTest.pull(refresh);
        waitFor("refreshed", () -> !refresh.isRefreshing());
    }

    @Test
    public void upgradeRecordsOfTodayAreEmptyThenShowASettledGuess() throws Exception {
        JSONObject user = GameTestSupport.user();
        View page = open(R.id.panel_today_update_record, FragmentMyUpgradeRecord.class);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_empty).getVisibility());

        JSONObject order = GameTestSupport.buy(user, 301);
        // The user buys good 301 and upgrades that order, which becomes today's only upgrade
        // record.
        GameTestSupport.upgrade(user, order, 1, 2, 4);
        String issue = games().currentIssue();
        // Fixing the next number and moving the draw to now settles the guess on the next refresh.
        games().setNextDraw("24681");
        games().setSecondsToDraw(0);
        pullAndWait(page);
        ListView list = (ListView) page.findViewById(R.id.listView);
        assertEquals(1, list.getCount());
        String shown = texts(list.getAdapter().getView(0, null, list));
        assertTrue(shown, shown.contains("换购失败") && shown.contains("第" + issue + "期  开奖号码：24681")
                && shown.contains("第5位两个苹果"));
        assertEquals("数据线", GameTestSupport.order(user, order).get("GoodsName").getAsString());
        // The failed upgrade leaves the order holding its original good, and the order state is
        // expected to read 32.
        assertEquals(32, GameTestSupport.order(user, order).get("OrderBuyState").getAsInt());
    }

    @Test
    public void eggRecordsOfTodayShowEachSmash() throws Exception {
        JSONObject user = GameTestSupport.user();
        // The winning egg is set before the smash, so the record shows the upgrade as successful.
        // The record exists before the page opens, so no refresh is needed.
        games().setNextEggWinner(6);
        GameTestSupport.upgrade(user, GameTestSupport.buy(user, 302), 4, 6, 0);
        View page = open(R.id.panel_today_redpacket_record, FragmentMyRedPacketRecord.class);
        ListView list = (ListView) page.findViewById(R.id.listView);
        assertEquals(1, list.getCount());
        String shown = texts(list.getAdapter().getView(0, null, list));
        assertTrue(shown, shown.contains("蓝牙音箱") && shown.contains("换购成功") && shown.contains("右边的金蛋"));
    }

    @Test
    public void failedLoadLeavesTheListRefreshable() throws Exception {
        GameTestSupport.user();
        View page = open(R.id.panel_today_update_record, FragmentMyUpgradeRecord.class);
        String url = System.getProperty("mall.server.url");
        // For one refresh, requests go to a port where no server answers, so the load fails and a
        // toast is shown.
        System.setProperty("mall.server.url", "http://127.0.0.1:1/mall");
        try {
            pullAndWait(page);
            waitFor("failure", () -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            // Restored in finally so the next refresh and later tests reach the test server again.
            System.setProperty("mall.server.url", url);
        }
        ShadowToast.reset();
        pullAndWait(page);
        // The failure message appears as the assertion text if a toast is shown, and the page must
        // still show its empty view after reloading.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), ShadowToast.getTextOfLatestToast() == null);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_empty).getVisibility());
    }
}
