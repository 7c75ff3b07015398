/*
 * Stand-in for the quote service behind the app's HqSetting addresses (HQ_NOW_URL, HQ_PRICE_URL,
 * HQ_CHART_URL: /hq/now, /hq/price, /hq/chart) and for the server's "坐电梯" upgrade game (UPGRADE with
 * UpgradeType UPDOWN, its ORDER_DETAIL and UPGRADE_UPDOWN_RESULT). Prices are computed from the quote code
 * and the time; an upgrade guesses whether the price at the end of its time window is above or below the
 * price when it was placed.
 */
package mallserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * UPGRADE (UPDOWN) [{OrderID, Chioce UP|DOWN, UpgradeType}] on an order of upgrade goods that may still be
 * upgraded: notes the price (UpgradePoint) and opens a window of "mall.elevator.seconds" (default 60)
 * seconds; answers UpgradeGoodsResultContentEntity. UPGRADE_UPDOWN_RESULT [OrderUpgradeId] settles it once
 * the window has ended (SitElevatorResultContentEntity; no content while it runs). Other upgrade types and
 * orders go on to the operations registered before (GameOperations); the order list first settles the
 * windows that have ended.
 */
public class ElevatorOperations {
    /** EnumUpgradeType.UPDOWN, EnumUpgradeChoice.UP/DOWN, EnumUpgradeResult values. */
    static final int UPDOWN = 2;
    static final int UP = 3;
    static final int DOWN = 4;
    static final int SUCCESS = 1;
    static final int FAIL = 2;
    static final int CANCEL = 4;

    private final MallData data;
    /** The upgrades placed, by OrderUpgradeId. */
    private final Map<Long, Upgrade> upgrades = new ConcurrentHashMap<>();
    private final AtomicLong nextUpgradeId = new AtomicLong(1);

    /** One up/down upgrade of an order. */
    private static class Upgrade {
        long id;
        long userId;
        JsonObject order;
        JsonObject goods;
        int choice;
        String code;
        long start;
        long end;
        float point;
        boolean settled;
    }

    public ElevatorOperations(MallData data) {
        this.data = data;
    }

    /** Chains onto UPGRADE, ORDER_DETAIL and the order list as registered so far; serves /hq/ on the server's port. */
    public void register(MallServer server, HttpServer http) {
        MallServer.Operation upgrade = server.operation("UPGRADE");
        MallServer.Operation upgradeMine = server.loggedIn(this::upgrade);
        server.on("UPGRADE", r -> MallRequest.string(r.item(0), "UpgradeType").equals("" + UPDOWN) || upgrade == null
                ? upgradeMine.run(r) : upgrade.run(r));
        MallServer.Operation detail = server.operation("ORDER_DETAIL");
        MallServer.Operation detailMine = server.loggedIn(this::detail);
        server.on("ORDER_DETAIL", r -> upgradeOfOrder(r) != null || detail == null ? detailMine.run(r) : detail.run(r));
        server.on("UPGRADE_UPDOWN_RESULT", server.loggedIn(this::result));
        MallServer.Operation list = server.operation("LOAD_MY_ORDER_LIST");
        if (list != null) {
            server.on("LOAD_MY_ORDER_LIST", r -> {
                settleEnded();
                return list.run(r);
            });
        }
        http.createContext("/hq/", this::handleQuote);
    }

    // --- the quotes ---

    /** The price of the code at the instant: a level of its own, moving in a few waves. */
    static float price(String code, long millis) {
        double base = 100 + Math.floorMod(code.hashCode(), 900);
        double t = millis / 1000.0;
        double move = 0.01 * Math.sin(2 * Math.PI * t / 60) + 0.004 * Math.sin(2 * Math.PI * t / 13 + 1)
                + 0.002 * Math.sin(2 * Math.PI * t / 3.7 + 2);
        return Math.round(base * (1 + move) * 100) / 100f;
    }

    private void handleQuote(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String code = query.getOrDefault("code", "");
        long now = System.currentTimeMillis();
        if (path.equals("/hq/now")) {
            send(exchange, 200, "text/plain", MallData.format(now));
        } else if (!code.matches("[A-Za-z0-9]{1,16}")) {
            send(exchange, 400, "text/plain", "bad code");
        } else if (path.equals("/hq/price")) {
            if (!query.getOrDefault("time", "").matches("\\d{12}")) {
                send(exchange, 400, "text/plain", "bad time");
                return;
            }
            JsonObject quote = new JsonObject();
            quote.addProperty("C", String.format(Locale.US, "%.2f", price(code, now)));
            send(exchange, 200, "application/json", quote.toString());
        } else if (path.equals("/hq/chart")) {
            send(exchange, 200, "text/html", chart(code, now));
        } else {
            send(exchange, 404, "text/plain", "not found");
        }
    }

    /** A page that draws the code's price over the last ten minutes and reloads itself. */
    private static String chart(String code, long now) {
        int n = 120;
        float[] prices = new float[n + 1];
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (int i = 0; i <= n; i++) {
            prices[i] = price(code, now - (n - i) * 5000L);
            min = Math.min(min, prices[i]);
            max = Math.max(max, prices[i]);
        }
        StringBuilder points = new StringBuilder();
        for (int i = 0; i <= n; i++) {
            float y = max == min ? 100 : 190 - (prices[i] - min) / (max - min) * 180;
            points.append(String.format(Locale.US, "%d,%.1f ", i * 3, y));
        }
        return "<html><head><meta charset=\"utf-8\"><meta http-equiv=\"refresh\" content=\"5\">"
                + "<title>" + code + "</title></head><body>"
                + String.format(Locale.US, "<p>%s %.2f (%.2f - %.2f)</p>", code, prices[n], min, max)
                + "<svg width=\"100%\" viewBox=\"0 0 360 200\"><polyline fill=\"none\" stroke=\"#E8332E\" points=\""
                + points.toString().trim() + "\"/></svg></body></html>";
    }

    // --- the game ---

    private JsonObject upgrade(MallRequest request, MallUser user) {
        JsonObject item = request.item(0);
        JsonObject order = order(user, MallRequest.string(item, "OrderID"));
        String choice = MallRequest.string(item, "Chioce");
        if (order == null) {
            return MallServer.fail("订单不存在");
        }
        if (!choice.equals("" + UP) && !choice.equals("" + DOWN)) {
            return MallServer.fail("请选择上楼或下楼");
        }
        JsonObject goods = data.upgradeGoodsOf(order);
        String code = MallRequest.string(order, "GoodsHQCode");
        synchronized (data) {
            if (goods == null || !MallRequest.string(order, "OrderBuyState").equals("1")
                    || !MallRequest.string(order, "UpgradeState").equals("1")) {
                return MallServer.fail("该订单不能换购");
            }
            if (code.isEmpty()) {
                return MallServer.fail("该商品暂无行情，不能坐电梯");
            }
            Upgrade upgrade = new Upgrade();
            upgrade.id = nextUpgradeId.getAndIncrement();
            upgrade.userId = user.Id;
            upgrade.order = order;
            upgrade.goods = goods;
            upgrade.choice = Integer.parseInt(choice);
            upgrade.code = code;
            upgrade.start = System.currentTimeMillis() / 1000 * 1000;
            upgrade.end = upgrade.start + Long.getLong("mall.elevator.seconds", 60) * 1000;
            upgrade.point = price(code, upgrade.start);
            upgrades.put(upgrade.id, upgrade);
            order.addProperty("UpgradeType", UPDOWN);
            order.addProperty("UpgradeTypeName", "坐电梯");
            order.addProperty("OrderBuyState", 4);
            order.addProperty("OrderBuyStateName", "换购中");
            order.addProperty("UpgradeState", 2);
            order.addProperty("UpgradeStateName", "换购中");
            return MallServer.ok(detail(upgrade));
        }
    }

    /** [orderId] of an order played here: the order with its upgrade, settled once its window has ended. */
    private JsonObject detail(MallRequest request, MallUser user) {
        Upgrade upgrade = upgradeOfOrder(request);
        if (upgrade == null) {
            return MallServer.fail("订单不存在");
        }
        if (System.currentTimeMillis() >= upgrade.end) {
            settle(upgrade);
        }
        return MallServer.ok(detail(upgrade));
    }

    /**
     * [OrderUpgradeId]: the result once the window has ended. The app asks at its last tick, up to one
     * tick before the end, so a request under two seconds early is settled too (at the end's price).
     */
    private JsonObject result(MallRequest request, MallUser user) {
        Upgrade upgrade = upgrades.get(parseLong(request.param(0)));
        if (upgrade == null || upgrade.userId != user.Id) {
            return MallServer.fail("换购记录不存在");
        }
        long wait = upgrade.end - System.currentTimeMillis();
        if (wait > 2000) {
            return MallServer.ok(null);
        }
        settle(upgrade);
        JsonObject content = new JsonObject();
        content.add("UpgradeResult", upgrade.order.get("UpgradeResult"));
        content.add("UpgradeResultName", upgrade.order.get("UpgradeResultName"));
        content.add("ResultPoints", upgrade.order.get("UpgradeResultPoint"));
        return MallServer.ok(content);
    }

    /** Settles the upgrades whose window has ended, so that the order list shows their outcome. */
    private void settleEnded() {
        for (Upgrade upgrade : upgrades.values()) {
            if (System.currentTimeMillis() >= upgrade.end) {
                settle(upgrade);
            }
        }
    }

    /** Compares the price at the window's end with the upgrade's price and writes the outcome to the order. */
    private void settle(Upgrade upgrade) {
        synchronized (data) {
            if (upgrade.settled) {
                return;
            }
            upgrade.settled = true;
            float end = price(upgrade.code, upgrade.end);
            int result = end == upgrade.point ? CANCEL
                    : (end > upgrade.point) == (upgrade.choice == UP) ? SUCCESS : FAIL;
            JsonObject order = upgrade.order;
            String name = result == SUCCESS ? "换购成功" : result == FAIL ? "换购失败" : "平局";
            order.addProperty("UpgradeResult", result);
            order.addProperty("UpgradeResultName", name);
            order.addProperty("UpgradeResultPoint", end);
            // As in the other games, a win turns the order into the upgrade goods and a loss keeps its
            // goods; a draw gives the order back, to be upgraded again.
            if (result == SUCCESS) {
                order.add("GoodsName", upgrade.goods.get("UpgradeGoodsName"));
                order.add("GoodsPrice", upgrade.goods.get("UpgradePrice"));
                order.add("GoodsThumbnailUrl", upgrade.goods.get("UpgradeThumbnailUrl"));
                order.add("GoodsPoints", upgrade.goods.get("UpgradeGoodsPoints"));
            }
            order.addProperty("OrderBuyState", result == SUCCESS ? 16 : result == FAIL ? 32 : 1);
            order.addProperty("OrderBuyStateName", result == CANCEL ? "已购买" : name);
            order.addProperty("UpgradeState", result == SUCCESS ? 4 : result == FAIL ? 8 : 1);
            order.addProperty("UpgradeStateName", result == CANCEL ? "可换购" : name);
        }
    }

    /** The order with its upgrade, as UpgradeGoodsResultContentEntity. */
    private JsonObject detail(Upgrade upgrade) {
        JsonObject order = upgrade.order;
        JsonObject goods = upgrade.goods;
        JsonObject content = order.deepCopy();
        content.addProperty("OrderID", order.get("OrderID").getAsString());
        content.addProperty("Chioce", upgrade.choice);
        content.addProperty("ChioceName", upgrade.choice == UP ? "上楼" : "下楼");
        content.addProperty("UpgradeTime", MallData.format(upgrade.start));
        content.addProperty("UpgradeResultTime", MallData.format(upgrade.end));
        content.addProperty("UpgradePoint", upgrade.point);
        content.addProperty("HqCode", upgrade.code);
        content.addProperty("OrderUpgradeId", upgrade.id);
        content.add("UpgradeGoodsID", goods.get("GoodsId"));
        content.add("UpgradeGoodsName", goods.get("UpgradeGoodsName"));
        content.add("UpgradeGoodsPrice", goods.get("UpgradePrice"));
        content.add("UpgradeGoodsThumbnailUrl", goods.get("UpgradeThumbnailUrl"));
        // What winning brings: the upgrade goods' price over the goods bought, for each piece; nothing
        // once lost or drawn.
        float gain = (goods.get("UpgradePrice").getAsFloat() - goods.get("Price").getAsFloat())
                * Math.max(1, order.has("GoodsNumber") ? order.get("GoodsNumber").getAsInt() : 1);
        boolean lost = upgrade.settled && order.get("UpgradeResult").getAsInt() != SUCCESS;
        content.addProperty("Revenue", lost ? 0 : Math.round(gain * 100) / 100f);
        return content;
    }

    /** The last up/down upgrade of the order named by ORDER_DETAIL's first parameter, unless another game followed. */
    private Upgrade upgradeOfOrder(MallRequest request) {
        MallUser user = data.loggedInUser(request);
        long orderId = parseLong(request.param(0));
        Upgrade found = null;
        for (Upgrade upgrade : upgrades.values()) {
            if (user != null && upgrade.userId == user.Id && upgrade.order.get("OrderID").getAsLong() == orderId
                    && (found == null || upgrade.id > found.id)) {
                found = upgrade;
            }
        }
        return found != null && MallRequest.string(found.order, "UpgradeType").equals("" + UPDOWN) ? found : null;
    }

    private JsonObject order(MallUser user, String orderId) {
        return orderId.matches("\\d{1,18}") ? data.order(user, Long.parseLong(orderId)) : null;
    }

    private static long parseLong(String text) {
        return text.matches("\\d{1,18}") ? Long.parseLong(text) : -1;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        MallServer.send(exchange, status, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }
}
