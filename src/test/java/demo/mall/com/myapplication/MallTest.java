/*
 * Exercises the mall tab's goods grid and the points goods list against MallServer, scrolling and
 * refreshing them by hand. swipeUp and pull climb from any inner view to the NestedScrollView or
 * SwipeRefreshLayout that holds it and act on that layout; GuessTest uses pull as well. Server
 * data and operations are changed inside a test and restored in finally blocks so the shared
 * server stays as seeded.
 */
package demo.mall.com.myapplication;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.ui.activity.MainActivity;
import demo.mall.com.myapplication.widgets.BottomBar;
import mallserver.MallData;
import mallserver.MallServer;

import static org.junit.Assert.assertEquals;

/**
 * Browsing the mall tab: the goods grid in pages, its end and its empty view; the points goods
 * list after a failed request.
 */
@RunWith(RobolectricTestRunner.class)
public class MallTest {
    @Before
    public void setUp() throws Exception {
        MallTestSupport.server();
        Config.UserInfo = null;
    }

    /**
     * Index 1 of the bottom bar is the mall tab; the caller waits for the grid to load.
     */
    private static MainActivity openMall() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBar) main.findViewById(R.id.bottomBar)).setCurrentItem(1);
        return main;
    }

    /** Scrolls the scroll view around the view from its top to its bottom, as a swipe up would. */
    static boolean swipeUp(View inside) {
        // Climbs the parents until it reaches a NestedScrollView, so the view must sit inside one.
        View scroll = inside;
        while (!(scroll instanceof NestedScrollView)) {
            scroll = (View) scroll.getParent();
        }
        NestedScrollView view = (NestedScrollView) scroll;
        // Going to the top first means every call produces a scroll that ends at the bottom, so
        // repeated polls keep triggering the load at the end. The bottom offset is the content's
        // height minus the view's own height.
        view.scrollTo(0, 0);
        view.scrollTo(0, view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight());
        // Returning true lets the call lead an && inside a waitFor condition and repeat on each
        // poll.
        return true;
    }

    /**
     * The first load gives 10 goods, a swipe to the bottom adds the remaining 2, and a further
     * swipe shows the no-more-data toast while the count stays at 12.
     */
    @Test
    public void browseGoodsPageByPage() throws Exception {
        MainActivity main = openMall();
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.recyclerView);
        MallTestSupport.waitFor("first page", () -> grid.getAdapter().getItemCount() == 10);
        MallTestSupport.waitFor("second page", () -> swipeUp(grid) && grid.getAdapter().getItemCount() == 12);
        MallTestSupport.waitFor("end", () -> swipeUp(grid) && "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, grid.getAdapter().getItemCount());
    }

    /**
     * Pulls the list down and lets go. The layout calls its refresh listener when the spinner's
     * animation ends, and Robolectric draws no frames, so the test calls that listener itself.
     */
    static void pull(View inside) throws Exception {
        View layout = inside;
        // Climbs to the enclosing SwipeRefreshLayout, so the view must sit inside one.
        while (!(layout instanceof SwipeRefreshLayout)) {
            layout = (View) layout.getParent();
        }
        // mListener is the layout's private refresh listener, reached by reflection because the
        // class offers no getter.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout) layout).setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void emptyMallThenPullToRefresh() throws Exception {
        // Empties the goods list, opens the mall and expects the empty view with the grid hidden.
        // The goods are restored before the pull, so the refresh brings back a first page of 10.
        MallData data = MallTestSupport.server().data();
        List<JsonObject> goods = data.goods("goods");
        List<JsonObject> saved = new ArrayList<>(goods);
        RecyclerView grid;
        View empty;
        // The list is cleared and refilled while holding the data object's monitor.
        synchronized (data) {
            goods.clear();
        }
        try {
            grid = (RecyclerView) openMall().findViewById(R.id.recyclerView);
            empty = ((View) grid.getParent()).findViewById(R.id.ll_empty);
            MallTestSupport.waitFor("empty view", () -> empty.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, grid.getVisibility());
        } finally {
            synchronized (data) {
                goods.addAll(saved);
            }
        }
        pull(grid);
        MallTestSupport.waitFor("goods", () -> grid.getVisibility() == View.VISIBLE);
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, empty.getVisibility());
    }

    /**
     * Logs in a new user, opens the personal tab and makes POINT_GOODS fail, so the exchange
     * list's first load shows 系统繁忙. With the operation restored, a pull must fill the list.
     */
    @Test
    public void exchangeListLoadsAgainAfterAFailedRequest() throws Exception {
        MallTestSupport.logIn(MallTestSupport.registerUser(MallTestSupport.newPhone(), "abc123"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBar) main.findViewById(R.id.bottomBar)).setCurrentItem(2);
        // findViewById returns null until the personal page is inflated, and the wait relies on
        // that.
        MallTestSupport.waitFor("personal page", () -> main.findViewById(R.id.panel_exchange) != null);
        MallServer server = MallTestSupport.server();
        MallServer.Operation goods = server.operation("POINT_GOODS");
        server.on("POINT_GOODS", request -> MallServer.fail("系统繁忙"));
        ListView list;
        try {
            main.findViewById(R.id.panel_exchange).performClick();
            MallTestSupport.waitFor("refusal", () -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));
            list = (ListView) main.findViewById(R.id.list_main);
        } finally {
            server.on("POINT_GOODS", goods);
        }
        pull(list);
        MallTestSupport.waitFor("points goods", () -> list.getAdapter().getCount() > 0);
    }
}
