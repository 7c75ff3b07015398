/*
 * Checks the personal page's notice screens against the shared test server: the paged list, one
 * opened notice, an empty list, and retrying a failed page load. `openList` drives `MainActivity`
 * to the list and waits for its first page. Tests that change notices register their own
 * `NoticeOperations` through `serve` and publish or clear through it. `serveSeededNotices`
 * registers a fresh instance after every test, so later tests see the seeded three notices again.
 */
package demo.mall.com.myapplication;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.ui.activity.MainActivity;
import demo.mall.com.myapplication.ui.fragment.FragmentNoticeContent;
import demo.mall.com.myapplication.ui.fragment.FragmentNoticeList;
import demo.mall.com.myapplication.ui.fragment.FragmentPersonCenter;
import demo.mall.com.myapplication.widgets.BottomBar;
import mallserver.MallServer;
import mallserver.NoticeOperations;

import static demo.mall.com.myapplication.MallTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The notices of the personal page (公告): the paged list, one notice, and a list with none, against
 * the backend stand-in. Tests that change the notices serve their own NoticeOperations; the seeded
 * notices are served again after each test.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        MallTestSupport.server();
        Config.UserInfo = null;
        MallTestSupport.logIn(MallTestSupport.registerUser(MallTestSupport.newPhone(), "abc123"));
    }

    @After
    public void serveSeededNotices() throws Exception {
        MallServer server = MallTestSupport.server();
        // Registering a new instance built on the server's data replaces the notices a test
        // changed.
        new NoticeOperations(server.data()).register(server);
    }

    /**
     * The returned instance is the one now answering notice requests, so changes made through it
     * reach the app.
     */
    private static NoticeOperations serve() throws Exception {
        NoticeOperations notices = new NoticeOperations(MallTestSupport.server().data());
        notices.register(MallTestSupport.server());
        return notices;
    }

    /** The launcher, tab 个人, 公告 tapped; waits for the first page. */
    private View openList() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBar) main.findViewById(R.id.bottomBar)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        main.findFragment(FragmentPersonCenter.class).getView().findViewById(R.id.panel_notice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View list = main.findFragment(FragmentNoticeList.class).getView();
        // The first load is over once refreshing stops and either rows or the empty view are
        // shown. The two cases cover both a filled and an empty list.
        MallTestSupport.waitFor("first page", () -> !((SwipeRefreshLayout) list.findViewById(R.id.fl_refresh)).isRefreshing()
                && (rows(list).getChildCount() > 0 || list.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE));
        return list;
    }

    private static RecyclerView rows(View list) {
        return (RecyclerView) list.findViewById(R.id.listView);
    }

    @Test
    public void listShowsNewestFirstAndATapShowsTheNotice() throws Exception {
        View list = openList();
        // Three seeded notices plus one footer row reading 没有更多数据了.
        assertEquals(3 + 1, rows(list).getAdapter().getItemCount());
        View newest = rows(list).getChildAt(0);
        assertEquals("充值到账说明", text(newest, R.id.txt_title));
        // The list shows the content cut short with an ellipsis.
        assertEquals("充值一般即时到账，如遇延...", text(newest, R.id.txt_content));
        assertEquals("没有更多数据了", ((TextView) rows(list).getChildAt(3)).getText().toString());

        newest.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View notice = main.findFragment(FragmentNoticeContent.class).getView();
        MallTestSupport.waitFor("notice", () -> "充值到账说明".equals(text(notice, R.id.txt_title)));
        WebView content = (WebView) notice.findViewById(R.id.main_webview);
        // The opened notice's body is loaded into the WebView as data with a base URL.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("充值一般即时到账"));
    }

    @Test
    public void withdrawnNoticesAreRefusedAndARefreshShowsTheEmptyView() throws Exception {
        NoticeOperations notices = serve();
        View list = openList();
        // The notices are cleared after the list has loaded, so the rows still show while the
        // server has none.
        notices.clear();

        rows(list).getChildAt(0).performClick();
        MallTestSupport.waitFor("refusal", () -> "公告不存在".equals(ShadowToast.getTextOfLatestToast()));

        main.onBackPressed();
        // Back on the list, a pull to refresh loads no notices. The empty view then replaces the
        // list, which is set to `GONE`.
        MallTest.pull(list.findViewById(R.id.fl_refresh));
        MallTestSupport.waitFor("empty view", () -> list.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rows(list).getVisibility());
    }

    @Test
    public void aFailedLoadMoreIsRetriedUpToTheLastPage() throws Exception {
        NoticeOperations notices = serve();
        for (int i = 1; i <= 12; i++) {
            // Twelve published notices plus the three seeded ones make 15 in total: a first page
            // of 10, then 5.
            notices.publish("news", "活动公告" + i, "<p>活动" + i + "</p>");
        }
        View list = openList();
        assertEquals(10 + 1, rows(list).getAdapter().getItemCount());

        String url = System.getProperty("mall.server.url");
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there,
        // so the page request fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("mall.server.url", "http://127.0.0.1:" + closed.getLocalPort() + "/mall");
        }
        try {
            // Scrolling to the footer at position 10 asks for the next page.
            rows(list).scrollToPosition(10);
            MallTestSupport.waitFor("failed page", () -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // The server URL is put back even if the wait fails, so later requests reach the
            // server.
            System.setProperty("mall.server.url", url);
        }
        RecyclerView.LayoutManager layout = rows(list).getLayoutManager();
        MallTestSupport.waitFor("retry row", () -> layout.findViewByPosition(10) != null);
        TextView retry = (TextView) layout.findViewByPosition(10);
        // After the failure the footer turns into a retry row, and tapping it loads the page
        // again.
        assertEquals("加载失败，点击重试", retry.getText().toString());
        retry.performClick();
        MallTestSupport.waitFor("second page", () -> rows(list).getAdapter().getItemCount() == 15 + 1);
        rows(list).scrollToPosition(15);
        MallTestSupport.waitFor("end row", () -> layout.findViewByPosition(15) != null);
        assertEquals("没有更多数据了", ((TextView) layout.findViewByPosition(15)).getText().toString());
        // The seeded 商城上线公告 is oldest, so it comes last at position 14, just above the end footer.
        assertEquals("商城上线公告", text(layout.findViewByPosition(14), R.id.txt_title));
    }
}
