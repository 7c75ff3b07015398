/*
 * Drives the app's merge flow end to end against the test server: orders are seeded for a freshly
 * registered user, merged either through the 合并 popup of the order list or directly through the
 * server with `merge`, then checked on the merged-order records page. Each test reads back server
 * state through the `JsonObject` orders it created, so `OrderBuyState` changes made by the app
 * show up on them. Each test starts logged in as a new user from `setUp` and ends with `tearDown`
 * closing the screens it opened. `record` and `tick` read laid-out child views, so each test waits
 * for a list to lay out before using them.
 */
package demo.mall.com.myapplication;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.ui.fragment.FragmentMergeOrderRecord;
import demo.mall.com.myapplication.ui.fragment.FragmentMyOrderList;
import mallserver.MallRequest;
import mallserver.MallUser;

import static demo.mall.com.myapplication.MallTestSupport.text;
import static demo.mall.com.myapplication.OrderTest.order;
import static demo.mall.com.myapplication.OrderTest.row;
import static demo.mall.com.myapplication.OrderTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Merging orders of one good and delivering them together (my orders → 合并), and the merged-order
 * records (personal page → 合并订单记录): detail, delivery, cancel and receipt by their state.
 */
@RunWith(RobolectricTestRunner.class)
public class MergeOrderTest {
    /**
     * Registration reply of this test's user; `call` takes its `Id` and `Token` to sign server
     * requests.
     */
    private JSONObject registered;
    /**
     * The server-side copy of the same user, which the `order` helper seeds orders for.
     */
    private MallUser user;

    @Before
    public void setUp() throws Exception {
        // Starts the shared test server before anything else, since registration and login go
        // through it.
        MallTestSupport.server();
        // Clears any user left logged in by an earlier test so `logIn` starts from nothing.
        Config.UserInfo = null;
        registered = MallTestSupport.registerUser(MallTestSupport.newPhone(), "abc123");
        MallTestSupport.logIn(registered);
        // Looked up by the registered `Id` so seeded orders belong to the account the app is
        // logged into.
        user = OrderTest.data().userById(registered.getLong("Id"));
    }

    @After
    public void tearDown() {
        // Closes whatever screens the test opened, so none of them is still open when the next
        // test begins.
        OrderTest.closeScreens();
    }

    /** Taps 合并 on the first row and returns the popup that lists the orders to merge. */
    private static PopupWindow openMergePopup(FragmentMyOrderList list, int rows) throws Exception {
        // The merge popup is opened from row 0, and only the orders it lists can be merged.
        row(list, 0).findViewById(R.id.btn_merge_order).performClick();
        // Waits on both the adapter count and the laid-out child count: `tick` reads child views,
        // which exist only after layout, so a matching count alone is not enough.
        MallTestSupport.waitFor("merge popup", () -> latestPopup() != null && latestPopup().isShowing()
                && ((ListView) latestPopup().getContentView().findViewById(R.id.list_main)).getCount() == rows
                && ((ListView) latestPopup().getContentView().findViewById(R.id.list_main)).getChildCount() > 0);
        return latestPopup();
    }

    private static PopupWindow latestPopup() {
        // Robolectric records every popup the app shows, and this returns the newest one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static CheckBox tick(PopupWindow popup, int position) {
        // `getChildAt` indexes only laid-out rows, so `position` must be visible; the popups in
        // these tests have all rows shown.
        ListView rows = (ListView) popup.getContentView().findViewById(R.id.list_main);
        return (CheckBox) rows.getChildAt(position).findViewById(R.id.chb_goods);
    }

    private static String totals(PopupWindow popup) {
        // Joins the freight and total texts with one space, e.g. "运费：20.0元 总费用：177.0", so one
        // assertion covers both.
        return text(popup.getContentView(), R.id.txt_freight) + " " + text(popup.getContentView(), R.id.txt_total_money);
    }

    /** Merges the orders as another client of the server would; the merged order. */
    private JsonObject merge(JsonObject... orders) throws Exception {
        // The server takes the order ids as a single array inside one parameter object:
        // `[{"OrderIds":[id1,id2]}]`.
        JsonArray ids = new JsonArray();
        for (JsonObject order : orders) {
            ids.add(order.get("OrderID"));
        }
        JsonObject item = new JsonObject();
        item.add("OrderIds", ids);
        JsonArray params = new JsonArray();
        params.add(item);
        return call("MERGE_ORDER", params);
    }

    /** The content of the user's request to the server, made as another client would. */
    private JsonObject call(String name, JsonArray params) throws Exception {
        // Builds the request envelope by hand: operation name, the user's id and token, and the
        // parameter array under the key `paramters`.
        JsonObject body = new JsonObject();
        body.addProperty("name", name);
        body.addProperty("id", registered.getLong("Id"));
        body.addProperty("token", registered.getString("Token"));
        body.add("paramters", params);
        // Runs the named operation on the server directly instead of through the app, then unwraps
        // `return.content` from the reply.
        JsonObject reply = MallTestSupport.server().operation(name).run(new MallRequest(body));
        return reply.getAsJsonObject("return").getAsJsonObject("content");
    }

    private static ExpandableListView records(FragmentMergeOrderRecord page) {
        return (ExpandableListView) page.getView().findViewById(R.id.listView);
    }

    /** The group row of a merged order (groups only: no detail is open). */
    private static View record(FragmentMergeOrderRecord page, int group) {
        // A group's flat position counts from the top of the whole list, while `getChildAt` counts
        // from the first visible row. Subtracting `getFirstVisiblePosition` bridges the two; e.g.
        // group 0 with nothing scrolled is child 0.
        return records(page).getChildAt(records(page).getFlatListPosition(
                ExpandableListView.getPackedPositionForGroup(group)) - records(page).getFirstVisiblePosition());
    }

    @Test
    public void mergeTwoOrdersAndDeliverThemTogether() throws Exception {
        // The order of good 102 is left out of the merge popup, which lists 3 of the 4 orders.
        order(user, 102, 1, 1, "已购买");
        JsonObject third = order(user, 101, 1, 1, "已购买");
        JsonObject second = order(user, 101, 2, 1, "已购买");
        // The quantity-16 order and the quantity-2 order are the two that stay ticked. Their
        // quantities shown on the form add up to 3.
        JsonObject first = order(user, 101, 1, 16, "换购成功");
        FragmentMyOrderList list = OrderTest.openOrders(4);

        // of good 101 only; all ticked, then the oldest unticked
        PopupWindow popup = openMergePopup(list, 3);
        CheckBox all = (CheckBox) popup.getContentView().findViewById(R.id.chb_all);
        // Ticking "all" selects the three rows. The asserted freight grows by 10.0 per ticked
        // order: three give 30.0 and two give 20.0.
        all.performClick();
        assertEquals("运费：30.0元 总费用：236.0", totals(popup));
        // The row checkboxes are ticked after the "all" click, so the test waits for that first.
        // Otherwise the next click could tick row 2 instead of unticking it.
        MallTestSupport.waitFor("rows ticked", () -> tick(popup, 2).isChecked());
        tick(popup, 2).performClick();
        assertEquals("运费：20.0元 总费用：177.0", totals(popup));

        popup.getContentView().findViewById(R.id.btn_do_delivery).performClick();
        View form = OrderTest.deliveryForm(list);
        assertEquals("合并提货", text(form, R.id.txt_title));
        assertEquals("3", text(form, R.id.txt_good_num));
        assertEquals("20.0", text(form, R.id.txt_delivery_money));
        assertFalse(popup.isShowing());
        // Pressing delivery already sets state 64 on the ticked orders. The unticked one keeps 1.
        assertEquals(64, first.get("OrderBuyState").getAsInt());
        assertEquals(64, second.get("OrderBuyState").getAsInt());
        assertEquals(1, third.get("OrderBuyState").getAsInt());

        OrderTest.fill(form, "王五", "13912345678", "北京市海淀区1号", "周末送");
        form.findViewById(R.id.btn_confirm).performClick();
        MallTestSupport.waitFor("delivered", () -> ShadowToast.showedToast("提货成功"));
        JsonArray page1 = new JsonArray();
        page1.add(1);
        // Reads the first page of merged-order records through the server, to check the state and
        // receiver the delivery form sent.
        JsonObject record = call("MERGE_ORDER_LIST", page1).getAsJsonArray("rows").get(0).getAsJsonObject();
        assertEquals(3, record.get("State").getAsInt());
        assertEquals("王五", record.get("Receiver").getAsString());
    }

    @Test
    public void mergePopupSelectionRules() throws Exception {
        // Eleven orders of good 101 are seeded. This is one more than the popup's limit of ten,
        // and the list screen itself shows 10 rows.
        for (int i = 0; i < 10; i++) {
            order(user, 101, 1, 1, "已购买");
        }
        JsonObject failedUpgrade = order(user, 101, 1, 32, "换购失败");
        // An order with upgrade state 8 is the one the popup ticks on opening.
        failedUpgrade.addProperty("UpgradeState", 8);
        FragmentMyOrderList list = OrderTest.openOrders(10);

        // an order whose upgrade failed comes ticked, and counts
        PopupWindow popup = openMergePopup(list, 11);
        assertTrue(tick(popup, 0).isChecked());
        // One ticked order costs 10.0 freight, and delivery then refuses to merge a single item.
        assertEquals("运费：10.0元 总费用：59.0", totals(popup));
        View delivery = popup.getContentView().findViewById(R.id.btn_do_delivery);
        delivery.performClick();
        assertEquals("只有一件商品，无法进行合并操作", ShadowToast.getTextOfLatestToast());
        tick(popup, 0).performClick();
        delivery.performClick();
        assertEquals("未选择要合并的订单", ShadowToast.getTextOfLatestToast());
        // With nothing ticked, both freight and total drop to 0.
        assertEquals("运费：0.0元 总费用：0.0", totals(popup));

        CheckBox all = (CheckBox) popup.getContentView().findViewById(R.id.chb_all);
        all.performClick();
        // Ticking all 11 is refused with the ten-order limit, and the "all" box is left unticked.
        assertEquals("合并数量不能超过10个！", ShadowToast.getTextOfLatestToast());
        assertFalse(all.isChecked());
    }

    @Test
    public void mergedOrderDetailOpensAndClosesAndCancelSplitsIt() throws Exception {
        JsonObject a = order(user, 101, 1, 1, "已购买");
        // Quantities 1 and 2 give the record's "共3件商品".
        JsonObject b = order(user, 101, 2, 32, "换购失败");
        merge(a, b);
        FragmentMergeOrderRecord page = OrderTest.openFromPersonalPage(R.id.panel_merge_order_record,
                FragmentMergeOrderRecord.class);
        // Waits until the one merged record has loaded as a single collapsed group row.
        MallTestSupport.waitFor("record", () -> records(page).getChildCount() == 1);
        View record = record(page, 0);
        assertEquals("待提货", text(record, R.id.txt_order_status));
        assertEquals("共3件商品", text(record, R.id.txt_order_goods_num));
        assertTrue(shown(record, R.id.btn_merge_delivery) && shown(record, R.id.btn_cancel_merge));
        assertFalse(shown(record, R.id.btn_merge_receive));

        record.findViewById(R.id.btn_detail).performClick();
        // When expanded, the list holds four visible children, the group row plus three. The child
        // at index 3 shows order b's count of 2.
        MallTestSupport.waitFor("detail", () -> records(page).isGroupExpanded(0) && records(page).getChildCount() == 4);
        assertEquals("商品", text(records(page).getChildAt(1), R.id.txt_good_name));
        assertEquals("2", text(records(page).getChildAt(3), R.id.txt_good_count));
        // The group row is looked up again rather than reusing `record`, since the list may
        // rebuild its views after expanding.
        record(page, 0).findViewById(R.id.btn_detail).performClick();
        MallTestSupport.waitFor("closed", () -> !records(page).isGroupExpanded(0) && records(page).getChildCount() == 1);

        record(page, 0).findViewById(R.id.btn_cancel_merge).performClick();
        // Cancelling asks for confirmation, and the test taps 确定 in the newest dialog.
        OrderTest.tap(OrderTest.latestDialog().getWindow().getDecorView(), "确定");
        MallTestSupport.waitFor("cancelled", () -> "已取消".equals(text(record(page, 0), R.id.txt_order_status)));
        assertFalse(shown(record(page, 0), R.id.btn_cancel_merge));
        // Cancelling puts each order back in the state it had before the merge: 1 for a and 32 for
        // b.
        assertEquals(1, a.get("OrderBuyState").getAsInt());
        assertEquals(32, b.get("OrderBuyState").getAsInt());
    }

    @Test
    public void mergedOrderDeliveredThenReceived() throws Exception {
        JsonObject a = order(user, 101, 1, 1, "已购买");
        JsonObject b = order(user, 101, 1, 1, "已购买");
        merge(a, b);
        FragmentMergeOrderRecord page = OrderTest.openFromPersonalPage(R.id.panel_merge_order_record,
                FragmentMergeOrderRecord.class);
        MallTestSupport.waitFor("record", () -> records(page).getChildCount() == 1);
        // Two single-item orders give the form's good count of 2. The empty address and note
        // fields are still accepted.
        record(page, 0).findViewById(R.id.btn_merge_delivery).performClick();
        View form = OrderTest.deliveryForm(page);
        assertEquals("合并提货", text(form, R.id.txt_title));
        assertEquals("2", text(form, R.id.txt_good_num));
        OrderTest.fill(form, "王五", "13912345678", "", "");
        form.findViewById(R.id.btn_confirm).performClick();
        MallTestSupport.waitFor("delivered", () -> ShadowToast.showedToast("提货成功"));

        // Also waits for the records page to be visible again once the delivery form is gone,
        // before reading its row.
        MallTestSupport.waitFor("shipped", () -> page.isVisible()
                && "已发货".equals(text(record(page, 0), R.id.txt_order_status)));
        assertTrue(shown(record(page, 0), R.id.btn_merge_receive));
        record(page, 0).findViewById(R.id.btn_merge_receive).performClick();
        MallTestSupport.waitFor("received", () -> ShadowToast.showedToast("合并提货成功")
                && "已收货".equals(text(record(page, 0), R.id.txt_order_status)));
        assertFalse(OrderTest.latestDialog().isShowing());
        // After receipt, the server marks the merged orders with state 4096.
        assertEquals(4096, a.get("OrderBuyState").getAsInt());
    }
}
