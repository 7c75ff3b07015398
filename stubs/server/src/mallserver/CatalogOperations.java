/*
 * Stand-in for the backend's catalog operations (part of the mall server stand-in, see MallServer).
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Operations that read the seeded catalog and need no login: APP_SETTING (HqSettingResultContentEntity),
 * GET_BANNER (BannerResultContentEntity) and CATEGORIES_GOODS (UpgradeGoodsCategoryResultContent).
 */
public class CatalogOperations {
    private final MallData data;

    public CatalogOperations(MallData data) {
        this.data = data;
    }

    public void register(MallServer server) {
        server.on("APP_SETTING", request -> MallServer.ok(data.seedObject("appSetting")));
        server.on("GET_BANNER", this::banner);
        server.on("CATEGORIES_GOODS", request -> MallServer.ok(rows(data.seedList("goodsCategories"))));
    }

    /** paramters ["type", "1"]: the banners of that EnumBanner value. */
    private JsonObject banner(MallRequest request) {
        JsonObject banners = data.seedObject("banners");
        JsonArray rows = banners.has(request.param(0)) ? banners.getAsJsonArray(request.param(0)) : new JsonArray();
        return MallServer.ok(rows(rows));
    }

    /** The content of a list result: {"rows":[...],"total":n}. */
    static JsonObject rows(JsonArray rows) {
        JsonObject content = new JsonObject();
        content.add("rows", rows);
        content.addProperty("total", rows.size());
        return content;
    }

    /** One page (from 1) of a list result: {"rows":[that page],"total":all,"limit":size}; a page past the end is empty. */
    static JsonObject page(List<JsonObject> all, int page, int size) {
        JsonArray rows = new JsonArray();
        for (int i = Math.max(page - 1, 0) * size; i < all.size() && rows.size() < size; i++) {
            rows.add(all.get(i));
        }
        JsonObject content = rows(rows);
        content.addProperty("total", all.size());
        content.addProperty("limit", size);
        return content;
    }
}
