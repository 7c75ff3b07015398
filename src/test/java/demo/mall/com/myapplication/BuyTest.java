/*
 * Tests browsing goods from the mall tab and buying them, both from the account balance and with
 * points. tapGoods, openPicker and confirm chain together: open the product page from the grid,
 * start the count picker for a result, then return that result by hand and read the order summary
 * dialog it produces. Each test registers its own user and funds it through MallTestSupport.fund,
 * which takes balance and then points, and compares the screens with the goods and orders held by
 * the server. The picker's limits and the refusal on a balance that is too small are checked as
 * well.
 */
package demo.mall.com.myapplication;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.ui.activity.DialogActivity;
import demo.mall.com.myapplication.ui.activity.MainActivity;
import demo.mall.com.myapplication.ui.activity.ProductDetailActivity;
import demo.mall.com.myapplication.ui.activity.RLoginActivity;
import demo.mall.com.myapplication.ui.fragment.FragmentDetail;
import demo.mall.com.myapplication.widgets.BottomBar;
import mallserver.MallUser;

import static demo.mall.com.myapplication.MallTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A product's page from the mall tab, and buying it from the balance or with points.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {
    @Before
    public void setUp() throws Exception {
        MallTestSupport.server();
        // Config.UserInfo is static, so resetting it makes each test begin logged out.
        Config.UserInfo = null;
    }

    /** Taps the goods at that place of the mall grid and returns the screen it starts. */
    private static Intent tapGoods(int position) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBar) main.findViewById(R.id.bottomBar)).setCurrentItem(1);
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.recyclerView);
        // The row at that position has to exist and Config.HqSetting has to be loaded before the
        // tap; a grid of three rows satisfies position 2 but not position 3.
        MallTestSupport.waitFor("goods and settings", () -> grid.getChildCount() > position && Config.HqSetting != null);
        grid.getChildAt(position).findViewById(R.id.ll_product).performClick();
        // The click may start the next screen asynchronously, so the queue is peeked until it has
        // an entry, then taken with getNextStartedActivity.
        MallTestSupport.waitFor("next screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void viewProduct() throws Exception {
        // Before any login, tapping goods leads to the login screen instead of the product page.
        assertEquals(RLoginActivity.class.getName(), tapGoods(0).getComponent().getClassName());

        MallTestSupport.logIn(MallTestSupport.registerUser(MallTestSupport.newPhone(), "abc123"));
        Intent intent = tapGoods(0);
        // "product" marks balance goods; the points test below expects "point" for points goods.
        assertEquals("product", intent.getStringExtra("type"));
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // Goods index 0 in the server's "goods" list is taken to be the item at grid position 0
        // that was just tapped.
        JsonObject goods = MallTestSupport.server().data().goods("goods").get(0);
        // The buy-count text gaining its prefix shows that the detail response has been bound to
        // the page.
        MallTestSupport.waitFor("detail", () -> text(detail, R.id.tv_buy_count).startsWith("已抢购"));
        assertEquals(goods.get("GoodsName").getAsString(), text(detail.findViewById(R.id.app_bar), R.id.tv_title));
        // The price is a float joined to a string, so a Price of 12 is shown as "￥12.0", not
        // "￥12".
        assertEquals("￥" + goods.get("Price").getAsFloat(), text(detail, R.id.tv_price));
        assertEquals("￥" + goods.get("MarketPrice").getAsFloat(), text(detail, R.id.tv_old_price));
        assertEquals("已抢购" + goods.get("SaleCount").getAsLong() + "件", text(detail, R.id.tv_buy_count));
        WebView web = (WebView) detail.findViewById(R.id.web_view);
        // The description is loaded as data with a base URL, not from a URL, so that call is
        // polled until it happens.
        MallTestSupport.waitFor("description", () -> web != null && shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(goods.get("Descrition").getAsString()));

        // Picture entries given to the description page show below it, blank ones skipped.
        ViewGroup page = (ViewGroup) web.getParent();
        // Of the three entries, one is blank and is skipped, so two pictures are added and the
        // page is expected to reach four children.
        GameTestSupport.find(detail, FragmentDetail.class).showDetal(Arrays.asList("1", "", "12"));
        MallTestSupport.waitFor("pictures", () -> page.getChildCount() == 4);
        // Child 3 is the last picture added, and it must hold a drawable once its image has
        // loaded.
        assertNotNull(((ImageView) page.getChildAt(3)).getDrawable());
    }

    /** Opens the count picker from the page's buy button, as card_buy does. */
    private static DialogActivity openPicker(ProductDetailActivity detail) throws Exception {
        // An adapter on viewPager marks the product data as bound, and only then does card_buy
        // have something to buy.
        MallTestSupport.waitFor("detail", () -> detail.findViewById(R.id.viewPager) != null
                && ((ViewPager) detail.findViewById(R.id.viewPager)).getAdapter() != null);
        detail.findViewById(R.id.card_buy).performClick();
        // Peeking leaves the request in the queue, so confirm can later take it with
        // getNextStartedActivityForResult to return the result to the page.
        Intent picker = shadowOf(detail).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(DialogActivity.class, picker).setup().get();
    }

    /** Confirms the picker, hands its result back and returns the order summary it leads to. */
    private static Dialog confirm(ProductDetailActivity detail, DialogActivity picker) {
        picker.findViewById(R.id.tv_ok).performClick();
        // The picker finishes with result code 9, and confirm passes the same code back to the
        // detail page.
        assertEquals(9, shadowOf(picker).getResultCode());
        // Robolectric does not deliver results between activities, so the picker's result intent
        // is handed to the detail page by hand.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent,
                9, shadowOf(picker).getResultIntent());
        // Running the main looper lets the summary dialog the result posts actually show before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void buyFromBalance() throws Exception {
        JSONObject user = MallTestSupport.registerUser(MallTestSupport.newPhone(), "abc123");
        // The user gets a balance of 1000 and no points.
        MallTestSupport.fund(user, 1000, 0);
        MallTestSupport.logIn(user);
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, tapGoods(1)).setup().get();
        JsonObject goods = MallTestSupport.server().data().goods("goods").get(1);
        float price = goods.get("Price").getAsFloat();

        DialogActivity picker = openPicker(detail);
        // This preset key sets the count to 5, as the assertion on ed_count that follows checks.
        picker.findViewById(R.id.btn_num02).performClick();
        assertEquals("5", text(picker, R.id.ed_count));
        // For 5 items the freight is 20.0, followed by the goods' shipping description in
        // parentheses.
        assertEquals("运费：￥20.0(" + goods.get("ShippingDescription").getAsString() + ")", text(picker, R.id.tv_delivery));
        Dialog summary = confirm(detail, picker);
        assertEquals("5", text(summary.findViewById(R.id.ll_pay), R.id.tv_pay));
        // The total is price times count as a float, for example 12.5 * 5 giving "62.5元".
        assertEquals(price * 5 + "元", text(summary.findViewById(R.id.ll_money), R.id.tv_money));
        summary.findViewById(R.id.btn_ok).performClick();

        // The page's balance line drops by the goods total, 1000 - price * 5; the 20.0 freight is
        // not subtracted from it.
        MallTestSupport.waitFor("new balance", () -> text(detail, R.id.tv_account).equals("账户余额：￥" + (1000 - price * 5)));
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        MallUser held = MallTestSupport.server().data().userById(user.getLong("Id"));
        JsonObject order = MallTestSupport.server().data().ordersOf(held).get(0);
        assertEquals(goods.get("GoodsName").getAsString(), order.get("GoodsName").getAsString());
        assertEquals(5, order.get("GoodsNumber").getAsInt());
        // OrderBuyState 1 is the state the server gives to this paid order.
        assertEquals(1, order.get("OrderBuyState").getAsInt());
        assertEquals(20f, order.get("Freight").getAsFloat(), 0);
        // The refreshed profile counts the new order, so the order count goes from 0 to 1.
        assertEquals(1, Config.UserInfo.getOrderDealCount());
    }

    @Test
    public void redeemPointsProduct() throws Exception {
        JSONObject user = MallTestSupport.registerUser(MallTestSupport.newPhone(), "abc123");
        // The user gets no balance and 1000 points.
        MallTestSupport.fund(user, 0, 1000);
        MallTestSupport.logIn(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBar) main.findViewById(R.id.bottomBar)).setCurrentItem(2);
        MallTestSupport.waitFor("personal page", () -> main.findViewById(R.id.panel_exchange) != null);
        main.findViewById(R.id.panel_exchange).performClick();
        // The points line appears only after the list screen has loaded the profile, so the check
        // waits for the view first and then for its text.
        MallTestSupport.waitFor("points left", () -> main.findViewById(R.id.txt_point) != null
                && text(main, R.id.txt_point).equals("积分剩余：1000.0"));
        ListView list = (ListView) main.findViewById(R.id.list_main);
        MallTestSupport.waitFor("points goods", () -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.panel_01).performClick();
        // The row click starts the detail screen at once, so the intent is taken without waiting.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("point", intent.getStringExtra("type"));

        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        JsonObject goods = MallTestSupport.server().data().goods("pointGoods").get(0);
        float points = goods.get("Points").getAsFloat();
        DialogActivity picker = openPicker(detail);
        // Points goods show their price in points on the page, for example 50.0 points showing
        // "50.0积分".
        assertEquals(points + "积分", text(detail.findViewById(R.id.app_bar), R.id.tv_price));
        // The count starts at 1, so one tap of tv_add makes it 2 and doubles the points charged.
        picker.findViewById(R.id.tv_add).performClick();
        Dialog summary = confirm(detail, picker);
        assertEquals("消耗积分", text(summary.findViewById(R.id.ll_money), R.id.tv_money_title));
        assertEquals(points * 2 + "积分", text(summary.findViewById(R.id.ll_money), R.id.tv_money));
        summary.findViewById(R.id.btn_ok).performClick();

        // The points total is polled in Config.UserInfo, because the profile is refreshed after
        // the purchase.
        MallTestSupport.waitFor("points left", () -> Config.UserInfo.getPoints() == 1000 - points * 2);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals("积分余额：" + (1000 - points * 2), text(detail, R.id.tv_account));
        MallUser held = MallTestSupport.server().data().userById(user.getLong("Id"));
        JsonObject order = MallTestSupport.server().data().ordersOf(held).get(0);
        // GoodsType 3 is the type the server stores for a points order.
        assertEquals(3, order.get("GoodsType").getAsInt());
        assertEquals(points * 2, order.get("TotalPoints").getAsFloat(), 0);
        // A points purchase leaves the balance untouched, and here that balance is 0.
        assertEquals(0f, Config.UserInfo.getBalance(), 0);
    }

    /** Types on the count's own keypad (digits, then 确定). */
    private static void typeCount(DialogActivity picker, int... keys) {
        // An ACTION_UP touch on the count field opens the app's own keypad popup instead of
        // focusing the field for typing.
        picker.findViewById(R.id.ed_count).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        View keypad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int key : keys) {
            keypad.findViewById(key).performClick();
        }
        // The digits only take effect once tv_confirm is tapped; the checks in that step then
        // accept or reject the whole number.
        keypad.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void countStaysFrom1To9999() throws Exception {
        JSONObject user = MallTestSupport.registerUser(MallTestSupport.newPhone(), "abc123");
        MallTestSupport.logIn(user);
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, tapGoods(0)).setup().get();
        DialogActivity picker = openPicker(detail);
        // At a count of 1, tv_cut leaves the count at 1, so the count cannot fall below 1.
        picker.findViewById(R.id.tv_cut).performClick();
        assertEquals("1", text(picker, R.id.ed_count));
        // A lone 0 is rejected with a toast, and the count keeps its earlier value of 1.
        typeCount(picker, R.id.tv_0);
        assertEquals("输入不能为0哦~n(*≧▽≦*)n", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(picker, R.id.ed_count));
        // Typing 1, 0, 0, 0, 0 gives 10000, one more than the 9999 allowed, so it is rejected and
        // the count stays 1.
        typeCount(picker, R.id.ll_1, R.id.tv_0, R.id.tv_0, R.id.tv_0, R.id.tv_0);
        assertEquals("输入的个数不能超过9999个哦~n(*≧▽≦*)n", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(picker, R.id.ed_count));
        // 12 is within range and is kept, so the picker returns a count of 12.
        typeCount(picker, R.id.ll_1, R.id.ll_2);
        picker.findViewById(R.id.tv_ok).performClick();
        assertEquals(12, shadowOf(picker).getResultIntent().getIntExtra("count", 0));
        // With 12 items the freight returned is 40.0, against 20.0 for 5 items in buyFromBalance.
        assertEquals(40f, shadowOf(picker).getResultIntent().getFloatExtra("delivery", 0), 0);
    }

    @Test
    public void tooSmallABalanceBuysNothing() throws Exception {
        JSONObject user = MallTestSupport.registerUser(MallTestSupport.newPhone(), "abc123");
        MallTestSupport.logIn(user);
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, tapGoods(0)).setup().get();
        // The new user has no balance, so confirming the default count with the summary's button
        // must be refused.
        confirm(detail, openPicker(detail)).findViewById(R.id.btn_ok).performClick();
        MallTestSupport.waitFor("refusal", () -> "账户余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("账户余额：￥0.0", text(detail, R.id.tv_account));
        MallUser held = MallTestSupport.server().data().userById(user.getLong("Id"));
        // A refused purchase creates no order on the server.
        assertTrue(MallTestSupport.server().data().ordersOf(held).isEmpty());
        // Opening the picker again checks that card_buy still starts it after the refusal; if
        // nothing were started, the peek inside openPicker would find no request.
        openPicker(detail);
    }
}
