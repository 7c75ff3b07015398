/*
 * Drives the home tab's upgrade goods through MainActivity against the test mall server, checking
 * what a buyer sees and where each tap leads. Each test starts logged out, and tests that need a
 * buyer create one first. The first category's list is loaded, refreshed and paged. A good's
 * detail opens its notes page. A bought good is sent through the chooser popup to the game page
 * that each choice names. One test edits the server's shared goods list in place and restores it
 * afterwards, so the other tests still see the original goods.
 */
package demo.mall.com.myapplication;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.priletec.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.ui.activity.MainActivity;
import demo.mall.com.myapplication.ui.activity.ProductDetailActivity;
import demo.mall.com.myapplication.ui.activity.RLoginActivity;
import demo.mall.com.myapplication.ui.activity.UpgradeActivity;
import demo.mall.com.myapplication.ui.activity.UpgradeNotesActivity;
import demo.mall.com.myapplication.ui.fragment.FragmentDeliveryOrder;
import demo.mall.com.myapplication.ui.fragment.FragmentGuessParityFive;
import demo.mall.com.myapplication.ui.fragment.FragmentSmashEgg;
import demo.mall.com.myapplication.ui.fragment.FragmentUpgradeDetail;
import demo.mall.com.myapplication.ui.fragment.FragmentUpgradeProducts;
import mallserver.MallData;

import static demo.mall.com.myapplication.GameTestSupport.find;
import static demo.mall.com.myapplication.GameTestSupport.texts;
import static demo.mall.com.myapplication.MallTestSupport.text;
import static demo.mall.com.myapplication.MallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The upgrade goods of the home tab, their detail and notes, and what a buyer chooses to do with them.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeGoodsTest {
    @Before
    public void setUp() throws Exception {
        MallTestSupport.server();
        // Clearing the signed-in user makes every test start logged out. The first test depends on
        // this to be sent to RLoginActivity.
        Config.UserInfo = null;
    }

    /** The home tab's first category page once its rows are in. */
    private static ListView firstCategory(MainActivity main) throws Exception {
        // The page loads its rows asynchronously, so this polls until the fragment exists, has a
        // view and its list holds at least one row.
        waitFor("upgrade goods", () -> {
            FragmentUpgradeProducts page = find(main, FragmentUpgradeProducts.class);
            return page != null && page.getView() != null
                    && ((ListView) page.getView().findViewById(R.id.listView)).getCount() > 0;
        });
        return (ListView) find(main, FragmentUpgradeProducts.class).getView().findViewById(R.id.listView);
    }

    @Test
    public void categoryListsGoodsBesideTheirUpgradeAndRefreshesAndAsksForLogin() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = firstCategory(main);
        assertEquals(2, list.getCount());
        // The row is built straight from the adapter rather than taken from the laid-out ListView,
        // so it exists whether or not the list has been measured. Its click listener is used again
        // further down.
        View row = list.getAdapter().getView(0, null, list);
        String shown = texts(row);
        assertTrue(shown, shown.contains("数据线") && shown.contains("无线充电器") && shown.contains("有概率免费换购成右侧商品"));

        // A pull-to-refresh must reload the same two goods rather than append them, and the empty
        // view must stay hidden.
        MallTest.pull(find(main, FragmentUpgradeProducts.class).getView().findViewById(R.id.refresh_layout));
        waitFor("refresh", () -> !((android.support.v4.widget.SwipeRefreshLayout) find(main, FragmentUpgradeProducts.class)
                .getView().findViewById(R.id.refresh_layout)).isRefreshing());
        assertEquals(2, list.getCount());
        assertEquals(View.GONE, find(main, FragmentUpgradeProducts.class).getView().findViewById(R.id.ll_empty).getVisibility());

        row.findViewById(R.id.ll_upgrade_product).performClick();
        // Runs work posted to the main looper so the started activity is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // No user is signed in, so tapping the upgrade pair asks for a login instead of opening
        // the detail.
        assertEquals(RLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoryLoadsMoreAtTheBottomAndShowsTheEmptyView() throws Exception {
        MallData data = MallTestSupport.server().data();
        List<JsonObject> goods = data.goods("upgradeGoods");
        // This copy of the goods is what the finally block puts back. Its first good is also the
        // template for the added goods.
        List<JsonObject> saved = new ArrayList<>(goods);
        // The shared goods list is only changed while holding data's monitor, here, on removal and
        // on restore.
        synchronized (data) {
            for (int id = 401; id <= 410; id++) {
                JsonObject more = saved.get(0).deepCopy();
                more.addProperty("GoodsId", id);
                more.addProperty("Id", id);
                goods.add(more);
            }
        }
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ListView list = firstCategory(main);
            // The category's goods are the two originals plus ten copies, twelve in all. The
            // assertions expect ten rows on the first page and twelve after the second.
            assertEquals(10, list.getCount());
            waitFor("second page", () -> MallTest.swipeUp(list) && list.getCount() == 12);
            // Once all twelve are shown, a further swipe to the bottom must end in the toast that
            // reports no more data.
            waitFor("end", () -> MallTest.swipeUp(list) && "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));

            synchronized (data) {
                // Removing every good of category 1, which includes the copies made from its first
                // good, should turn the page into the empty view.
                goods.removeIf(item -> item.get("GoodsCategoriesId").getAsInt() == 1);
            }
            View empty = find(main, FragmentUpgradeProducts.class).getView().findViewById(R.id.ll_empty);
            waitFor("empty view", () -> {
                // A load that the last swipe began may still be on its way: pull again until one is taken.
                if (empty.getVisibility() != View.VISIBLE) {
                    try {
                        MallTest.pull(list);
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }
                return empty.getVisibility() == View.VISIBLE;
            });
            assertEquals(View.GONE, list.getVisibility());
        } finally {
            // Restoring runs even when an assertion fails, so later tests find the goods list as
            // it was.
            synchronized (data) {
                goods.clear();
                goods.addAll(saved);
            }
        }
    }

    @Test
    public void detailOfAnUpgradeGoodShowsItsNotes() throws Exception {
        GameTestSupport.user();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = firstCategory(main);
        list.getAdapter().getView(0, null, list).findViewById(R.id.ll_upgrade_product).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The detail is opened as an upgrade good, which the "type" extra tells
        // ProductDetailActivity.
        assertEquals("upgrade", open.getStringExtra("type"));

        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, open).setup().get();
        // The detail fragment is only ready once its text includes the "已抢" figure that the server
        // data fills in.
        waitFor("detail", () -> find(detail, FragmentUpgradeDetail.class) != null
                && texts(find(detail, FragmentUpgradeDetail.class).getView()).contains("已抢"));
        String shown = texts(find(detail, FragmentUpgradeDetail.class).getView());
        assertTrue(shown, shown.contains("数据线") && shown.contains("市场价：¥29.8"));

        detail.findViewById(R.id.ll_upgrade_explain).performClick();
        Intent notes = shadowOf(detail).getNextStartedActivity();
        UpgradeNotesActivity page = Robolectric.buildActivity(UpgradeNotesActivity.class, notes).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.web_view).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.txt_no_info).getVisibility());

        // An id that matches no good must leave the web view unused and show the no-information
        // text instead.
        UpgradeNotesActivity unknown = Robolectric.buildActivity(UpgradeNotesActivity.class,
                new Intent().putExtra("id", "999")).setup().get();
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.txt_no_info).getVisibility());
    }

    @Test
    public void buyingAnUpgradeGoodOffersWhatToDoWithIt() throws Exception {
        GameTestSupport.user();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = firstCategory(main);
        list.getAdapter().getView(0, null, list).findViewById(R.id.ll_upgrade_product).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor("detail", () -> texts(detail.getWindow().getDecorView()).contains("已抢"));
        // Each pair gives the chooser's view id name and the fragment that UpgradeActivity must
        // then host.
        String[][] choices = {{"rl_guess_parity", FragmentGuessParityFive.class.getName()},
                {"rl_redpacket", FragmentSmashEgg.class.getName()}, {"rl_delivery", FragmentDeliveryOrder.class.getName()}};
        for (String[] choice : choices) {
            // A one-element array lets the lambda hand back the intent it captured.
            Intent[] confirm = new Intent[1];
            // The buy tap is repeated inside waitFor because the first taps may start nothing, and
            // the wait continues until one starts the confirmation activity.
            waitFor("buy confirmation", () -> {
                detail.findViewById(R.id.card_buy).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return (confirm[0] = shadowOf(detail).getNextStartedActivity()) != null;
            });
            // Stands in for the confirmation page returning request code 9 with a count of 1,
            // which leads to the dialog confirmed next.
            shadowOf(detail).receiveResult(confirm[0], 9, new Intent().putExtra("count", 1));
            shadowOf(Looper.getMainLooper()).idle();
            GameTestSupport.tapInDialog("确定");
            waitFor("chooser", () -> GameTestSupport.popup() != null
                    && GameTestSupport.popup().isShowing());
            PopupWindow chooser = GameTestSupport.popup();
            // The choice's view is looked up by its resource name, because the table holds names
            // rather than R ids.
            chooser.getContentView().findViewById(detail.getResources().getIdentifier(choice[0], "id", detail.getPackageName())).performClick();
            assertFalse(chooser.isShowing());
            Intent next = shadowOf(detail).getNextStartedActivity();
            assertEquals(UpgradeActivity.class.getName(), next.getComponent().getClassName());
            UpgradeActivity page = Robolectric.buildActivity(UpgradeActivity.class, next).setup().get();
            assertNotNull(choice[0], find(page, (Class) Class.forName(choice[1])));
            // After each choice the saved "type" preference is expected to be empty.
            assertEquals("", SPUtil.getString(page, "type"));
        }
        // The balance shown after the three purchases is checked once the loop ends.
        assertEquals("账户余额：￥940.3", text(detail, R.id.tv_account));
    }
}
