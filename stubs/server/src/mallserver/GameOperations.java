/*
 * Stand-in for the backend's upgrade goods and upgrade games: the upgrade goods of the seed by category,
 * the odd/even draws ("猜苹果": one issue every PeriodSeconds of the seed's "lottery", closed CloseSeconds
 * before its draw of a 5-digit number, which settles the guesses made on it), the golden eggs ("砸金蛋",
 * server type REDPACKET: won or lost at once by a random pick of a side), the upgrade records of today and
 * the lists of draws and winners. Orders live in MallData; a won upgrade turns the order into the upgrade
 * goods and their points (OrderBuyState 16, UpgradeState 4), a lost one keeps its goods (OrderBuyState 32,
 * UpgradeState 8 = EnumUpgradeStatus.FAIL); an odd/even guess waits for its draw in OrderBuyState 4.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

/**
 * Operations UPGRADE_PRODUCT, NEXT_LOTTERY, UPGRADE (ODDEVEN and REDPACKET), ORDER_DETAIL, TODAY_UPGRADE_LIST,
 * TODAY_RED_PACKET_LIST, GET_PERCENTAGE, HISTORY_LOTTERY and BIG_UPGRADES. Values are those of the app's
 * EnumUpgradeType (ODDEVEN 1, UPDOWN 2, REDPACKET 4), EnumUpgradeChoice (ODD 1, EVEN 2, LEFT 5, RIGHT 6) and
 * EnumUpgradeResult (SUCCESS 1, FAIL 2). Tests reach the draw engine through {@link #of(MallServer)}.
 */
public class GameOperations {
    static final int ODDEVEN = 1, UPDOWN = 2, REDPACKET = 4;
    static final int ODD = 1, EVEN = 2, LEFT = 5, RIGHT = 6;
    static final int SUCCESS = 1, FAIL = 2;

    private static final Map<MallData, GameOperations> BY_DATA = Collections.synchronizedMap(new WeakHashMap<>());

    /** One upgrade game played on an order: the order itself and the game's own fields. */
    private static class Game {
        final MallUser user;
        final JsonObject order;
        final JsonObject record = new JsonObject();

        Game(MallUser user, JsonObject order) {
            this.user = user;
            this.order = order;
        }

        int type() {
            return record.get("UpgradeType").getAsInt();
        }

        boolean settled() {
            return record.has("UpgradeResult");
        }
    }

    private final MallData data;
    private final long period;
    private final long close;
    private final Random random = new Random();
    private final List<Game> games = new ArrayList<>();
    private final List<JsonObject> draws = new ArrayList<>();
    private long issue;
    private long drawAt;
    private String nextDraw;
    private int nextEggWinner;

    public GameOperations(MallData data) {
        this.data = data;
        JsonObject lottery = data.seedObject("lottery");
        period = (lottery.has("PeriodSeconds") ? lottery.get("PeriodSeconds").getAsLong() : 300) * 1000;
        close = (lottery.has("CloseSeconds") ? lottery.get("CloseSeconds").getAsLong() : 30) * 1000;
        issue = lottery.has("FirstIssue") ? lottery.get("FirstIssue").getAsLong() : 1;
        drawAt = System.currentTimeMillis() + period;
        BY_DATA.put(data, this);
    }

    /** The games of a running server, for tests that set its next draw or egg pick. */
    public static GameOperations of(MallServer server) {
        return BY_DATA.get(server.data());
    }

    public void register(MallServer server) {
        server.on("UPGRADE_PRODUCT", this::upgradeProducts);
        server.on("NEXT_LOTTERY", request -> MallServer.ok(nextLottery()));
        server.on("UPGRADE", server.loggedIn(this::upgrade));
        server.on("ORDER_DETAIL", server.loggedIn(this::orderDetail));
        server.on("TODAY_UPGRADE_LIST", server.loggedIn((request, user) -> today(request, user, false)));
        server.on("TODAY_RED_PACKET_LIST", server.loggedIn((request, user) -> today(request, user, true)));
        server.on("GET_PERCENTAGE", request -> percentage());
        server.on("HISTORY_LOTTERY", this::history);
        server.on("BIG_UPGRADES", server.loggedIn(this::bigUpgrades));
    }

    // --- the draw engine, also for tests ---

    /** The number the next draw gives (5 digits), instead of a random one. */
    public synchronized void setNextDraw(String number) {
        nextDraw = number;
    }

    /** The side (LEFT 5 or RIGHT 6) whose egg wins at the next smash, instead of a random one. */
    public synchronized void setNextEggWinner(int side) {
        nextEggWinner = side;
    }

    /** Moves the open issue's draw to that many seconds from now; 0 draws it now (and opens the next). */
    public synchronized void setSecondsToDraw(long seconds) {
        tick();
        drawAt = System.currentTimeMillis() + seconds * 1000;
        tick();
    }

    /** The number of the issue now open (or closed and waiting for its draw). */
    public synchronized String currentIssue() {
        tick();
        return String.valueOf(issue);
    }

    /** Draws every issue whose time has come, settling the guesses made on it. */
    private synchronized void tick() {
        long now = System.currentTimeMillis();
        while (now >= drawAt) {
            String number = nextDraw != null ? nextDraw : String.format("%05d", random.nextInt(100000));
            nextDraw = null;
            JsonObject draw = new JsonObject();
            draw.addProperty("No", String.valueOf(issue));
            draw.addProperty("LotteryNumber", number);
            draw.addProperty("Time", MallData.format(drawAt));
            draws.add(0, draw);
            for (Game game : games) {
                if (game.type() == ODDEVEN && !game.settled() && game.record.get("Issue").getAsString().equals(String.valueOf(issue))) {
                    int digit = number.charAt(game.record.get("Position").getAsInt()) - '0';
                    game.record.addProperty("LotteryNumber", number);
                    settle(game, (digit % 2 == 1) == (game.record.get("Chioce").getAsInt() == ODD));
                }
            }
            issue++;
            drawAt += period;
        }
    }

    /** Seconds left to guess on the open issue; not above 0 when its guessing has closed. */
    private long interval(long now) {
        return (drawAt - close - now) / 1000;
    }

    private synchronized JsonObject nextLottery() {
        tick();
        long now = System.currentTimeMillis();
        JsonObject content = new JsonObject();
        content.addProperty("No", String.valueOf(issue));
        content.addProperty("Time", MallData.format(drawAt));
        content.addProperty("Servertime", MallData.format(now));
        content.addProperty("Interval", interval(now));
        return content;
    }

    // --- upgrade goods ---

    /** paramters ["typeid","page","count"]: that category's upgrade goods, one page. */
    private JsonObject upgradeProducts(MallRequest request) {
        List<JsonObject> goods = new ArrayList<>();
        synchronized (data) {
            for (JsonObject item : data.goods("upgradeGoods")) {
                if (MallRequest.string(item, "GoodsCategoriesId").equals(request.param(0))) {
                    goods.add(item);
                }
            }
        }
        return MallServer.ok(CatalogOperations.page(goods, number(request.param(1), 1), number(request.param(2), 10)));
    }

    // --- the games ---

    /** paramters [{OrderID, Chioce, UpgradeType, Position}]: a guess (ODDEVEN) or a smash (REDPACKET). */
    private JsonObject upgrade(MallRequest request, MallUser user) {
        JsonObject item = request.item(0);
        int type = number(MallRequest.string(item, "UpgradeType"), 0);
        int choice = number(MallRequest.string(item, "Chioce"), 0);
        int position = number(MallRequest.string(item, "Position"), -1);
        if (type != ODDEVEN && type != REDPACKET) {
            return MallServer.fail("不支持的换购类型");
        }
        JsonObject order = data.order(user, number(MallRequest.string(item, "OrderID"), 0));
        if (order == null) {
            return MallServer.fail("订单不存在");
        }
        if (type == ODDEVEN && (choice != ODD && choice != EVEN || position < 0 || position > 4)) {
            return MallServer.fail("请选择一个位置上的一个或两个苹果");
        }
        if (type == REDPACKET && choice != LEFT && choice != RIGHT) {
            return MallServer.fail("请选择左边或右边的金蛋");
        }
        synchronized (this) {
            tick();
            JsonObject upgradeGoods = data.upgradeGoodsOf(order);
            synchronized (data) {
                if (upgradeGoods == null || MallRequest.string(order, "OrderBuyState").equals("1") == false
                        || MallRequest.string(order, "UpgradeState").equals("1") == false) {
                    return MallServer.fail("该订单不能换购");
                }
            }
            if (type == ODDEVEN && interval(System.currentTimeMillis()) <= 0) {
                return MallServer.fail("第" + issue + "期已截止，请等待开奖");
            }
            Game game = new Game(user, order);
            JsonObject r = game.record;
            r.addProperty("UpgradeType", type);
            r.addProperty("UpgradeTypeName", type == ODDEVEN ? "猜苹果" : "砸金蛋");
            r.addProperty("Chioce", choice);
            r.addProperty("UpgradeTime", MallData.now());
            r.addProperty("UpgradeGoodsName", MallRequest.string(upgradeGoods, "UpgradeGoodsName"));
            r.addProperty("UpgradeGoodsPrice", upgradeGoods.get("UpgradePrice").getAsFloat());
            r.addProperty("UpgradeGoodsThumbnailUrl", MallRequest.string(upgradeGoods, "UpgradeThumbnailUrl"));
            r.add("UpgradeGoodsPoints", upgradeGoods.get("UpgradeGoodsPoints"));
            games.add(0, game);
            JsonObject bought = row(order, null);
            synchronized (data) {
                order.addProperty("UpgradeType", type);
                order.addProperty("UpgradeTypeName", MallRequest.string(r, "UpgradeTypeName"));
            }
            if (type == ODDEVEN) {
                r.addProperty("Position", position);
                r.addProperty("ChioceName", "第" + (position + 1) + "位" + (choice == ODD ? "一个苹果" : "两个苹果"));
                r.addProperty("Issue", String.valueOf(issue));
                synchronized (data) {
                    order.addProperty("OrderBuyState", 4);
                    order.addProperty("OrderBuyStateName", "等待开奖");
                    order.addProperty("UpgradeState", 2);
                    order.addProperty("UpgradeStateName", "换购中");
                }
            } else {
                r.addProperty("ChioceName", choice == LEFT ? "左边的金蛋" : "右边的金蛋");
                int winner = nextEggWinner != 0 ? nextEggWinner : (random.nextBoolean() ? LEFT : RIGHT);
                nextEggWinner = 0;
                settle(game, winner == choice);
            }
            // The reply names the goods bought, as they were before a win turned the order into the upgrade goods.
            JsonObject reply = row(game.order, game);
            for (String key : new String[]{"GoodsName", "GoodsPrice", "GoodsThumbnailUrl"}) {
                reply.add(key, bought.get(key));
            }
            return MallServer.ok(reply);
        }
    }

    /** Ends a game: a win turns the order into the upgrade goods, a loss keeps its goods. */
    private void settle(Game game, boolean won) {
        JsonObject r = game.record;
        r.addProperty("UpgradeResult", won ? SUCCESS : FAIL);
        r.addProperty("UpgradeResultName", won ? "换购成功" : "换购失败");
        r.addProperty("UpgradeResultTime", MallData.now());
        synchronized (data) {
            JsonObject order = game.order;
            if (won) {
                order.add("GoodsName", r.get("UpgradeGoodsName"));
                order.add("GoodsPrice", r.get("UpgradeGoodsPrice"));
                order.add("GoodsThumbnailUrl", r.get("UpgradeGoodsThumbnailUrl"));
                order.add("GoodsPoints", r.get("UpgradeGoodsPoints"));
            }
            order.addProperty("OrderBuyState", won ? 16 : 32);
            order.addProperty("OrderBuyStateName", won ? "换购成功" : "换购失败");
            order.addProperty("UpgradeState", won ? 4 : 8);
            order.addProperty("UpgradeStateName", won ? "换购成功" : "换购失败");
        }
    }

    /** The order with the fields of its game (UpgradeGoodsResultContentEntity / MyRedPacketResultContentItem keys). */
    private JsonObject row(JsonObject order, Game game) {
        JsonObject row;
        synchronized (data) {
            row = order.deepCopy();
        }
        if (game != null) {
            for (Map.Entry<String, JsonElement> field : game.record.entrySet()) {
                row.add(field.getKey(), field.getValue());
            }
        }
        return row;
    }

    private synchronized Game gameOf(JsonObject order) {
        for (Game game : games) {
            if (game.order == order) {
                return game;
            }
        }
        return null;
    }

    /** paramters [orderId]: the order and its game. */
    private JsonObject orderDetail(MallRequest request, MallUser user) {
        JsonObject order = data.order(user, number(request.param(0), 0));
        if (order == null) {
            return MallServer.fail("订单不存在");
        }
        synchronized (this) {
            tick();
            return MallServer.ok(row(order, gameOf(order)));
        }
    }

    /** paramters [page]: the user's games of today, newest first, odd/even (eggs false) or eggs (true). */
    private synchronized JsonObject today(MallRequest request, MallUser user, boolean eggs) {
        tick();
        String day = MallData.now().substring(0, 10);
        List<JsonObject> rows = new ArrayList<>();
        for (Game game : games) {
            if (game.user == user && (game.type() == REDPACKET) == eggs
                    && MallRequest.string(game.record, "UpgradeTime").startsWith(day)) {
                rows.add(row(game.order, game));
            }
        }
        return MallServer.ok(CatalogOperations.page(rows, number(request.param(0), 1), 10));
    }

    /** The share of one apple (odd) and two apples (even) among the guesses on the open issue. */
    private synchronized JsonObject percentage() {
        tick();
        int odd = 0;
        int all = 0;
        for (Game game : games) {
            if (game.type() == ODDEVEN && MallRequest.string(game.record, "Issue").equals(String.valueOf(issue))) {
                all++;
                odd += game.record.get("Chioce").getAsInt() == ODD ? 1 : 0;
            }
        }
        JsonObject content = new JsonObject();
        content.addProperty("LotteryNo", String.valueOf(issue));
        content.addProperty("OddRate", all == 0 ? 0 : Math.round(100f * odd / all));
        content.addProperty("EvenRate", all == 0 ? 0 : 100 - Math.round(100f * odd / all));
        return MallServer.ok(content);
    }

    /** paramters [count]: the last draws, newest first, and the next one. */
    private synchronized JsonObject history(MallRequest request) {
        tick();
        JsonArray rows = new JsonArray();
        for (int i = 0; i < draws.size() && i < number(request.param(0), 30); i++) {
            rows.add(draws.get(i).deepCopy());
        }
        JsonObject next = new JsonObject();
        next.addProperty("No", String.valueOf(issue));
        next.addProperty("Time", MallData.format(drawAt));
        JsonObject content = CatalogOperations.rows(rows);
        content.add("next", next);
        return MallServer.ok(content);
    }

    /** paramters [page, count]: the won upgrades of all users, newest first, with a masked phone. */
    private synchronized JsonObject bigUpgrades(MallRequest request, MallUser user) {
        tick();
        List<JsonObject> won = new ArrayList<>();
        for (Game game : games) {
            if (game.record.has("UpgradeResult") && game.record.get("UpgradeResult").getAsInt() == SUCCESS) {
                JsonObject row = new JsonObject();
                String phone = game.user.CellPhone;
                row.addProperty("CellPhone", phone.length() > 7 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
                row.add("GoodsName", game.record.get("UpgradeGoodsName"));
                won.add(row);
            }
        }
        return MallServer.ok(CatalogOperations.page(won, number(request.param(0), 1), number(request.param(1), 50)).get("rows"));
    }

    // --- helpers ---

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
