/*
 * Drives the personal page's order list, and each action on one order, through the UI, then checks
 * both the screen and the server's order record. setUp registers and logs in a fresh user. Each
 * test seeds orders with order() or GameTestSupport, opens the list with openOrders (main screen,
 * tab 个人, the order entry), acts on a row, and waits on toasts, dialogs or row texts with
 * MallTestSupport.waitFor. Every main screen is built through mainScreen so that tearDown can
 * close it.
 */
package demo.mall.com.myapplication;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.ui.activity.MainActivity;
import demo.mall.com.myapplication.ui.fragment.FragmentDeliveryOrder;
import demo.mall.com.myapplication.ui.fragment.FragmentMyOrderList;
import demo.mall.com.myapplication.widgets.BottomBar;
import me.yokeyword.fragmentation.SupportFragment;
import mallserver.MallData;
import mallserver.MallUser;

import static demo.mall.com.myapplication.MallTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * My orders (personal page → 我的订单) and what a user does with one order: deliver, return,
 * confirm receipt, exchange for points; against the backend stand-in, which moves the orders
 * through their states.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * The registration answer. Its Id finds the server-side user, and it is handed to the support
     * helpers that log in, fund or buy for this user.
     */
    private JSONObject registered;
    /**
     * The server's own record of the registered user: order() attaches orders to it, and held()
     * reads balance and points from it.
     */
    private MallUser user;

    @Before
    public void setUp() throws Exception {
        // Reached before anything else; data() below goes through the same call.
        MallTestSupport.server();
        // Both Config fields are static, so a login or a pending jump to my orders left by an
        // earlier test would change what these screens show.
        Config.UserInfo = null;
        Config.IS_GO_TO_MY_ORDER_LIST = false;
        registered = MallTestSupport.registerUser(MallTestSupport.newPhone(), "abc123");
        MallTestSupport.logIn(registered);
        // The user is looked up by the Id the registration answered with, so the tests act on the
        // account that is logged in.
        user = data().userById(registered.getLong("Id"));
    }

    /** Closes the screens a test opened, so their pages stop taking the app's events. */
    @After
    public void tearDown() {
        closeScreens();
    }

    /**
     * Every activity built by mainScreen, kept so that closeScreens can take each one down after
     * the test.
     */
    private static final List<ActivityController<MainActivity>> SCREENS = new ArrayList<>();

    static MainActivity mainScreen() {
        // setup() takes the activity through create, start and resume, with its views laid out,
        // before it is returned.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        SCREENS.add(screen);
        return screen.get();
    }

    static void closeScreens() {
        for (ActivityController<MainActivity> screen : SCREENS) {
            // Runs the rest of the lifecycle in the platform's order: pause, then stop, then
            // destroy.
            screen.pause().stop().destroy();
        }
        // Emptied so that the next test closes only its own screens and no destroyed activity
        // stays referenced.
        SCREENS.clear();
    }

    static MallData data() throws Exception {
        return MallTestSupport.server().data();
    }

    /** An order as BUY keeps it: goods of 59 yuan (20 points when exchanged), in the given state. */
    static JsonObject order(MallUser user, long goodsId, int number, int state, String stateName) throws Exception {
        // Builds the order in the form the server stores. TotalAmount is 59 times the number (3
        // goods give 177), and freight is 10. OrderBuyState and its name are taken as given, so a
        // test can start an order in any state without the steps that lead there.
        JsonObject order = new JsonObject();
        order.addProperty("GoodsID", goodsId);
        order.addProperty("GoodsName", "保温杯 500ml");
        order.addProperty("GoodsNumber", number);
        order.addProperty("GoodsPrice", 59f);
        order.addProperty("GoodsPoints", 20f);
        order.addProperty("GoodsType", 1);
        order.addProperty("UpgradeState", 1);
        order.addProperty("OrderBuyState", state);
        order.addProperty("OrderBuyStateName", stateName);
        order.addProperty("Freight", 10f);
        order.addProperty("TotalAmount", 59f * number);
        order.addProperty("TotalPoints", 0f);
        // The tests keep the returned object and read its OrderBuyState after acting in the UI,
        // expecting the server's changes to appear there.
        return data().addOrder(user, order);
    }

    /** Main screen, tab 个人, then the personal page's entry; returns the page it opened. */
    static <T extends SupportFragment> T openFromPersonalPage(int entry, Class<T> page)
            throws Exception {
        // Item 2 of the bottom bar is its third tab, 个人; the bar reads 首页, 商城, 个人.
        MainActivity main = mainScreen();
        ((BottomBar) main.findViewById(R.id.bottomBar)).setCurrentItem(2);
        // The tab's page is attached asynchronously, so the entry view is awaited before it is
        // clicked; until then findViewById returns null.
        MallTestSupport.waitFor("personal page", () -> main.findViewById(entry) != null);
        main.findViewById(entry).performClick();
        // The page counts as open only once it has a view, because callers go straight to its
        // views.
        MallTestSupport.waitFor("page", () -> main.findFragment(page) != null && main.findFragment(page).getView() != null);
        return main.findFragment(page);
    }

    static FragmentMyOrderList openOrders(int rows) throws Exception {
        FragmentMyOrderList list = openFromPersonalPage(R.id.panel_order, FragmentMyOrderList.class);
        // Waits for exactly the expected row count, so a wrong count fails inside waitFor instead
        // of returning a half-filled list.
        waitForRows(list, rows);
        return list;
    }

    static void waitForRows(FragmentMyOrderList list, int rows) throws Exception {
        RecyclerView view = (RecyclerView) list.getView().findViewById(R.id.listView);
        // Both counts must match. The adapter can hold the items before the RecyclerView has laid
        // them out, and row() finds only laid-out rows.
        MallTestSupport.waitFor(rows + " rows", () -> view.getAdapter().getItemCount() == rows && view.getChildCount() == rows);
    }

    /** The row of the order list at a position. */
    static View row(FragmentMyOrderList list, int position) {
        RecyclerView view = (RecyclerView) list.getView().findViewById(R.id.listView);
        // Returns null for a position that has not been laid out; waitForRows is what guards
        // against that.
        return view.getLayoutManager().findViewByPosition(position);
    }

    static boolean shown(View parent, int id) {
        // Throws if the parent has no view with that id. GONE and INVISIBLE both count as not
        // shown.
        return parent.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Taps the view of the dialog (or page) that shows this text. */
    static void tap(View root, String text) {
        // Fails the test with the missing text in its message, rather than with a
        // NullPointerException on the click.
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
    }

    private static View find(View view, String text) {
        // The whole text must be equal, so a view whose text only contains the wanted text is not
        // found. Buttons are TextViews and match too.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Searches depth first in child order, and the first match wins: with two views showing
        // the same text, the earlier one in the tree is returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached for a leaf that does not match, and for a group with no match anywhere below it.
        return null;
    }

    static Dialog latestDialog() {
        // Robolectric's most recently shown dialog, so callers read it right after the click that
        // opens it.
        return ShadowDialog.getLatestDialog();
    }

    static void waitForToast(String text) throws Exception {
        // showedToast checks every toast shown so far in the test, not only the latest, so a toast
        // already replaced by another still counts.
        MallTestSupport.waitFor("toast " + text, () -> ShadowToast.showedToast(text));
    }

    /** The delivery form a page opened. */
    static View deliveryForm(Fragment from) throws Exception {
        // The form is found in the opening page's fragment manager under a tag equal to its class
        // name. It is awaited until it is both added and has a view.
        String tag = FragmentDeliveryOrder.class.getName();
        MallTestSupport.waitFor("delivery form", () -> from.getFragmentManager().findFragmentByTag(tag) != null
                && from.getFragmentManager().findFragmentByTag(tag).getView() != null);
        return from.getFragmentManager().findFragmentByTag(tag).getView();
    }

    /**
     * Sets all four fields on every call, so passing "" clears whatever a previous call left in
     * that field.
     */
    static void fill(View page, String name, String phone, String address, String remark) {
        ((EditText) page.findViewById(R.id.edt_name)).setText(name);
        ((EditText) page.findViewById(R.id.edt_tel)).setText(phone);
        ((EditText) page.findViewById(R.id.edt_address)).setText(address);
        ((EditText) page.findViewById(R.id.edt_remark)).setText(remark);
    }

    @Test
    public void ordersListedWithTheButtonsOfTheirState() throws Exception {
        // Seeds twelve orders: eight bought ones, then one each in 已收货, 已发货, 换购失败, and last 换购成功
        // with 3 goods.
        for (int i = 0; i < 8; i++) {
            order(user, 101, 1, 1, "已购买");
        }
        order(user, 101, 1, 4096, "已收货");
        order(user, 101, 1, 2048, "已发货");
        order(user, 101, 1, 32, "换购失败");
        order(user, 101, 3, 16, "换购成功");

        // Only 10 of the 12 orders appear at first, and the rows run newest first. Row 0 is the
        // last order added (换购成功, 3 goods); rows 1 to 3 are 换购失败, 已发货 and 已收货; row 4 is one of the
        // eight bought ones.
        FragmentMyOrderList list = openOrders(10);
        View exchangeable = row(list, 0);
        assertEquals("换购成功", text(exchangeable, R.id.txt_good_status));
        assertEquals("保温杯 500ml", text(exchangeable, R.id.txt_good_name));
        assertEquals("×3", text(exchangeable, R.id.txt_number));
        // The shown total is TotalAmount, 3 × 59 = 177.0, without the freight of 10.
        assertEquals("合计：¥177.0", text(exchangeable, R.id.txt_total));
        assertTrue(shown(exchangeable, R.id.btn_delivery_goods) && shown(exchangeable, R.id.btn_exchange)
                && shown(exchangeable, R.id.btn_merge_order));
        assertFalse(shown(exchangeable, R.id.btn_back_goods) || shown(exchangeable, R.id.btn_receive_goods));
        View failed = row(list, 1);
        assertTrue(shown(failed, R.id.btn_delivery_goods) && shown(failed, R.id.btn_back_goods));
        assertFalse(shown(failed, R.id.btn_exchange) || shown(failed, R.id.btn_upgrade));
        View shipped = row(list, 2);
        assertTrue(shown(shipped, R.id.btn_receive_goods));
        assertFalse(shown(shipped, R.id.btn_delivery_goods) || shown(shipped, R.id.btn_merge_order));
        View received = row(list, 3);
        assertFalse(shown(received, R.id.btn_receive_goods) || shown(received, R.id.btn_delivery_goods)
                || shown(received, R.id.btn_back_goods) || shown(received, R.id.btn_exchange));
        View bought = row(list, 4);
        assertTrue(shown(bought, R.id.btn_delivery_goods) && shown(bought, R.id.btn_back_goods)
                && shown(bought, R.id.btn_upgrade) && shown(bought, R.id.btn_merge_order));

        // the next page comes when the list is scrolled to its end
        NestedScrollView scroll = (NestedScrollView) list.getView().findViewById(R.id.scrollView);
        // Scrolling to the content height minus the view height reaches the very end, which loads
        // the next page. With 12 orders, that page adds the last 2.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        waitForRows(list, 12);
    }

    @Test
    public void afterAnUpgradeTheMainScreenOpensMyOrders() throws Exception {
        order(user, 101, 1, 16, "换购成功");
        // Set before the screen is built, because the jump to my orders happens as the main screen
        // starts.
        Config.IS_GO_TO_MY_ORDER_LIST = true;
        MainActivity main = mainScreen();
        MallTestSupport.waitFor("my orders", () -> main.findFragment(FragmentMyOrderList.class) != null
                && main.findFragment(FragmentMyOrderList.class).getView() != null);
        FragmentMyOrderList list = main.findFragment(FragmentMyOrderList.class);
        waitForRows(list, 1);
        assertEquals("换购成功", text(row(list, 0), R.id.txt_good_status));
        // The flag is cleared once it has been used, so the jump happens only once.
        assertFalse(Config.IS_GO_TO_MY_ORDER_LIST);
    }

    @Test
    public void deliverOneOrder() throws Exception {
        // Two goods in state 1, the state that offers delivery.
        JsonObject order = order(user, 101, 2, 1, "已购买");
        FragmentMyOrderList list = openOrders(1);
        row(list, 0).findViewById(R.id.btn_delivery_goods).performClick();
        View form = deliveryForm(list);
        assertEquals("提货单", text(form, R.id.txt_title));
        assertEquals("保温杯 500ml", text(form, R.id.txt_good_name));
        // The form shows the order's number, 2, and its freight, 10.0.
        assertEquals("2", text(form, R.id.txt_good_num));
        assertEquals("10.0", text(form, R.id.txt_delivery_money));

        // The remark is left empty and still accepted. The other three values pass the checks that
        // deliveryFormChecksItsFields exercises.
        fill(form, "王五", "13912345678", "北京市海淀区1号", "");
        form.findViewById(R.id.btn_confirm).performClick();
        waitForToast("提货成功");
        // The toast alone does not show that the server moved the order, so the record is checked
        // too; 2048 is the state this file names 已发货.
        assertEquals(2048, order.get("OrderBuyState").getAsInt());
        // The list must be visible again, with the form gone, before its first row is read.
        MallTestSupport.waitFor("list again", () -> list.isVisible()
                && "已发货".equals(text(row(list, 0), R.id.txt_good_status)));
        assertTrue(shown(row(list, 0), R.id.btn_receive_goods));
        assertEquals("顺丰速运", text(row(list, 0), R.id.txt_delivery_company));
    }

    @Test
    public void returnAnOrderPaysItsPriceBack() throws Exception {
        // Balance 100 and points 0 before the return, so the balance afterwards shows exactly the
        // refund.
        MallTestSupport.fund(registered, 100f, 0f);
        JsonObject order = order(user, 101, 2, 1, "已购买");
        FragmentMyOrderList list = openOrders(1);
        row(list, 0).findViewById(R.id.btn_back_goods).performClick();
        Dialog confirm = latestDialog();
        // The refund in the dialog is 2 × 59 = 118.0, without the freight of 10.
        assertNotNull(find(confirm.getWindow().getDecorView(),
                "您是否确认退货？\n商品：保温杯 500ml  2件\n退货金额：118.0"));
        tap(confirm.getWindow().getDecorView(), "确定");
        waitForToast("退货成功");
        assertEquals(2, order.get("OrderBuyState").getAsInt());
        // The user's first fund entry is taken as the one the return wrote, since this fresh user
        // has had no other change booked here after funding.
        JsonObject fund = data().fundsOf(user).get(0);
        assertEquals(118f, fund.get("ChangeAmount").getAsFloat(), 0.001);
        assertEquals("退货", fund.get("AmountChangeTypeName").getAsString());
        // 100 funded plus 118 refunded gives 218.
        assertEquals(218f, held(user, "Balance"), 0.001);
        MallTestSupport.waitFor("returned row", () -> "已退货".equals(text(row(list, 0), R.id.txt_good_status)));
        assertFalse(shown(row(list, 0), R.id.btn_back_goods));
    }

    @Test
    public void confirmReceipt() throws Exception {
        JsonObject order = order(user, 101, 1, 2048, "已发货");
        FragmentMyOrderList list = openOrders(1);
        row(list, 0).findViewById(R.id.btn_receive_goods).performClick();
        // The loading dialog must be up right after the click, before the request has answered.
        assertTrue(latestDialog().isShowing());
        waitForToast("收货成功");
        assertFalse("loading dialog closed", latestDialog().isShowing());
        assertEquals(4096, order.get("OrderBuyState").getAsInt());
        MallTestSupport.waitFor("received row", () -> "已收货".equals(text(row(list, 0), R.id.txt_good_status)));
        assertFalse(shown(row(list, 0), R.id.btn_receive_goods));
    }

    @Test
    public void exchangeAWonOrderForPoints() throws Exception {
        MallTestSupport.fund(registered, 100f, 0f);
        // Goods 301 are bought and upgraded with the winning egg set beforehand, which leaves an
        // order whose row offers the exchange.
        JSONObject bought = GameTestSupport.buy(registered, 301);
        GameTestSupport.games().setNextEggWinner(5);
        GameTestSupport.upgrade(registered, bought, 4, 5, -1);
        JsonObject order = GameTestSupport.order(registered, bought);
        FragmentMyOrderList list = openOrders(1);
        row(list, 0).findViewById(R.id.btn_exchange).performClick();
        Dialog confirm = latestDialog();
        // The dialog names 1290.0 points; after the exchange the user's Points go from the funded
        // 0 to that same 1290.
        assertNotNull(find(confirm.getWindow().getDecorView(), "是否确定兑换成1290.0积分"));
        tap(confirm.getWindow().getDecorView(), "确定");
        waitForToast("兑换成功");
        // 8 is the state the order holds once exchanged; the row then reads 已兑换积分(砸金蛋).
        assertEquals(8, order.get("OrderBuyState").getAsInt());
        assertEquals(1290f, held(user, "Points"), 0.001);
        MallTestSupport.waitFor("exchanged row", () -> "已兑换积分(砸金蛋)".equals(text(row(list, 0), R.id.txt_good_status)));
        assertFalse(shown(row(list, 0), R.id.btn_exchange));
    }

    @Test
    public void deliveryFormChecksItsFields() throws Exception {
        JsonObject order = order(user, 101, 1, 1, "已购买");
        FragmentMyOrderList list = openOrders(1);
        row(list, 0).findViewById(R.id.btn_delivery_goods).performClick();
        View form = deliveryForm(list);
        // Each case leaves one field wrong, and the toast must name it: an empty name, an empty
        // phone, a 5-digit phone, and a remark of 101 characters (101 NUL chars, each replaced by
        // 备), one over the 100 allowed.
        String[][] cases = {
                {"", "13912345678", "", "", "姓名为空"},
                {"王五", "", "", "", "手机号码为空"},
                {"王五", "12345", "", "", "手机号码不正确"},
                {"王五", "13912345678", "", new String(new char[101]).replace('\0', '备'), "备注不能超过100个字"},
        };
        for (String[] c : cases) {
            fill(form, c[0], c[1], c[2], c[3]);
            form.findViewById(R.id.btn_confirm).performClick();
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused submissions reached the server, so the order is still in state 1.
        assertEquals(1, order.get("OrderBuyState").getAsInt());
    }

    @Test
    public void aRefusedReceiptShowsTheServersMessage() throws Exception {
        JsonObject order = order(user, 101, 1, 2048, "已发货");
        FragmentMyOrderList list = openOrders(1);
        // received meanwhile on another device
        order.addProperty("OrderBuyState", 4096);
        // The row still shows the receive button, because the list was loaded before the state was
        // changed behind it.
        row(list, 0).findViewById(R.id.btn_receive_goods).performClick();
        // The toast carries the refusal text as the server answered it.
        waitForToast("该订单当前不能确认收货");
        assertFalse("loading dialog closed", latestDialog().isShowing());
    }

    /** The user's balance or points as the server holds them. */
    static float held(MallUser user, String key) {
        // Gson serializes the server's user and reads the field named by key, so key must match a
        // MallUser field as Gson names it, such as Balance or Points. An unknown key makes get
        // return null, and the call then throws.
        return new Gson().toJsonTree(user).getAsJsonObject().get(key).getAsFloat();
    }
}
