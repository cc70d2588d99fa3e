// Part of the backend stand-in (BackendServer): the inquiry, its plans and the order's confirmation.
package starlink.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import starlink.backend.BackendServer.Call;
import starlink.backend.BackendServer.Row;
import starlink.backend.BackendServer.User;

final class InquiryApi {
    private final BackendServer server;

    InquiryApi(BackendServer server) {
        this.server = server;
        server.route("/app/inquiry/send/save", this::save);
        server.route("/app/inquiry/send/submit", this::submit);
        server.route("/app/inquiry/send/get", this::get);
        server.route("/app/inquiry/choose/listPlan", this::listPlan);
        server.route("/app/inquiry/choose/detail", this::planDetail);
        server.route("/app/order/detail", this::detail);
        server.route("/app/order/confirm", this::confirm);
    }

    /** The row of the form's inquiry, else of its booking. */
    private Row rowOf(User u, JsonObject form) {
        String inquiryId = BackendServer.text(form, "inquiryId", "");
        return inquiryId.isEmpty() ? server.row(u, "bookingId", BackendServer.text(form, "bookingId", ""))
                : server.row(u, "inquiryId", inquiryId);
    }

    /** The inquiry on its booking's row (pending/send); addresses marked common go into the address book. */
    private JsonElement save(Call c) {
        User u = c.user();
        JsonObject form = c.body();
        Row r = rowOf(u, form);
        if (r.inquiryId == null) {
            r.inquiryId = server.newId();
        }
        form.addProperty("inquiryId", r.inquiryId);
        form.addProperty("bookingId", r.bookingId);
        form.addProperty("bizNo", r.bizNo);
        form.addProperty("uid", u.uid);
        form.addProperty("posttime", System.currentTimeMillis());
        r.inquiry = form;
        String[][] places = {{"origin", "send"}, {"destination", "receive"}};
        for (String[] p : places) {
            JsonObject a = form.has(p[0]) && form.get(p[0]).isJsonObject() ? form.getAsJsonObject(p[0]) : null;
            if (a != null && a.has("commonAddress") && a.get("commonAddress").getAsBoolean()
                    && BackendServer.text(a, "addressId", "").isEmpty()) {
                server.booking.addAddress(u, a, p[1]);
            }
        }
        server.advance(r, "pending", "send", "询价单" + r.bizNo + "已保存，待提交");
        return new JsonPrimitive(r.inquiryId);
    }

    /** The inquiry submitted; its plans are computed now (the back office's part) and the row waits on pending/plan. */
    private JsonElement submit(Call c) {
        User u = c.user();
        JsonObject form = c.body();
        Row r = server.row(u, "inquiryId", BackendServer.text(form, "inquiryId", ""));
        for (String id : new String[]{"inquiryId", "bookingId", "bizNo", "uid", "posttime"}) {
            form.add(id, r.inquiry.get(id));
        }
        r.inquiry = form;
        r.plans.clear();
        for (int level = 0; level < 3; level++) {
            r.plans.add(server.plan(form, level));
        }
        server.advance(r, "pending", "plan", "询价单" + r.bizNo + "已提交，运输方案已制定");
        return new JsonPrimitive(r.bizNo);
    }

    private JsonElement get(Call c) {
        return server.row(c.user(), "inquiryId", c.need("inquiryId", "inquiryId为空")).inquiry;
    }

    /** The plans made at submit; none before. */
    private JsonElement listPlan(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject p : server.row(c.user(), "inquiryId", c.need("inquiryId", "inquiryId为空")).plans) {
            list.add(p);
        }
        return list;
    }

    /** One plan of the user's inquiries in full, as stored at submit. */
    private JsonElement planDetail(Call c) {
        User u = c.user();
        String planId = c.need("planId", "planId为空");
        for (Row r : server.rows) {
            for (JsonObject p : r.plans) {
                if (r.owner == u && planId.equals(BackendServer.text(p, "planId", ""))) {
                    return p;
                }
            }
        }
        throw BackendServer.fail("方案不存在");
    }

    /** The plan of the row with this id, else a refusal. */
    static JsonObject plan(Row r, String planId) {
        for (JsonObject p : r.plans) {
            if (BackendServer.text(p, "planId", "").equals(planId)) {
                return p;
            }
        }
        throw BackendServer.fail("方案不存在");
    }

    /** The order to be: the inquiry with the plan's transport, dates, fees and prices. */
    private JsonObject order(User u, Row r, JsonObject plan) {
        JsonObject inquiry = r.inquiry;
        JsonObject o = new JsonObject();
        o.addProperty("inquiryId", r.inquiryId);
        o.add("planId", plan.get("planId"));
        o.addProperty("uid", u.uid);
        for (String f : new String[]{"origin", "destination", "customer", "receiver", "releaseCargoType", "remark", "otherServiceList"}) {
            if (inquiry.has(f)) {
                o.add(f, inquiry.get(f));
            }
        }
        o.add("transportType", plan.get("transportType"));
        o.add("transportClause", plan.get("transportClause"));
        o.add("deliverDate", plan.get("planDeliverDate"));
        o.add("arriveDate", plan.get("planArriveDate"));
        o.add("totalDay", plan.get("totalDay"));
        o.add("planFeeTypeList", plan.get("planFeeTypeList"));
        JsonObject cargo = new JsonObject();
        for (String f : new String[]{"cargoName", "brand", "grade", "spec", "boxType", "boxQuantity", "boxWeight", "weight",
                "quantity", "volume", "specialType", "worth", "remark"}) {
            if (inquiry.has(f)) {
                cargo.add(f, inquiry.get(f));
            }
        }
        o.add("cargo", cargo);
        JsonObject freight = new JsonObject();
        freight.add("price", plan.get("profitTonTotalAmount"));
        freight.add("boxPrice", plan.get("profitBoxPriceTotalAmount"));
        freight.add("totalAmount", plan.get("profitTotalAmount"));
        freight.add("priceType", BackendServer.kd("ton", "按吨"));
        o.add("freight", freight);
        o.addProperty("hasContract", server.profile.hasEffectiveContract(u));
        return o;
    }

    private JsonElement detail(Call c) {
        User u = c.user();
        Row r = server.row(u, "inquiryId", c.need("inquiryId", "inquiryId为空"));
        return order(u, r, plan(r, c.param("planId")));
    }

    /** The order made from the chosen plan; the row waits on audit. */
    private JsonElement confirm(Call c) {
        User u = c.user();
        Row r = server.row(u, "inquiryId", c.need("inquiryId", "inquiryId为空"));
        if (!(r.overview.equals("pending") && "plan".equals(r.pending)) && !r.overview.equals("rejected")) {
            throw BackendServer.fail("订单" + r.bizNo + "已下单，不能再确认");
        }
        JsonObject o = order(u, r, plan(r, c.param("planId")));
        if (r.orderId == null) {
            r.orderId = server.newId();
        }
        r.planId = c.param("planId");
        o.addProperty("orderId", r.orderId);
        o.addProperty("orderNo", r.bizNo);
        o.addProperty("posttime", System.currentTimeMillis());
        r.order = o;
        server.advance(r, "audit", null, "订单" + r.bizNo + "已提交，等待审核");
        System.out.println("[backend] order " + r.bizNo + " awaits review: orderId=" + r.orderId);
        return new JsonPrimitive(r.bizNo);
    }
}
