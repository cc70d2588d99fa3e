// Part of the backend stand-in (BackendServer): home, and the messages and notices.
package starlink.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * System notices are back-office data: a few seeded here, newest first, each with a cover image this server
 * serves. The system property "starlink.notices" (0–3, default 3) says how many of them are published.
 */
final class MessagesApi {
    private static final long DAY = 24L * 3600 * 1000;
    private static final String[][] SEED = {
            {"春节期间运输安排", "<p>春节期间各线路<b>照常发运</b>，部分港口作业时间有调整。</p><p>请提前三天下单。</p>", "notice-orange.png"},
            {"新增沿海航线", "<p>新开通<b>华东至华南</b>沿海航线，每周两班。</p>", "notice-blue.png"},
            {"平台服务升级通知", "<p>订单跟踪已支持查看<b>各站点</b>的作业进度。</p>", "notice-green.png"},
    };

    private final BackendServer server;
    /** The published notices, newest first: noticeId, title, content (HTML), coverUrl, posttime. */
    private final List<JsonObject> notices = new ArrayList<>();
    /** The noticeIds each user has read, by uid. */
    private final Map<Long, Set<String>> read = new HashMap<>();

    MessagesApi(BackendServer server) {
        this.server = server;
        int published = Math.min(SEED.length, Integer.getInteger("starlink.notices", SEED.length));
        long now = System.currentTimeMillis();
        for (int i = 0; i < published; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("noticeId", server.newId());
            n.addProperty("title", SEED[i][0]);
            n.addProperty("content", SEED[i][1]);
            n.addProperty("coverUrl", server.serveResource(SEED[i][2]));
            n.addProperty("posttime", now - (i + 1) * DAY);
            notices.add(n);
        }
        server.route("/app/home/get", this::home);
        server.route("/app/message/count", this::count);
        server.route("/app/message/orderList", this::orderList);
        server.route("/app/message/systemList", this::systemList);
        server.route("/app/message/getSystem", this::getSystem);
    }

    /** The notices with a cover as banners, the user's rows in transit and all the user's rows. */
    private JsonElement home(BackendServer.Call c) {
        BackendServer.User u = c.user();
        JsonArray banners = new JsonArray();
        for (JsonObject n : notices) {
            String cover = BackendServer.text(n, "coverUrl", "");
            if (!cover.isEmpty()) {
                JsonObject b = new JsonObject();
                b.addProperty("noticeId", n.get("noticeId").getAsString());
                b.addProperty("url", cover);
                banners.add(b);
            }
        }
        int transit = 0, all = 0;
        for (BackendServer.Row r : server.rows) {
            if (r.owner == u) {
                all++;
                if (r.overview.equals("transit")) {
                    transit++;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("bannerList", banners);
        o.addProperty("controlCount", transit);
        o.addProperty("orderCount", all);
        return o;
    }

    /** The unread notices and order messages. */
    private JsonElement count(BackendServer.Call c) {
        BackendServer.User u = c.user();
        JsonObject o = new JsonObject();
        o.addProperty("systemCount", unreadNotices(u));
        o.addProperty("orderCount", unreadOrderMessages(u));
        return o;
    }

    /** The user's order messages, newest first; those returned are read from now on. */
    private JsonElement orderList(BackendServer.Call c) {
        BackendServer.User u = c.user();
        JsonObject page = BackendServer.page(c, u.messages);
        for (JsonElement e : page.getAsJsonArray("list")) {
            JsonObject m = e.getAsJsonObject();
            m.addProperty("read", true);
        }
        return page;
    }

    /** The notices without their content, newest first. */
    private JsonElement systemList(BackendServer.Call c) {
        c.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : notices) {
            JsonObject row = n.deepCopy();
            row.remove("content");
            rows.add(row);
        }
        return BackendServer.page(c, rows);
    }

    /** One notice in full; it is read by this user from now on. */
    private JsonElement getSystem(BackendServer.Call c) {
        BackendServer.User u = c.user();
        String id = c.need("noticeId", "消息编号为空");
        for (JsonObject n : notices) {
            if (n.get("noticeId").getAsString().equals(id)) {
                read.computeIfAbsent(u.uid, k -> new HashSet<>()).add(id);
                return n;
            }
        }
        throw BackendServer.fail("消息不存在");
    }

    /** The unread system notices and order messages together, as profile/get's totalMessage. */
    int unread(BackendServer.User u) {
        return unreadNotices(u) + unreadOrderMessages(u);
    }

    private int unreadNotices(BackendServer.User u) {
        Set<String> seen = read.getOrDefault(u.uid, new HashSet<>());
        int n = 0;
        for (JsonObject notice : notices) {
            if (!seen.contains(notice.get("noticeId").getAsString())) {
                n++;
            }
        }
        return n;
    }

    private static int unreadOrderMessages(BackendServer.User u) {
        int n = 0;
        for (JsonObject m : u.messages) {
            if (!m.get("read").getAsBoolean()) {
                n++;
            }
        }
        return n;
    }
}
