// Part of the backend stand-in (BackendServer): contracts, ratings, settlements, complaints list, version and help page.
package starlink.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import starlink.backend.BackendServer.Call;
import starlink.backend.BackendServer.Row;
import starlink.backend.BackendServer.User;

import static starlink.backend.BackendServer.kd;
import static starlink.backend.BackendServer.key;
import static starlink.backend.BackendServer.number;
import static starlink.backend.BackendServer.place;
import static starlink.backend.BackendServer.text;

final class ProfileApi {
    private static final long DAY = 24L * 3600 * 1000;
    private static final String[][] EVALUATE = {{"positive", "好评"}, {"moderate", "中评"}, {"negative", "差评"}};

    private final BackendServer server;
    /** Each user's framework contracts (back-office data), made on first use: the effective one first. */
    private final Map<User, List<JsonObject>> frameworks = new HashMap<>();
    /** The entrust contract of each row with an order; its status follows the order. */
    private final Map<Row, JsonObject> entrusts = new HashMap<>();
    /** Each user's settlements, oldest first; completed orders join the open (pending) one. */
    private final Map<User, List<Settlement>> settlements = new HashMap<>();
    private final String pdfUrl;
    private final String helpUrl;
    /** The newest released version; above the app's own (1) unless /admin/version/release says otherwise. */
    private int versionCode = 2;

    /** A statement (对账单) over some of the user's completed orders. */
    private static final class Settlement {
        String settlementId, settlementNo;
        boolean processed;
        final List<Row> rows = new ArrayList<>();
    }

    ProfileApi(BackendServer server) {
        this.server = server;
        pdfUrl = server.serveResource("contract.pdf");
        helpUrl = helpPages();
        server.route("/app/contract/listContract", this::listContract);
        server.route("/app/contract/listEntrustContract", this::listEntrustContract);
        server.route("/app/contract/getContract", this::getContract);
        server.route("/app/contract/getEntrustContract", this::getEntrustContract);
        server.route("/app/comment/list", this::commentList);
        server.route("/app/comment/get", this::commentGet);
        server.route("/app/settlement/list", this::settlementList);
        server.route("/app/settlement/get", this::settlementGet);
        server.route("/app/settlement/confirm", this::settlementConfirm);
        server.route("/app/settlement/getSettlementOrder", this::settlementOrder);
        server.route("/app/complain/list", this::complainList);
        server.route("/app/version/get", this::versionGet);
        server.route("/admin/version/release", this::versionRelease);
    }

    // ---------------------------------------------------------------- contracts

    /** Whether the user holds a framework contract in an effective status (the plan answer's hasContract). */
    boolean hasEffectiveContract(User u) {
        for (JsonObject f : frameworks(u)) {
            if (effective(f)) {
                return true;
            }
        }
        return false;
    }

    private List<JsonObject> frameworks(User u) {
        List<JsonObject> list = frameworks.get(u);
        if (list == null) {
            long now = System.currentTimeMillis();
            list = new ArrayList<>();
            list.add(framework(kd("execution", "执行中"), kd("monthly", "月结"), now - 30 * DAY, now + 335 * DAY));
            list.add(framework(kd("expired", "已过期"), kd("cash", "现结"), now - 400 * DAY, now - 35 * DAY));
            frameworks.put(u, list);
        }
        return list;
    }

    private JsonObject framework(JsonObject status, JsonObject balance, long start, long end) {
        JsonObject f = new JsonObject();
        f.addProperty("contractId", server.newId());
        f.addProperty("contractNo", server.bizNo("KJ"));
        f.add("contractStatus", status);
        f.add("balanceType", balance);
        f.addProperty("signDate", start);
        f.addProperty("expiryStartTime", start);
        f.addProperty("expiryEndTime", end);
        f.addProperty("fileName", "框架合同" + f.get("contractNo").getAsString() + ".pdf");
        f.addProperty("url", pdfUrl);
        return f;
    }

    /** In force: executing or not yet executing, and not past its end. */
    private static boolean effective(JsonObject f) {
        String status = key(f, "contractStatus");
        return (status.equals("execution") || status.equals("nonexecution"))
                && number(f, "expiryEndTime") >= System.currentTimeMillis();
    }

    /** The user's entrust contracts, newest first: one per row with an order, cancelled with the order. */
    private List<JsonObject> entrusts(User u) {
        String frame = "";
        for (JsonObject f : frameworks(u)) {
            if (frame.isEmpty() && effective(f)) {
                frame = f.get("contractNo").getAsString();
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (Row r : server.rows) {
            if (r.owner != u || r.order == null) {
                continue;
            }
            JsonObject e = entrusts.get(r);
            if (e == null) {
                e = new JsonObject();
                e.addProperty("contractId", server.newId());
                e.addProperty("contractNo", server.bizNo("WT"));
                e.addProperty("frameContractNo", frame);
                e.addProperty("orderNo", orderNo(r));
                long signed = (long) number(r.order, "posttime");
                e.addProperty("signDate", signed > 0 ? signed : r.updated);
                e.addProperty("fileName", "委托合同" + e.get("contractNo").getAsString() + ".pdf");
                e.addProperty("url", pdfUrl);
                entrusts.put(r, e);
            }
            boolean cancelled = r.overview.equals("canceled") || r.overview.equals("rejected");
            e.add("contractStatus", cancelled ? kd("cancel", "已取消") : kd("execution", "执行中"));
            list.add(0, e);
        }
        return list;
    }

    /** All, or with part=true the effective (expire=true) or the cancelled/expired (expire=false) ones. */
    private JsonElement listContract(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : frameworks(c.user())) {
            if (!c.param("part").equals("true") || effective(f) == c.param("expire").equals("true")) {
                list.add(f);
            }
        }
        return BackendServer.page(c, list);
    }

    /** As the framework contract list, over the entrust contracts. */
    private JsonElement listEntrustContract(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : entrusts(c.user())) {
            if (!c.param("part").equals("true") || key(e, "contractStatus").equals("execution") == c.param("expire").equals("true")) {
                list.add(e);
            }
        }
        return BackendServer.page(c, list);
    }

    private JsonElement getContract(Call c) {
        return find(frameworks(c.user()), c.need("contractId", "合同ID为空"));
    }

    private JsonElement getEntrustContract(Call c) {
        return find(entrusts(c.user()), c.need("contractId", "合同ID为空"));
    }

    private static JsonObject find(List<JsonObject> contracts, String id) {
        for (JsonObject o : contracts) {
            if (id.equals(text(o, "contractId", ""))) {
                return o;
            }
        }
        throw BackendServer.fail("没有这份合同");
    }

    // ---------------------------------------------------------------- ratings; complaints

    /** The user's ratings (row.comment, saved with the rating), newest first, by evaluate key. */
    private JsonElement commentList(Call c) {
        User u = c.user();
        String evaluate = c.param("evaluate");
        List<JsonObject> list = new ArrayList<>();
        for (Row r : server.rows) {
            if (r.owner == u && r.comment != null) {
                JsonObject vo = comment(r);
                if (evaluate.isEmpty() || evaluate.equals(key(vo, "evaluate"))) {
                    list.add(vo);
                }
            }
        }
        return BackendServer.page(c, newestFirst(list));
    }

    private JsonElement commentGet(Call c) {
        User u = c.user();
        String id = c.need("commentId", "评价ID为空");
        for (Row r : server.rows) {
            if (r.owner == u && r.comment != null && id.equals(commentId(r))) {
                return comment(r);
            }
        }
        throw BackendServer.fail("没有这条评价");
    }

    /** NewCommentVo: the saved rating joined with its order; the saved evaluate key becomes its KD. */
    private JsonObject comment(Row r) {
        JsonObject saved = r.comment;
        JsonObject vo = orderSummary(r, saved);
        vo.addProperty("commentId", commentId(r));
        JsonElement e = saved.get("evaluate");
        String key = e == null || e.isJsonNull() ? "" : e.isJsonObject() ? text(e.getAsJsonObject(), "key", "") : e.getAsString();
        JsonObject evaluate = kd(key, "");
        for (String[] level : EVALUATE) {
            if (level[0].equals(key)) {
                evaluate = kd(key, level[1]);
            }
        }
        vo.add("evaluate", evaluate);
        vo.addProperty("speed", (int) number(saved, "speed"));
        vo.addProperty("service", (int) number(saved, "service"));
        vo.addProperty("proSpirit", (int) number(saved, "proSpirit"));
        return vo;
    }

    private static String commentId(Row r) {
        return r.commentId != null ? r.commentId : text(r.comment, "commentId", "");
    }

    /** The user's complaints (row.complaint, saved with the complaint) as ComplainIdVo, newest first. */
    private JsonElement complainList(Call c) {
        User u = c.user();
        List<JsonObject> list = new ArrayList<>();
        for (Row r : server.rows) {
            if (r.owner == u && r.complaint != null) {
                list.add(orderSummary(r, r.complaint));
            }
        }
        return BackendServer.page(c, newestFirst(list));
    }

    /** What a rating or a complaint shows of its order, with its own remark, photos and time. */
    private JsonObject orderSummary(Row r, JsonObject saved) {
        JsonObject order = r.order != null ? r.order : new JsonObject();
        JsonObject cargo = member(order, "cargo");
        JsonObject vo = new JsonObject();
        vo.addProperty("orderId", r.orderId);
        vo.addProperty("orderNo", orderNo(r));
        vo.addProperty("originName", place(order, "origin"));
        vo.addProperty("destinationName", place(order, "destination"));
        vo.addProperty("cargoName", text(cargo, "cargoName", ""));
        vo.addProperty("weight", number(cargo, "weight"));
        vo.addProperty("quantity", (int) number(cargo, "quantity"));
        vo.addProperty("volume", number(cargo, "volume"));
        vo.addProperty("remark", text(saved, "remark", ""));
        vo.add("imgList", saved.has("imgList") && saved.get("imgList").isJsonArray() ? saved.get("imgList").deepCopy() : new JsonArray());
        long posttime = (long) number(saved, "posttime");
        vo.addProperty("posttime", posttime > 0 ? posttime : r.updated);
        return vo;
    }

    // ---------------------------------------------------------------- settlements

    /**
     * The user's settlements after taking in the completed orders not yet in one: they join the open (pending)
     * settlement, or a new one when all are confirmed.
     */
    private List<Settlement> settlements(User u) {
        List<Settlement> list = settlements.computeIfAbsent(u, k -> new ArrayList<>());
        for (Row r : server.rows) {
            if (r.owner != u || r.order == null || !r.overview.equals("completed") || settled(list, r)) {
                continue;
            }
            Settlement open = list.isEmpty() || list.get(list.size() - 1).processed ? null : list.get(list.size() - 1);
            if (open == null) {
                open = new Settlement();
                open.settlementId = server.newId();
                open.settlementNo = server.bizNo("DZ");
                list.add(open);
            }
            open.rows.add(r);
        }
        return list;
    }

    private static boolean settled(List<Settlement> list, Row r) {
        for (Settlement s : list) {
            if (s.rows.contains(r)) {
                return true;
            }
        }
        return false;
    }

    private Settlement settlement(Call c) {
        String id = c.need("settlementId", "对账单ID为空");
        for (Settlement s : settlements(c.user())) {
            if (s.settlementId.equals(id)) {
                return s;
            }
        }
        throw BackendServer.fail("没有这张对账单");
    }

    /** Newest first, filtered by status key (pending / processed). */
    private JsonElement settlementList(Call c) {
        String status = c.param("status");
        List<JsonObject> list = new ArrayList<>();
        for (Settlement s : settlements(c.user())) {
            JsonObject vo = settlementVo(s);
            if (status.isEmpty() || status.equals(key(vo, "customerSettlementstatus"))) {
                list.add(0, vo);
            }
        }
        return BackendServer.page(c, list);
    }

    private JsonElement settlementGet(Call c) {
        return settlementVo(settlement(c));
    }

    /** Pending → processed, with an order message. */
    private JsonElement settlementConfirm(Call c) {
        Settlement s = settlement(c);
        if (s.processed) {
            throw BackendServer.fail("该对账单已确认");
        }
        s.processed = true;
        server.message(c.user(), "对账单" + s.settlementNo + "已确认对账");
        return new JsonPrimitive(true);
    }

    /** One order's lines in the settlement. */
    private JsonElement settlementOrder(Call c) {
        Settlement s = settlement(c);
        String orderId = c.need("orderId", "订单ID为空");
        for (Row r : s.rows) {
            if (orderId.equals(r.orderId)) {
                return line(r);
            }
        }
        throw BackendServer.fail("该订单不在对账单中");
    }

    /** ReconcilitionVo: the orders' summaries, their dates and the total (Σ order amounts). */
    private JsonObject settlementVo(Settlement s) {
        JsonObject vo = new JsonObject();
        vo.addProperty("settlementId", s.settlementId);
        vo.addProperty("settlementNo", s.settlementNo);
        vo.add("customerSettlementstatus", s.processed ? kd("processed", "已对账") : kd("pending", "待对账"));
        JsonArray orders = new JsonArray();
        double amount = 0;
        long start = Long.MAX_VALUE, end = 0;
        for (Row r : s.rows) {
            JsonObject line = line(r);
            JsonObject o = new JsonObject();
            o.addProperty("orderId", r.orderId);
            o.addProperty("orderNo", orderNo(r));
            o.addProperty("freightCharge", number(line, "freightCharge"));
            o.addProperty("otherCharge", number(line, "otherCharge"));
            o.addProperty("amount", number(line, "amount"));
            orders.add(o);
            amount += number(line, "amount");
            start = Math.min(start, (long) number(line, "posttime"));
            end = Math.max(end, (long) number(line, "posttime"));
        }
        vo.addProperty("orderStartTime", s.rows.isEmpty() ? 0 : start);
        vo.addProperty("orderEndTime", end);
        vo.addProperty("amount", round(amount));
        vo.add("orderList", orders);
        return vo;
    }

    /**
     * SettlementVo of one completed order: actual money = the order's freight total; a container order pays a
     * 50 bill-change fee and every order 2 per ton storage; freightCharge = actualMoney, otherCharge = changeBillFee +
     * changePortFee + demurrage + storageCharge − cargoDamage, amount = freightCharge + otherCharge − havedProceedMoney.
     */
    private JsonObject line(Row r) {
        JsonObject order = r.order;
        JsonObject cargo = member(order, "cargo");
        JsonObject freight = member(order, "freight");
        double weight = number(cargo, "weight");
        int boxes = (int) number(cargo, "boxQuantity");
        double actualMoney = number(freight, "totalAmount");
        double changeBill = boxes > 0 ? 50 : 0, changePort = 0, demurrage = 0, storage = round(weight * 2), damage = 0;
        double proceeded = 0;
        double other = round(changeBill + changePort + demurrage + storage - damage);
        long posttime = (long) number(order, "posttime");

        JsonObject vo = new JsonObject();
        vo.addProperty("orderId", r.orderId);
        vo.addProperty("orderNo", orderNo(r));
        vo.addProperty("cargoName", text(cargo, "cargoName", ""));
        JsonArray names = new JsonArray();
        names.add(text(cargo, "cargoName", ""));
        vo.add("cargoNameList", names);
        copy(order, vo, "transportType");
        copy(order, vo, "transportClause");
        copy(cargo, vo, "boxType");
        vo.addProperty("posttime", posttime > 0 ? posttime : r.posttime);
        vo.addProperty("weight", weight);
        vo.addProperty("quantity", (int) number(cargo, "quantity"));
        vo.addProperty("volume", number(cargo, "volume"));
        vo.addProperty("boxQuantity", boxes);
        vo.addProperty("boxWeight", number(cargo, "boxWeight"));
        vo.addProperty("originName", place(order, "origin"));
        vo.addProperty("destinationName", place(order, "destination"));
        vo.addProperty("price", number(freight, "price"));
        vo.addProperty("boxPrice", number(freight, "boxPrice"));
        vo.addProperty("totalAmount", number(freight, "totalAmount"));
        vo.addProperty("actualWeight", weight);
        vo.addProperty("sentBoxQuantity", boxes);
        vo.addProperty("actualMoney", actualMoney);
        vo.addProperty("changeBillFee", changeBill);
        vo.addProperty("changePortFee", changePort);
        vo.addProperty("demurrage", demurrage);
        vo.addProperty("storageCharge", storage);
        vo.addProperty("cargoDamage", damage);
        vo.addProperty("havedProceedMoney", proceeded);
        vo.addProperty("freightCharge", actualMoney);
        vo.addProperty("otherCharge", other);
        vo.addProperty("amount", round(actualMoney + other - proceeded));
        return vo;
    }

    // ---------------------------------------------------------------- version, help page

    /** VersionVo: the newest version, the text offered with it and where its APK is downloaded from. */
    private JsonElement versionGet(Call c) {
        JsonObject vo = new JsonObject();
        vo.addProperty("versionCode", versionCode);
        vo.addProperty("message", "新版本(版本号" + versionCode + ")已发布，建议更新");
        // An empty zip archive stands in for the APK: it downloads, but it is no package this app would install.
        byte[] apk = new byte[22];
        apk[0] = 'P';
        apk[1] = 'K';
        apk[2] = 5;
        apk[3] = 6;
        vo.addProperty("downloadUrl", server.serve("/files/xinglian-" + versionCode + ".apk", apk));
        return vo;
    }

    /** The back office releases a version: versionCode (a number). */
    private JsonElement versionRelease(Call c) {
        try {
            versionCode = Integer.parseInt(c.need("versionCode", "versionCode为空"));
        } catch (NumberFormatException e) {
            throw BackendServer.fail("versionCode不是数字");
        }
        return new JsonPrimitive(true);
    }

    /** Serves the help pages; the list's entries open the others through the app's nativeObject bridge. */
    private String helpPages() {
        String[][] topics = {
                {"如何下单", "在首页点击“下单”，填写发货地、收货地和货物信息后提交，即可收到报价方案。"},
                {"合同与对账", "在“我的合同”查看框架合同与委托合同；订单完成后会生成对账单，请在“对账单”中核对并确认。"},
                {"投诉与评价", "订单签收后可在运输详情中投诉，完成后可在订单列表中评价，记录可在“我的投诉”和“我的评价”中查看。"},
        };
        StringBuilder list = new StringBuilder(head("帮助与反馈")).append("<ul>\n");
        for (int i = 0; i < topics.length; i++) {
            String url = server.serve("/h5/help" + (i + 1) + ".html",
                    (head(topics[i][0]) + "<h3>" + topics[i][0] + "</h3>\n<p>" + topics[i][1] + "</p>\n</body></html>\n")
                            .getBytes(StandardCharsets.UTF_8));
            list.append("<li><a href=\"javascript:void(0)\" onclick=\"nativeObject.loadWebWithUrl('").append(url)
                    .append("', '").append(topics[i][0]).append("')\">").append(topics[i][0]).append("</a></li>\n");
        }
        list.append("</ul>\n</body></html>\n");
        return server.serve("/h5/list.html", list.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String head(String title) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body>\n";
    }

    // ---------------------------------------------------------------- shared

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        list.sort((a, b) -> Long.compare((long) number(b, "posttime"), (long) number(a, "posttime")));
        return list;
    }

    private static String orderNo(Row r) {
        return r.order != null ? text(r.order, "orderNo", r.bizNo) : r.bizNo;
    }

    private static JsonObject member(JsonObject o, String name) {
        return o.has(name) && o.get(name).isJsonObject() ? o.getAsJsonObject(name) : new JsonObject();
    }

    private static void copy(JsonObject from, JsonObject to, String name) {
        to.add(name, from.has(name) && !from.get(name).isJsonNull() ? from.get(name).deepCopy() : new JsonObject());
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
