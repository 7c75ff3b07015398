/*
 * Checks MainActivity's bottom-bar navigation, its start-up requests and the notice popup, running
 * the activity under Robolectric against MallServer and changing the server's operations or data
 * inside a test. Each tab container keeps its own child back stack, which depth() reads.
 * Auto-login comes from a username and password saved with SPUtil. Failures are injected by
 * replacing a named operation with server.on, and the original is put back in a finally block so
 * later tests get the normal handlers. Requests answer asynchronously, so results are awaited with
 * waitFor.
 */
package demo.mall.com.myapplication;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.priletec.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.ui.activity.MainActivity;
import demo.mall.com.myapplication.ui.fragment.FragmentIndex;
import demo.mall.com.myapplication.ui.fragment.FragmentMallContainer;
import demo.mall.com.myapplication.ui.fragment.FragmentPersonalContainer;
import demo.mall.com.myapplication.ui.fragment.FragmentUpgradeProducts;
import demo.mall.com.myapplication.widgets.BottomBar;
import mallserver.MallServer;
import mallserver.NoticeOperations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen: its tabs, the home page's requests and auto-login, and the notice popup after a
 * login, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Reuses the one server and clears the logged-in user, so each test decides for itself whether
     * saved credentials log in.
     */
    @Before
    public void setUp() throws Exception {
        MallTestSupport.server();
        Config.UserInfo = null;
    }

    /**
     * Clicks the bar's child at that index, then idles the main looper so the fragment
     * transactions it queued have run before the caller inspects back stacks.
     */
    private static void tapTab(MainActivity main, int position) {
        ((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(position).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Counts the entries on the container's child back stack; in these tests 1 means the tab shows
     * its root page and 2 means one page has been opened on top.
     */
    private static int depth(MainActivity main, Class<? extends BaseFragment> container) {
        return main.findFragment(container).getChildFragmentManager().getBackStackEntryCount();
    }

    /**
     * The home page's category tabs are the children of this RadioGroup.
     */
    private static RadioGroup categoryTabs(MainActivity main) {
        return (RadioGroup) main.findFragment(FragmentIndex.class).getView().findViewById(R.id.rg);
    }

    /**
     * Opening About Us pushes a second page on the personal tab. Both leaving the tab and tapping
     * it again bring it back to depth 1. On the home tab, the first back press only shows a toast
     * and the second finishes the activity.
     */
    @Test
    public void tabsGoBackToTheirRootAndBackAsksTwice() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapTab(main, 1);
        assertEquals(1, depth(main, FragmentMallContainer.class));
        tapTab(main, 2);
        main.findViewById(R.id.panel_about_us).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, depth(main, FragmentPersonalContainer.class));
        tapTab(main, 0);
        // Tapping the home tab has reset the personal container even though it is no longer shown.
        assertEquals(1, depth(main, FragmentPersonalContainer.class));

        tapTab(main, 2);
        main.findViewById(R.id.panel_about_us).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tapTab(main, 2);
        assertEquals(1, depth(main, FragmentPersonalContainer.class));

        tapTab(main, 0);
        // onBackPressed is called directly; the first press only arms the exit and leaves the
        // activity running.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * A user is registered outside the app and their credentials are saved, so MainActivity logs
     * in on start. Once the tabs match the seeded categories, the login and settings are checked,
     * along with the pager's pages.
     */
    @Test
    public void homeLogsInWithSavedCredentialsAndShowsOneTabPerCategory() throws Exception {
        String phone = MallTestSupport.newPhone();
        MallTestSupport.registerUser(phone, "abc123");
        SPUtil.putString(RuntimeEnvironment.getApplication(), "username", phone);
        SPUtil.putString(RuntimeEnvironment.getApplication(), "password", "abc123");
        // Clearing HqSetting means the assertion below sees settings fetched by this activity, not
        // ones left over from an earlier test.
        Config.HqSetting = null;
        // The expected tab count comes from the server's seeded goodsCategories list rather than a
        // fixed number.
        JsonArray categories = MallTestSupport.server().data().seedList("goodsCategories");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MallTestSupport.waitFor("category tabs", () -> categoryTabs(main).getChildCount() == categories.size());
        assertEquals(phone, Config.UserInfo.getCellPhone());
        assertTrue(Config.HqSetting.getUSER_AGREEMENT().contains("用户协议"));
        ViewPager pager = (ViewPager) main.findFragment(FragmentIndex.class).getView().findViewById(R.id.viewPager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(categories.size(), pages.getCount());
        // Index 1 is checked twice. On the tab text, startsWith allows text after the name. On the
        // pager's page, the name must be in its arguments.
        String name = categories.get(1).getAsJsonObject().get("Name").getAsString();
        assertTrue(((TextView) categoryTabs(main).getChildAt(1)).getText().toString().startsWith(name));
        FragmentUpgradeProducts page = (FragmentUpgradeProducts) pages.getItem(1);
        assertEquals(name, page.getArguments().getString("name"));
    }

    @Test
    public void noticesPopUpAfterLoginOneAfterAnother() throws Exception {
        String phone = MallTestSupport.newPhone();
        MallTestSupport.registerUser(phone, "abc123");
        SPUtil.putString(RuntimeEnvironment.getApplication(), "username", phone);
        SPUtil.putString(RuntimeEnvironment.getApplication(), "password", "abc123");
        // The seeded notices are withdrawn; two published ones are marked to pop up.
        MallServer server = MallTestSupport.server();
        // Registering installs these handlers on the server before clear and publish change the
        // notices they serve.
        NoticeOperations notices = new NoticeOperations(server.data());
        notices.register(server);
        notices.clear();
        // publish returns the notice as a JsonObject, so adding Pop to it marks that notice for
        // the popup; the popup shows the two in the order they were published.
        notices.publish("news", "周三停业通知", "<p>周三停业一天</p>").addProperty("Pop", true);
        notices.publish("news", "发货延迟说明", "<p>发货延迟两天</p>").addProperty("Pop", true);
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            MallTestSupport.waitFor("notice popup", () -> GameTestSupport.popup() != null && GameTestSupport.popup().isShowing());
            View window = GameTestSupport.popup().getContentView();
            TextView title = (TextView) window.findViewById(R.id.txt_title);
            TextView button = (TextView) window.findViewById(R.id.btn_close);
            assertEquals("周三停业通知", title.getText().toString());
            // The button reads 下一条 while another notice follows and 关闭 on the last one; each click
            // moves on, and the last click closes the popup.
            assertEquals("下一条", button.getText().toString());
            button.performClick();
            assertEquals("发货延迟说明", title.getText().toString());
            assertEquals("关闭", button.getText().toString());
            button.performClick();
            assertFalse(GameTestSupport.popup().isShowing());
        } finally {
            // Registers a new set of notice handlers on the server whether or not the assertions
            // passed.
            new NoticeOperations(server.data()).register(server);
        }
    }

    /**
     * The banner operation answers with a failure message and the categories operation throws;
     * both must surface as toasts. Then categories answer with an empty rows array, and a new home
     * page must build no tabs.
     */
    @Test
    public void homeReportsFailedRequestsAndCopesWithNoCategories() throws Exception {
        MallServer server = MallTestSupport.server();
        MallServer.Operation categories = server.operation("CATEGORIES_GOODS");
        MallServer.Operation banner = server.operation("GET_BANNER");
        try {
            server.on("GET_BANNER", request -> MallServer.fail("轮播图暂不可用"));
            server.on("CATEGORIES_GOODS", request -> {
                // A handler that throws reaches the app as a server error, shown as the generic
                // 服务器响应错误 toast instead of the exception's message.
                throw new IllegalStateException("database down");
            });
            Robolectric.buildActivity(MainActivity.class).setup();
            MallTestSupport.waitFor("both refusals", () -> ShadowToast.showedToast("服务器响应错误")
                    && ShadowToast.showedToast("轮播图暂不可用"));

            JsonObject none = new JsonObject();
            none.add("rows", new JsonArray());
            server.on("CATEGORIES_GOODS", request -> MallServer.ok(none));
            // Clearing the field gives the wait a signal: it turns non-null once the second
            // activity has stored the empty category answer.
            Config.UpgradeGoodsCategory = null;
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            MallTestSupport.waitFor("no categories", () -> Config.UpgradeGoodsCategory != null);
            assertEquals(0, categoryTabs(main).getChildCount());
        } finally {
            // The saved operations are put back so later tests in this sandbox get the normal
            // answers.
            server.on("CATEGORIES_GOODS", categories);
            server.on("GET_BANNER", banner);
        }
    }
}
