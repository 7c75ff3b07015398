/*
 * Stand-in for the backend's order operations: a user's orders (kept in MallData) move through their
 * states here, and merged orders (several orders of one good delivered together) are kept here.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The order list and what a user does with an order, by its OrderBuyState (the states the app's
 * MyOrderListAdapter1 offers buttons for):
 * <ul>
 * <li>1 bought (from BUY), 16 and 32 (after an upgrade): DO_DELIVERY_ORDER moves it to 2048 shipped;
 * MERGE_ORDER to 64 merged;</li>
 * <li>1 and 32: DO_BACK_GOOD moves it to 2 returned and pays its amount back (fund type 3 "退货"),
 * its points too;</li>
 * <li>16: DO_EXCHANGE moves it to 8 exchanged and credits GoodsPoints x GoodsNumber points;</li>
 * <li>2048: RECEIVE_ORDER moves it to 4096 received.</li>
 * </ul>
 * A merged order (MergeOrderRecordResultContentItem keys) has State 1 waiting for delivery:
 * DO_DELIVERY_MERGE_ORDER moves it to 3 shipped, CANCEL_MERGE to 2 cancelled (its orders get their
 * states back); in 3, RECEIVE_MERGE_ORDER moves it to 4 received, and its orders to 4096.
 */
public class OrderOperations {
    static final int BOUGHT = 1;
    static final int RETURNED = 2;
    static final int EXCHANGED = 8;
    static final int UPGRADE_SUCCESS = 16;
    static final int UPGRADE_FAIL = 32;
    static final int MERGED = 64;
    static final int SHIPPED = 2048;
    static final int RECEIVED = 4096;
    static final int FUND_RETURN = 3;
    static final int PAGE_SIZE = 10;
    static final int MAX_MERGE = 10;

    private final MallData data;
    private final AtomicLong nextMergeId = new AtomicLong(1);
    private final AtomicLong nextDeliveryId = new AtomicLong(1);
    /** Each user's merged orders, newest first. */
    private final Map<Long, List<JsonObject>> merges = new HashMap<>();
    /** The orders of each merged order (by its Id), with the state each had before the merge. */
    private final Map<Long, List<JsonObject>> mergedOrders = new HashMap<>();
    private final Map<Long, JsonObject> statesBeforeMerge = new HashMap<>();

    public OrderOperations(MallData data) {
        this.data = data;
    }

    public void register(MallServer server) {
        server.on("lOAD_MY_ORDER_LIST", server.loggedIn(this::list));
        server.on("DO_DELIVERY_ORDER", server.loggedIn(this::deliver));
        server.on("DO_BACK_GOOD", server.loggedIn(this::giveBack));
        server.on("RECEIVE_ORDER", server.loggedIn(this::receive));
        server.on("DO_EXCHANGE", server.loggedIn(this::exchange));
        server.on("CAN_MERGE_ORDER_LIST2", server.loggedIn(this::canMerge));
        server.on("MERGE_ORDER", server.loggedIn(this::merge));
        server.on("MERGE_ORDER_LIST", server.loggedIn(this::mergeList));
        server.on("MERGE_ORDER_DETAIL", server.loggedIn(this::mergeDetail));
        server.on("DO_DELIVERY_MERGE_ORDER", server.loggedIn(this::deliverMerge));
        server.on("CANCEL_MERGE", server.loggedIn(this::cancelMerge));
        server.on("RECEIVE_MERGE_ORDER", server.loggedIn(this::receiveMerge));
    }

    /** [page]: the user's orders, newest first, 10 a page. */
    private JsonObject list(MallRequest request, MallUser user) {
        synchronized (data) {
            return MallServer.ok(CatalogOperations.page(data.ordersOf(user), (int) number(request.param(0), 1), PAGE_SIZE));
        }
    }

    /** [{Receiver, ReceiverPhone, ReceiverAddress, ReceiverRemark, OrderId}]: content {DeliveryId}. */
    private JsonObject deliver(MallRequest request, MallUser user) {
        JsonObject item = request.item(0);
        synchronized (data) {
            JsonObject order = data.order(user, number(MallRequest.string(item, "OrderId"), 0));
            if (order == null) {
                return MallServer.fail("订单不存在");
            }
            if (!isIn(state(order), BOUGHT, UPGRADE_SUCCESS, UPGRADE_FAIL)) {
                return MallServer.fail("该订单当前不能提货");
            }
            String refused = checkReceiver(item);
            if (refused != null) {
                return MallServer.fail(refused);
            }
            long deliveryId = nextDeliveryId.getAndIncrement();
            ship(order, deliveryId);
            JsonObject content = new JsonObject();
            content.addProperty("DeliveryId", deliveryId);
            return MallServer.ok(content);
        }
    }

    /** [{OrderId}]: returns the goods; the amount goes back to the balance, points to the points. */
    private JsonObject giveBack(MallRequest request, MallUser user) {
        synchronized (data) {
            JsonObject order = data.order(user, number(MallRequest.string(request.item(0), "OrderId"), 0));
            if (order == null) {
                return MallServer.fail("订单不存在");
            }
            if (!isIn(state(order), BOUGHT, UPGRADE_FAIL)) {
                return MallServer.fail("该订单当前不能退货");
            }
            setState(order, RETURNED, "已退货");
            float amount = amount(order, "TotalAmount");
            if (amount > 0) {
                data.changeBalance(user, amount, FUND_RETURN, "退货", true);
            }
            float points = amount(order, "TotalPoints");
            if (points > 0) {
                data.addPoints(user, points);
            }
            return MallServer.ok(null);
        }
    }

    /** [{OrderId}]: confirms that a shipped order arrived. */
    private JsonObject receive(MallRequest request, MallUser user) {
        synchronized (data) {
            JsonObject order = data.order(user, number(MallRequest.string(request.item(0), "OrderId"), 0));
            if (order == null) {
                return MallServer.fail("订单不存在");
            }
            if (state(order) != SHIPPED) {
                return MallServer.fail("该订单当前不能确认收货");
            }
            setState(order, RECEIVED, "已收货");
            return MallServer.ok(null);
        }
    }

    /** [{OrderId}]: exchanges an upgraded order for GoodsPoints x GoodsNumber points. */
    private JsonObject exchange(MallRequest request, MallUser user) {
        synchronized (data) {
            JsonObject order = data.order(user, number(MallRequest.string(request.item(0), "OrderId"), 0));
            if (order == null) {
                return MallServer.fail("订单不存在");
            }
            if (state(order) != UPGRADE_SUCCESS) {
                return MallServer.fail("该订单当前不能兑换积分");
            }
            setState(order, EXCHANGED, "已兑换积分");
            data.addPoints(user, amount(order, "GoodsPoints") * amount(order, "GoodsNumber"));
            return MallServer.ok(null);
        }
    }

    /** ["goodID", "page", "count"]: the user's orders of that good that can still be merged. */
    private JsonObject canMerge(MallRequest request, MallUser user) {
        long goodsId = number(request.param(0), 0);
        synchronized (data) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : data.ordersOf(user)) {
                if (order.get("GoodsID").getAsLong() == goodsId && mergeable(order)) {
                    rows.add(order);
                }
            }
            int count = (int) number(request.param(2), 100);
            return MallServer.ok(CatalogOperations.page(rows, (int) number(request.param(1), 1), count > 0 ? count : 100));
        }
    }

    /** [{OrderIds:[...]}]: 2 to 10 orders of one good become one merged order, its content. */
    private JsonObject merge(MallRequest request, MallUser user) {
        JsonElement ids = MallRequest.get(request.item(0), "OrderIds");
        synchronized (data) {
            List<JsonObject> orders = new ArrayList<>();
            for (JsonElement id : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
                JsonObject order = data.order(user, id.getAsLong());
                if (order == null) {
                    return MallServer.fail("订单不存在");
                }
                if (!orders.contains(order)) {
                    orders.add(order);
                }
            }
            if (orders.size() < 2) {
                return MallServer.fail("至少选择两个订单才能合并");
            }
            if (orders.size() > MAX_MERGE) {
                return MallServer.fail("合并数量不能超过10个！");
            }
            long goodsId = orders.get(0).get("GoodsID").getAsLong();
            for (JsonObject order : orders) {
                if (!mergeable(order)) {
                    return MallServer.fail("订单" + order.get("OrderNo").getAsString() + "不能合并");
                }
                if (order.get("GoodsID").getAsLong() != goodsId) {
                    return MallServer.fail("只能合并同一商品的订单");
                }
            }
            long id = nextMergeId.getAndIncrement();
            JsonObject merged = new JsonObject();
            merged.addProperty("Id", id);
            merged.addProperty("OrderNO", String.format("MG%08d", id));
            merged.addProperty("GoodsName", orders.get(0).get("GoodsName").getAsString());
            merged.add("GoodsThumbnailUrl", orders.get(0).get("GoodsThumbnailUrl"));
            int number = 0;
            float amount = 0;
            float points = 0;
            float freight = 0;
            for (JsonObject order : orders) {
                number += (int) amount(order, "GoodsNumber");
                amount += amount(order, "TotalAmount");
                points += amount(order, "TotalPoints");
                freight += amount(order, "Freight");
                JsonObject before = new JsonObject();
                before.add("OrderBuyState", order.get("OrderBuyState"));
                before.add("OrderBuyStateName", order.get("OrderBuyStateName"));
                statesBeforeMerge.put(order.get("OrderID").getAsLong(), before);
                setState(order, MERGED, "已合并");
            }
            merged.addProperty("GoodsNumber", number);
            merged.addProperty("TotalAmount", MallData.cents(amount));
            merged.addProperty("TotalPoints", MallData.cents(points));
            merged.addProperty("Freight", MallData.cents(freight));
            merged.addProperty("State", 1);
            merged.addProperty("StateName", "待提货");
            merged.addProperty("IsMerge", true);
            merged.addProperty("CreateTime", MallData.now());
            merges.computeIfAbsent(user.Id, k -> new ArrayList<>()).add(0, merged);
            mergedOrders.put(id, orders);
            return MallServer.ok(merged);
        }
    }

    /** [page]: the user's merged orders, newest first. */
    private JsonObject mergeList(MallRequest request, MallUser user) {
        synchronized (data) {
            List<JsonObject> list = merges.computeIfAbsent(user.Id, k -> new ArrayList<>());
            return MallServer.ok(CatalogOperations.page(list, (int) number(request.param(0), 1), PAGE_SIZE));
        }
    }

    /** [id, page]: the orders of a merged order. */
    private JsonObject mergeDetail(MallRequest request, MallUser user) {
        synchronized (data) {
            JsonObject merged = merged(user, number(request.param(0), 0));
            if (merged == null) {
                return MallServer.fail("合并订单不存在");
            }
            return MallServer.ok(CatalogOperations.page(mergedOrders.get(merged.get("Id").getAsLong()),
                    (int) number(request.param(1), 1), MAX_MERGE));
        }
    }

    /** [{Receiver, ReceiverPhone, ReceiverAddress, ReceiverRemark, DeliveryId}]: DeliveryId is the merged Id. */
    private JsonObject deliverMerge(MallRequest request, MallUser user) {
        JsonObject item = request.item(0);
        synchronized (data) {
            JsonObject merged = merged(user, number(MallRequest.string(item, "DeliveryId"), 0));
            if (merged == null) {
                return MallServer.fail("合并订单不存在");
            }
            if (merged.get("State").getAsInt() != 1) {
                return MallServer.fail("该合并订单当前不能提货");
            }
            String refused = checkReceiver(item);
            if (refused != null) {
                return MallServer.fail(refused);
            }
            long id = merged.get("Id").getAsLong();
            for (String key : new String[]{"Receiver", "ReceiverPhone", "ReceiverAddress", "ReceiverRemark"}) {
                merged.addProperty(key, MallRequest.string(item, key));
            }
            merged.addProperty("ExpressName", "顺丰速运");
            merged.addProperty("State", 3);
            merged.addProperty("StateName", "已发货");
            JsonObject content = new JsonObject();
            content.addProperty("DeliveryId", id);
            return MallServer.ok(content);
        }
    }

    /** [{OrderId}]: a merged order not yet delivered is undone, its orders get their states back. */
    private JsonObject cancelMerge(MallRequest request, MallUser user) {
        synchronized (data) {
            JsonObject merged = merged(user, number(MallRequest.string(request.item(0), "OrderId"), 0));
            if (merged == null) {
                return MallServer.fail("合并订单不存在");
            }
            if (merged.get("State").getAsInt() != 1) {
                return MallServer.fail("该合并订单当前不能取消");
            }
            for (JsonObject order : mergedOrders.get(merged.get("Id").getAsLong())) {
                JsonObject before = statesBeforeMerge.remove(order.get("OrderID").getAsLong());
                order.add("OrderBuyState", before.get("OrderBuyState"));
                order.add("OrderBuyStateName", before.get("OrderBuyStateName"));
            }
            merged.addProperty("State", 2);
            merged.addProperty("StateName", "已取消");
            return MallServer.ok(null);
        }
    }

    /** [{OrderId}]: confirms that a shipped merged order arrived. */
    private JsonObject receiveMerge(MallRequest request, MallUser user) {
        synchronized (data) {
            JsonObject merged = merged(user, number(MallRequest.string(request.item(0), "OrderId"), 0));
            if (merged == null) {
                return MallServer.fail("合并订单不存在");
            }
            if (merged.get("State").getAsInt() != 3) {
                return MallServer.fail("该合并订单当前不能确认收货");
            }
            merged.addProperty("State", 4);
            merged.addProperty("StateName", "已收货");
            for (JsonObject order : mergedOrders.get(merged.get("Id").getAsLong())) {
                setState(order, RECEIVED, "已收货");
            }
            return MallServer.ok(null);
        }
    }

    // --- helpers ---

    private JsonObject merged(MallUser user, long id) {
        for (JsonObject merged : merges.computeIfAbsent(user.Id, k -> new ArrayList<>())) {
            if (merged.get("Id").getAsLong() == id) {
                return merged;
            }
        }
        return null;
    }

    /** The receiver checks of a delivery: a name and a phone number are needed. */
    private static String checkReceiver(JsonObject item) {
        if (MallRequest.string(item, "Receiver").isEmpty()) {
            return "收货人不能为空";
        }
        if (!MallRequest.string(item, "ReceiverPhone").matches("1\\d{10}")) {
            return "手机号码不正确";
        }
        return null;
    }

    /** Ships the order at once: state 2048 with the carrier and its tracking number. */
    private static void ship(JsonObject order, long deliveryId) {
        setState(order, SHIPPED, "已发货");
        order.addProperty("DeliveryExpressName", "顺丰速运");
        order.addProperty("ExpressNumber", String.format("SF%010d", deliveryId));
    }

    /** A number of the order, 0 when it has none. */
    private static float amount(JsonObject order, String key) {
        JsonElement value = order.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsFloat();
    }

    private static boolean mergeable(JsonObject order) {
        return isIn(state(order), BOUGHT, UPGRADE_SUCCESS, UPGRADE_FAIL);
    }

    private static int state(JsonObject order) {
        return order.has("OrderBuyState") ? order.get("OrderBuyState").getAsInt() : 0;
    }

    private static void setState(JsonObject order, int state, String name) {
        order.addProperty("OrderBuyState", state);
        order.addProperty("OrderBuyStateName", name);
    }

    private static boolean isIn(int state, int... states) {
        for (int s : states) {
            if (s == state) {
                return true;
            }
        }
        return false;
    }

    private static long number(String text, long otherwise) {
        try {
            return text.isEmpty() ? otherwise : (long) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
