/*
 * Stand-in for the backend's shop operations (part of the mall server stand-in, see MallServer): the goods
 * on sale and buying them.
 */
package mallserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The goods lists and buying: NORMAL_PRODUCT (the "goods" of the seed, GetProductContentEntity), POINT_GOODS
 * (the "pointGoods", PointListResultContentEntity), DETAIL (one goods of any list, ProductDetailEntity: its Id
 * is the goods id) and BUY for a logged-in user: it pays from the balance (points for points goods), keeps the
 * order and answers it (MyOrderListResultContentItem).
 */
public class ShopOperations {
    /** The GoodsType of an order: normal goods, upgrade goods (the games run on them), points goods. */
    static final int NORMAL = 0;
    static final int UPGRADE = 1;
    static final int POINTS = 3;
    /** OrderBuyState of a bought order; UpgradeState of goods that may be upgraded, and of those that may not. */
    static final int BOUGHT = 1;
    static final int MAY_UPGRADE = 1;
    static final int NO_UPGRADE = 2;
    /** The fund row of a purchase (AmountChangeType). */
    static final int FUND_BUY = 2;
    static final int MAX_BUY_NUMBER = 9999;
    static final int PAGE_SIZE = 10;

    private final MallData data;

    public ShopOperations(MallData data) {
        this.data = data;
    }

    public void register(MallServer server) {
        server.on("NORMAL_PRODUCT", request -> list("goods", intParam(request, 1, 1), intParam(request, 2, PAGE_SIZE)));
        server.on("POINT_GOODS", request -> list("pointGoods", intParam(request, 1, 1), PAGE_SIZE));
        server.on("DETAIL", this::detail);
        server.on("BUY", server.loggedIn(this::buy));
    }

    /** Paramters [null, page(, size)]: one page of a goods list. */
    private JsonObject list(String section, int page, int size) {
        if (page < 1 || size < 1) {
            return MallServer.fail("分页参数错误");
        }
        synchronized (data) {
            return MallServer.ok(CatalogOperations.page(data.goods(section), page, size));
        }
    }

    /** Paramters [goodsId]: the goods, normal, points or upgrade. */
    private JsonObject detail(MallRequest request) {
        synchronized (data) {
            JsonObject goods = find(longParam(request, 0));
            if (goods == null) {
                return MallServer.fail("商品不存在");
            }
            // The app keeps the detail under its Id and looks it up by the goods id.
            JsonObject detail = goods.deepCopy();
            detail.addProperty("Id", id(goods));
            return MallServer.ok(detail);
        }
    }

    /** Paramters [{GoodsId, BuyNumber}]: pays price x number (points for points goods) and keeps the order. */
    private JsonObject buy(MallRequest request, MallUser user) {
        JsonObject item = request.item(0);
        int number;
        long goodsId;
        try {
            number = Integer.parseInt(MallRequest.string(item, "BuyNumber"));
            goodsId = Long.parseLong(MallRequest.string(item, "GoodsId"));
        } catch (NumberFormatException e) {
            return MallServer.fail("购买参数错误");
        }
        if (number < 1 || number > MAX_BUY_NUMBER) {
            return MallServer.fail("购买数量须在1到" + MAX_BUY_NUMBER + "之间");
        }
        synchronized (data) {
            JsonObject goods = find(goodsId);
            if (goods == null) {
                return MallServer.fail("商品不存在");
            }
            int type = data.goods("pointGoods").contains(goods) ? POINTS
                    : data.goods("upgradeGoods").contains(goods) ? UPGRADE : NORMAL;
            float price = number(goods, "Price");
            float points = number(goods, "Points");
            if (type == POINTS) {
                if (user.Points < points * number) {
                    return MallServer.fail("积分不足");
                }
                data.addPoints(user, -points * number);
            } else {
                if (user.Balance < price * number) {
                    return MallServer.fail("账户余额不足");
                }
                data.changeBalance(user, -price * number, FUND_BUY, "购买商品", true);
            }
            goods.addProperty("SaleCount", (long) number(goods, "SaleCount") + number);
            return MallServer.ok(data.addOrder(user, order(goods, type, number)));
        }
    }

    /** The new order of that goods, as the order list shows it. */
    private static JsonObject order(JsonObject goods, int type, int number) {
        JsonObject order = new JsonObject();
        order.addProperty("GoodsID", id(goods));
        order.addProperty("GoodsName", MallRequest.string(goods, "GoodsName"));
        order.addProperty("GoodsThumbnailUrl", MallRequest.string(goods, "ThumbnailUrl"));
        order.addProperty("GoodsNumber", number);
        order.addProperty("GoodsPrice", number(goods, "Price"));
        order.addProperty("GoodsPoints", number(goods, "Points"));
        order.addProperty("GoodsType", type);
        order.addProperty("GoodsTypeName", type == POINTS ? "积分商品" : type == UPGRADE ? "换购商品" : "普通商品");
        order.addProperty("UpgradeState", type == UPGRADE ? MAY_UPGRADE : NO_UPGRADE);
        order.addProperty("UpgradeStateName", type == UPGRADE ? "可换购" : "不可换购");
        order.addProperty("UpgradeType", 0);
        order.addProperty("UpgradeTypeName", "");
        if (type == UPGRADE) {
            order.addProperty("UpgradeGoodsName", MallRequest.string(goods, "UpgradeGoodsName"));
            order.addProperty("UpgradeGoodsPrice", number(goods, "UpgradePrice"));
            order.addProperty("UpgradeGoodsThumbnailUrl", MallRequest.string(goods, "UpgradeThumbnailUrl"));
            order.add("GoodsHQCode", goods.get("GoodsHQCode"));
        }
        order.addProperty("OrderBuyState", BOUGHT);
        order.addProperty("OrderBuyStateName", "已购买");
        order.addProperty("Freight", freight(goods, number));
        order.addProperty("TotalAmount", type == POINTS ? 0 : MallData.cents(number(goods, "Price") * number));
        order.addProperty("TotalPoints", type == POINTS ? MallData.cents(number(goods, "Points") * number) : 0);
        return order;
    }

    /**
     * The goods' shipping template as the app's count picker computes it: the base price for up to Number
     * pieces, plus AddPrice for each started AddNumber pieces beyond.
     */
    static float freight(JsonObject goods, int number) {
        float base = number(goods, "ShippingTemplatePrice");
        int baseNumber = (int) number(goods, "ShippingTemplateNumber");
        float addPrice = number(goods, "ShippingTemplateAddPrice");
        int addNumber = (int) number(goods, "ShippingTemplateAddNumber");
        if (number <= baseNumber || addPrice <= 0 || addNumber <= 0) {
            return base;
        }
        return base + ((number - baseNumber + addNumber - 1) / addNumber) * addPrice;
    }

    /** The goods of any list with that id, or null; callers hold the data's lock. */
    private JsonObject find(long goodsId) {
        for (String section : new String[]{"goods", "pointGoods", "upgradeGoods"}) {
            for (JsonObject goods : data.goods(section)) {
                if (id(goods) == goodsId) {
                    return goods;
                }
            }
        }
        return null;
    }

    private static long id(JsonObject goods) {
        JsonElement value = MallRequest.get(goods, "GoodsId");
        return value == null ? -1 : value.getAsLong();
    }

    private static float number(JsonObject object, String key) {
        JsonElement value = MallRequest.get(object, key);
        return value == null || !value.isJsonPrimitive() ? 0 : value.getAsFloat();
    }

    private static int intParam(MallRequest request, int i, int otherwise) {
        try {
            return request.param(i).isEmpty() ? otherwise : Integer.parseInt(request.param(i));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static long longParam(MallRequest request, int i) {
        try {
            return Long.parseLong(request.param(i));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
