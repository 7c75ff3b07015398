/*
 * Stand-in for the backend's notice operations (part of the mall server stand-in, see MallServer).
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Notice operations over the seeded notices (items with Id, Type, Pop, Title, PublishTime, Content):
 * POPS_CONTENT (a list of NoticeContentItemResultEntity), NOTICE_LIST and NOTICE_CONTENT, each for a logged-in
 * user, read the published notices this class keeps, seeded from them.
 */
public class NoticeOperations {
    private final MallData data;
    /** NOTICE_LIST page size. */
    static final int PAGE_SIZE = 10;
    /** The published notices (NOTICE_LIST, NOTICE_CONTENT), seeded, in publishing order. */
    private final List<JsonObject> notices = new ArrayList<>();

    public NoticeOperations(MallData data) {
        this.data = data;
        for (JsonElement notice : data.seedList("notices")) {
            notices.add(notice.getAsJsonObject());
        }
    }

    public void register(MallServer server) {
        server.on("POPS_CONTENT", server.loggedIn((request, user) -> pops(request)));
        server.on("NOTICE_LIST", server.loggedIn((request, user) -> list(request)));
        server.on("NOTICE_CONTENT", server.loggedIn((request, user) -> content(request)));
    }

    /** Paramters ["type"]: the notices of that type marked to pop up after a login, as [{Title, Content}]. */
    private synchronized JsonObject pops(MallRequest request) {
        JsonArray pops = new JsonArray();
        for (JsonObject notice : notices) {
            if (MallRequest.string(notice, "Type").equals(request.param(0)) && notice.get("Pop").getAsBoolean()) {
                JsonObject pop = new JsonObject();
                pop.add("Title", notice.get("Title"));
                pop.add("Content", notice.get("Content"));
                pops.add(pop);
            }
        }
        return MallServer.ok(pops);
    }

    /**
     * Paramters ["type", page]: one page (from 1, PAGE_SIZE rows) of the notices of that type, newest first,
     * as NoticeListResultContentEntity {rows, total, limit}.
     */
    private synchronized JsonObject list(MallRequest request) {
        int page;
        try {
            page = Integer.parseInt(request.param(1));
        } catch (NumberFormatException e) {
            page = 0;
        }
        if (page < 1) {
            return MallServer.fail("页码错误");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject notice : notices) {
            if (MallRequest.string(notice, "Type").equals(request.param(0))) {
                rows.add(0, notice);
            }
        }
        return MallServer.ok(CatalogOperations.page(rows, page, PAGE_SIZE));
    }

    /** Paramters [id]: that notice as NoticeContentItemResultEntity {Title, Content}. */
    private synchronized JsonObject content(MallRequest request) {
        for (JsonObject notice : notices) {
            if (MallRequest.string(notice, "Id").equals(request.param(0))) {
                JsonObject item = new JsonObject();
                item.add("Title", notice.get("Title"));
                item.add("Content", notice.get("Content"));
                return MallServer.ok(item);
            }
        }
        return MallServer.fail("公告不存在");
    }

    /** Publishes a notice of the type (no popup) at the current time, as the back office does; returns it. */
    public synchronized JsonObject publish(String type, String title, String content) {
        long id = 1;
        for (JsonObject notice : notices) {
            id = Math.max(id, notice.get("Id").getAsLong() + 1);
        }
        JsonObject notice = new JsonObject();
        notice.addProperty("Id", id);
        notice.addProperty("Type", type);
        notice.addProperty("Pop", false);
        notice.addProperty("Title", title);
        notice.addProperty("PublishTime", MallData.now());
        notice.addProperty("Content", content);
        notices.add(notice);
        return notice;
    }

    /** Withdraws every notice, as the back office does (a mall with no notices). */
    public synchronized void clear() {
        notices.clear();
    }
}
