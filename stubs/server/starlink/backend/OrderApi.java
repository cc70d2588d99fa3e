// Part of the backend stand-in (BackendServer): orders, transit, complaints, ratings, uploads, and the back office's admin path.
package starlink.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import starlink.backend.BackendServer.Call;
import starlink.backend.BackendServer.Row;
import starlink.backend.BackendServer.Upload;
import starlink.backend.BackendServer.User;

final class OrderApi {
    private final BackendServer server;

    OrderApi(BackendServer server) {
        this.server = server;
        server.route("/app/complain/uploadPhotos", this::uploadPhotos);
        server.route("/admin/order/advance", this::advance);
        server.route("/app/order/list", this::list);
        server.route("/app/order/search", this::search);
        server.route("/app/order/cancel", this::cancel);
        server.route("/app/order/delete", this::delete);
        server.route("/app/order/get", this::get);
        server.route("/app/order/transit/detail/path", this::path);
        server.route("/app/order/transit/detail/track", this::track);
        server.route("/app/order/transit/detail/sign", this::sign);
        server.route("/app/complain/save", this::complain);
        server.route("/app/comment/save", this::comment);
    }

    /** Keeps each file part and answers the URLs that serve them back, in order. */
    private JsonElement uploadPhotos(Call c) {
        c.user();
        if (c.files.isEmpty()) {
            throw BackendServer.fail("没有上传图片");
        }
        JsonArray urls = new JsonArray();
        for (Upload f : c.files) {
            String name = f.filename.toLowerCase().endsWith(".png") ? ".png" : ".jpg";
            urls.add(server.serve("/files/upload/" + server.newId() + name, f.bytes));
        }
        return urls;
    }

    /**
     * The back office's part, another program: `orderId` and `to`. Review takes an order in audit to deliver,
     * rejected or rebut; then deliver → transit → completed. Any other step is refused.
     */
    private JsonElement advance(Call c) {
        String id = c.need("orderId", "orderId为空"), to = c.param("to");
        for (Row r : server.rows) {
            if (!id.equals(r.orderId)) {
                continue;
            }
            String step = r.overview + ">" + to;
            String text = step.equals("audit>deliver") ? "审核通过，待运输"
                    : step.equals("audit>rejected") ? "审核不通过，请重新选择方案"
                    : step.equals("audit>rebut") ? "被驳回，请修改询价单"
                    : step.equals("deliver>transit") ? "已开始运输"
                    : step.equals("transit>completed") ? "已完成" : null;
            if (text == null) {
                throw BackendServer.fail("订单状态不能从" + r.overview + "变为" + to);
            }
            server.advance(r, to, null, "订单" + r.bizNo + text);
            return new JsonPrimitive(true);
        }
        throw BackendServer.fail("没有这个订单");
    }

    // ---------------------------------------------------------------- orders and transit

    private static final Map<String, String> OVERVIEW = new HashMap<>();
    private static final Map<String, String> PENDING = new HashMap<>();

    static {
        String[][] overview = {{"pending", "待下单"}, {"audit", "待审核"}, {"rejected", "审核不通过"}, {"deliver", "待运输"},
                {"transit", "运输中"}, {"completed", "已完成"}, {"canceled", "已取消"}, {"rebut", "驳回"}};
        for (String[] kd : overview) {
            OVERVIEW.put(kd[0], kd[1]);
        }
        String[][] pending = {{"booking", "预下单"}, {"send", "待寄送"}, {"plan", "待选方案"}, {"finish", "已下单"}};
        for (String[] kd : pending) {
            PENDING.put(kd[0], kd[1]);
        }
    }

    /** The user's rows of one overview status (all when none is asked), newest first, paged. */
    private JsonElement list(Call c) {
        String status = c.param("overviewStatus");
        return page(c, r -> status.isEmpty() || status.equals(r.overview));
    }

    /** Rows whose order number, cargo name or places hold the keyword. */
    private JsonElement search(Call c) {
        String keyword = c.need("keyword", "搜索字段不能为空");
        return page(c, r -> {
            JsonObject o = listItem(r);
            for (String f : new String[]{"bizNo", "cargoName", "originName", "destinationName"}) {
                if (BackendServer.text(o, f, "").contains(keyword)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** {nextPage, list} of the user's rows that pass, newest update first, page pageId of size rows. */
    private JsonObject page(Call c, Predicate<Row> pass) {
        User u = c.user();
        List<Row> found = new ArrayList<>();
        for (int i = server.rows.size() - 1; i >= 0; i--) {
            if (server.rows.get(i).owner == u && pass.test(server.rows.get(i))) {
                found.add(server.rows.get(i));
            }
        }
        found.sort((a, b) -> Long.compare(b.updated, a.updated)); // stable: of rows updated at once, the newer first
        List<JsonObject> items = new ArrayList<>();
        for (Row r : found) {
            items.add(listItem(r));
        }
        return BackendServer.page(c, items);
    }

    /** The overview row: figures from the order once there is one, else from the inquiry, else from the booking. */
    private JsonObject listItem(Row r) {
        JsonObject src = r.order != null ? r.order : r.inquiry != null ? r.inquiry : r.booking;
        JsonObject cargo = src.has("cargo") && src.get("cargo").isJsonObject() ? src.getAsJsonObject("cargo") : src;
        JsonObject freight = r.order != null && r.order.has("freight") ? r.order.getAsJsonObject("freight") : new JsonObject();
        JsonObject o = new JsonObject();
        o.addProperty("bookingId", r.bookingId);
        o.addProperty("inquiryId", r.inquiryId);
        o.addProperty("orderId", r.orderId);
        o.addProperty("bizNo", r.bizNo);
        o.addProperty("uid", r.owner.uid);
        o.addProperty("posttime", r.posttime);
        o.add("overviewStatus", BackendServer.kd(r.overview, OVERVIEW.get(r.overview)));
        if (r.pending != null) {
            o.add("pendingStatus", BackendServer.kd(r.pending, PENDING.get(r.pending)));
        }
        o.addProperty("originName", BackendServer.place(src, "origin"));
        o.addProperty("destinationName", BackendServer.place(src, "destination"));
        o.addProperty("cargoName", BackendServer.text(cargo, "cargoName", ""));
        o.addProperty("quantity", (int) BackendServer.number(cargo, "quantity"));
        o.addProperty("weight", BackendServer.number(cargo, "weight"));
        o.addProperty("volume", BackendServer.number(cargo, "volume"));
        o.addProperty("boxQuantity", (int) BackendServer.number(cargo, "boxQuantity"));
        o.addProperty("boxWeight", BackendServer.number(cargo, "boxWeight"));
        o.addProperty("price", BackendServer.number(freight, "price"));
        o.addProperty("boxPrice", BackendServer.number(freight, "boxPrice"));
        o.addProperty("totalAmount", BackendServer.number(freight, "totalAmount"));
        JsonObject receiver = src.has("receiver") && src.get("receiver").isJsonObject() ? src.getAsJsonObject("receiver") : new JsonObject();
        o.addProperty("receiveCompanyName", BackendServer.text(receiver, "companyName", ""));
        o.addProperty("commentId", r.commentId);
        return o;
    }

    /** Only a pending booking or a pending send may be cancelled. */
    private JsonElement cancel(Call c) {
        Row r = server.row(c.user(), "bookingId", c.need("bookingId", "bookingId为空"));
        if (!r.overview.equals("pending") || !("booking".equals(r.pending) || "send".equals(r.pending))) {
            throw BackendServer.fail("订单" + OVERVIEW.get(r.overview) + "，不能取消");
        }
        server.advance(r, "canceled", r.pending, "订单" + r.bizNo + "已取消");
        return new JsonPrimitive(true);
    }

    /** A cancelled row goes, with all that hangs on it. */
    private JsonElement delete(Call c) {
        Row r = server.row(c.user(), "bookingId", c.need("bookingId", "bookingId为空"));
        if (!r.overview.equals("canceled")) {
            throw BackendServer.fail("只能删除已取消的订单");
        }
        server.rows.remove(r);
        return new JsonPrimitive(true);
    }

    /** The row of the user's order named by the orderId parameter. */
    private Row order(Call c) {
        Row r = server.row(c.user(), "orderId", c.need("orderId", "orderId为空"));
        if (r.order == null) {
            throw BackendServer.fail("没有这个订单");
        }
        return r;
    }

    /** The order as confirmed, with its current overview status. */
    private JsonElement get(Call c) {
        Row r = order(c);
        JsonObject o = r.order.deepCopy();
        o.add("overviewStatus", BackendServer.kd(r.overview, OVERVIEW.get(r.overview)));
        return o;
    }

    /** The stations of the chosen plan. */
    private JsonElement path(Call c) {
        Row r = order(c);
        JsonObject o = new JsonObject();
        o.add("stationList", InquiryApi.plan(r, r.planId).get("stationList").deepCopy());
        return o;
    }

    /** Services the stand-in shows at each kind of station (StationServiceOfferType keys). */
    private static final String[][][] SERVICES = {
            {{"TRAILER_ORIGINAL", "起运拖车"}, {"TALLY", "理货"}},
            {{"STEVEDORING", "装卸"}},
            {{"TRAILER_DESTINATION", "送货"}}};

    /**
     * per station of the chosen plan, its services with a percent that follows the order's state (nothing done
     * before transit; in transit the origin done, stations between half, the destination not yet; all done once
     * completed) and rows of figures computed from the cargo at that percent.
     */
    private JsonElement track(Call c) {
        Row r = order(c);
        JsonObject cargo = r.order.has("cargo") ? r.order.getAsJsonObject("cargo") : new JsonObject();
        double weight = BackendServer.number(cargo, "weight");
        int boxes = (int) BackendServer.number(cargo, "boxQuantity");
        JsonArray stations = InquiryApi.plan(r, r.planId).getAsJsonArray("stationList").deepCopy();
        for (JsonElement e : stations) {
            JsonObject s = e.getAsJsonObject();
            String type = BackendServer.key(s, "type");
            int kind = type.equals("origin") ? 0 : type.equals("destination") ? 2 : 1;
            double done = r.overview.equals("completed") ? 1 : r.overview.equals("transit") ? (2 - kind) / 2.0 : 0;
            long date = (long) BackendServer.number(s, "arrivalTime");
            JsonArray services = new JsonArray();
            for (String[] service : SERVICES[kind]) {
                JsonArray rows = new JsonArray();
                rows.add(wayview("已发箱数", Math.round(boxes * done)));
                if (kind == 2) {
                    rows.add(wayview("剩余箱数", boxes - Math.round(boxes * done)));
                    rows.add(wayview("到港日期", date));
                } else {
                    rows.add(wayview("已发重量", Math.round(weight * done * 100) / 100.0));
                    rows.add(wayview(kind == 0 ? "发货日期" : "中转日期", date));
                }
                JsonObject o = new JsonObject();
                o.add("service", BackendServer.kd(service[0], service[1]));
                o.addProperty("percent", done * 100);
                o.addProperty("isopen", false);
                o.add("wayviewList", rows);
                services.add(o);
            }
            s.add("serviceTransportList", services);
        }
        JsonObject o = new JsonObject();
        o.add("stationList", stations);
        return o;
    }

    private static JsonObject wayview(String title, Number value) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("value", value);
        return o;
    }

    /**
     * once the order is completed, the cargo as signed for (all of it, nothing damaged), the two sign photos
     * the stand-in serves, and the complaint entry until a complaint is made; before that, nothing signed.
     */
    private JsonElement sign(Call c) {
        Row r = order(c);
        boolean completed = r.overview.equals("completed");
        JsonObject cargo = r.order.has("cargo") ? r.order.getAsJsonObject("cargo") : new JsonObject();
        JsonObject o = new JsonObject();
        o.addProperty("totalDay", completed ? (int) BackendServer.number(r.order, "totalDay") : 0);
        o.addProperty("actualQuantity", completed ? (int) BackendServer.number(cargo, "quantity") : 0);
        o.addProperty("actualWeight", completed ? BackendServer.number(cargo, "weight") : 0);
        o.addProperty("sentBoxQuantity", completed ? (int) BackendServer.number(cargo, "boxQuantity") : 0);
        for (String none : new String[]{"lackQuantity", "brokenQuantity", "brokenShortWeight", "wetQuantity", "dirtyQuantity"}) {
            o.addProperty(none, 0);
        }
        JsonArray photos = new JsonArray();
        if (completed) {
            photos.add(server.serveResource("sign-1.png"));
            photos.add(server.serveResource("sign-2.png"));
        }
        o.add("signList", photos);
        o.addProperty("complainId", r.complainId);
        o.addProperty("complainBtn", completed && r.complainId == null);
        return o;
    }

    /** The order's figures that a complaint or a comment keeps beside its own (for the lists that show them). */
    private JsonObject about(Row r) {
        JsonObject item = listItem(r);
        JsonObject o = new JsonObject();
        o.addProperty("orderId", r.orderId);
        o.addProperty("orderNo", BackendServer.text(r.order, "orderNo", r.bizNo));
        for (String f : new String[]{"cargoName", "weight", "quantity", "volume", "originName", "destinationName"}) {
            o.add(f, item.get(f));
        }
        o.addProperty("posttime", System.currentTimeMillis());
        return o;
    }

    /** One complaint about a completed order, with its photos and text. */
    private JsonElement complain(Call c) {
        JsonObject b = c.body();
        Row r = server.row(c.user(), "orderId", BackendServer.text(b, "orderId", ""));
        if (!r.overview.equals("completed") || r.complainId != null) {
            throw BackendServer.fail("该订单不能投诉");
        }
        JsonObject o = about(r);
        r.complainId = server.newId();
        o.addProperty("complainId", r.complainId);
        o.add("imgList", b.has("imgList") ? b.get("imgList") : new JsonArray());
        o.addProperty("remark", BackendServer.text(b, "remark", ""));
        r.complaint = o;
        server.message(r.owner, "订单" + r.bizNo + "的投诉已提交");
        return new JsonPrimitive(r.complainId);
    }

    /** One rating of a completed order; its commentId hides the rating button. */
    private JsonElement comment(Call c) {
        JsonObject b = c.body();
        Row r = server.row(c.user(), "orderId", BackendServer.text(b, "orderId", ""));
        if (!r.overview.equals("completed") || r.commentId != null) {
            throw BackendServer.fail("该订单不能评价");
        }
        JsonObject o = about(r);
        r.commentId = server.newId();
        o.addProperty("commentId", r.commentId);
        o.add("imgList", b.has("imgList") ? b.get("imgList") : new JsonArray());
        o.addProperty("remark", BackendServer.text(b, "remark", ""));
        o.addProperty("evaluate", BackendServer.text(b, "evaluate", "positive"));
        for (String score : new String[]{"speed", "service", "proSpirit"}) {
            o.addProperty(score, (int) BackendServer.number(b, score));
        }
        r.comment = o;
        server.message(r.owner, "订单" + r.bizNo + "已评价");
        return new JsonPrimitive(r.commentId);
    }
}
