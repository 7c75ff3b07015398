/*
 * Stand-in for the backend's database (part of the mall server stand-in, see MallServer).
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The server's state, in memory: the catalog seeded from seed.json (app settings, banners, goods categories,
 * goods, upgrade goods, notices, pay channels; items use the app's JSON keys), the goods on sale, the users
 * (seeded ones too), the SMS codes sent, each user's orders (MyOrderListResultContentItem keys) and each
 * change of a user's balance (RechargeHistoryResultContentItem keys).
 */
public class MallData {
    private final JsonObject seed;
    private final Map<Long, MallUser> users = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final AtomicLong nextUserId = new AtomicLong(10001);
    private final AtomicLong nextOrderId = new AtomicLong(1);
    private final Map<Long, List<JsonObject>> orders = new ConcurrentHashMap<>();
    private final Map<Long, List<JsonObject>> funds = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> shelves = new ConcurrentHashMap<>();

    /** Loads seed.json; "{base}" in its text becomes the server's base URL (http://127.0.0.1:PORT). */
    public MallData(String baseUrl) {
        try (InputStream in = MallData.class.getResourceAsStream("/mallserver/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("mallserver/seed.json is not on the class path");
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            StringBuilder text = new StringBuilder();
            char[] buffer = new char[8192];
            for (int n; (n = reader.read(buffer)) > 0; ) {
                text.append(buffer, 0, n);
            }
            seed = JsonParser.parseString(text.toString().replace("{base}", baseUrl)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
        for (JsonElement element : seedList("users")) {
            addSeedUser(element.getAsJsonObject());
        }
    }

    /** A seed user (MallUser keys plus "Password"); its Balance comes in as a deposit, so fund history shows it. */
    private void addSeedUser(JsonObject item) {
        MallUser user = MallServer.GSON.fromJson(item, MallUser.class);
        user.password = MallRequest.string(item, "Password");
        user.refereeUserCode = "";
        float balance = user.Balance;
        user.Balance = 0;
        addUser(user);
        changeBalance(user, balance, 1, "充值", true);
    }

    /**
     * The goods of a seed section ("goods", "pointGoods", "upgradeGoods") as the shop sells them: the list
     * itself, made from the seed on first use; tests may change it under this object's lock.
     */
    public synchronized List<JsonObject> goods(String section) {
        return shelves.computeIfAbsent(section, k -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement item : seedList(k)) {
                list.add(item.getAsJsonObject());
            }
            return list;
        });
    }

    /** The seeded upgrade goods (a copy) that the order bought, or null. */
    public JsonObject upgradeGoodsOf(JsonObject order) {
        String goodsId = MallRequest.string(order, "GoodsID");
        for (JsonElement goods : seedList("upgradeGoods")) {
            if (MallRequest.string(goods.getAsJsonObject(), "GoodsId").equals(goodsId)) {
                return goods.getAsJsonObject();
            }
        }
        return null;
    }

    /** A seed section as an object (e.g. "appSetting"), a copy the caller may change. */
    public JsonObject seedObject(String section) {
        JsonElement value = seed.get(section);
        return value != null && value.isJsonObject() ? value.getAsJsonObject().deepCopy() : new JsonObject();
    }

    /** A seed section as a list (e.g. "goodsCategories"), a copy the caller may change. */
    public JsonArray seedList(String section) {
        JsonElement value = seed.get(section);
        return value != null && value.isJsonArray() ? value.getAsJsonArray().deepCopy() : new JsonArray();
    }

    // --- users ---

    public long newUserId() {
        return nextUserId.getAndIncrement();
    }

    public void addUser(MallUser user) {
        users.put(user.Id, user);
    }

    public MallUser userById(long id) {
        return users.get(id);
    }

    public MallUser userByPhone(String phone) {
        for (MallUser user : users.values()) {
            if (user.CellPhone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    public MallUser userByCode(String userCode) {
        for (MallUser user : users.values()) {
            if (user.UserCode.equalsIgnoreCase(userCode)) {
                return user;
            }
        }
        return null;
    }

    /** The user whose id and token the request carries, or null when either is missing or wrong. */
    public MallUser loggedInUser(MallRequest request) {
        MallUser user = users.get(request.id());
        String token = request.token();
        return user != null && user.Token != null && !token.isEmpty() && user.Token.equals(token) ? user : null;
    }

    // --- SMS codes ---

    public void putSmsCode(String phone, String type, String code) {
        smsCodes.put(phone + " " + type, code);
    }

    /** The last code sent to the phone for the SMS type, or null. */
    public String smsCode(String phone, String type) {
        return smsCodes.get(phone + " " + type);
    }

    public void removeSmsCode(String phone, String type) {
        smsCodes.remove(phone + " " + type);
    }

    // --- orders and the balance ---

    /** The time as the app's entities carry it, "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return format(System.currentTimeMillis());
    }

    /** A time, in milliseconds, as the app's entities carry it. */
    public static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    /** Gives the order a fresh OrderID, an OrderNo and the OrderTime, and keeps it as the user's newest. */
    public synchronized JsonObject addOrder(MallUser user, JsonObject order) {
        long id = nextOrderId.getAndIncrement();
        order.addProperty("OrderID", id);
        order.addProperty("OrderNo", String.format("MO%08d", id));
        order.addProperty("OrderTime", now());
        orders.computeIfAbsent(user.Id, k -> new ArrayList<>()).add(0, order);
        return order;
    }

    /** The user's orders, newest first (the list itself; callers hold this object's lock to change it). */
    public synchronized List<JsonObject> ordersOf(MallUser user) {
        return orders.computeIfAbsent(user.Id, k -> new ArrayList<>());
    }

    /** The user's order with that OrderID, or null. */
    public synchronized JsonObject order(MallUser user, long orderId) {
        for (JsonObject order : ordersOf(user)) {
            if (order.get("OrderID").getAsLong() == orderId) {
                return order;
            }
        }
        return null;
    }

    /**
     * Records a change of the user's balance as a fund row (type and its name as HISTORY_FUND shows them)
     * and, when it succeeded, applies it to the balance.
     */
    public synchronized JsonObject changeBalance(MallUser user, float amount, int type, String typeName, boolean success) {
        amount = cents(amount);
        JsonObject row = new JsonObject();
        row.addProperty("ChangeAmount", amount);
        row.addProperty("AmountChangeType", type);
        row.addProperty("AmountChangeTypeName", typeName);
        row.addProperty("CreateTime", now());
        row.addProperty("Success", success);
        funds.computeIfAbsent(user.Id, k -> new ArrayList<>()).add(0, row);
        if (success) {
            user.Balance = cents(user.Balance + amount);
        }
        return row;
    }

    /** Adds points (negative: spends them) to the user's points. */
    public synchronized void addPoints(MallUser user, float points) {
        user.Points = cents(user.Points + points);
    }

    /** An amount rounded to the cent, as the backend keeps and sends every amount. */
    public static float cents(double amount) {
        return (float) (Math.round(amount * 100) / 100.0);
    }

    /** The user's fund rows, newest first (the list itself). */
    public synchronized List<JsonObject> fundsOf(MallUser user) {
        return funds.computeIfAbsent(user.Id, k -> new ArrayList<>());
    }
}
