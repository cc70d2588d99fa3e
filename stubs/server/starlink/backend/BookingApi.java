// Part of the backend stand-in (BackendServer): booking and quotes, the address book and history addresses, the catalogues.
package starlink.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import starlink.backend.BackendServer.Call;
import starlink.backend.BackendServer.Row;
import starlink.backend.BackendServer.User;

final class BookingApi {
    private final BackendServer server;

    BookingApi(BackendServer server) {
        this.server = server;
        server.route("/app/inquiry/booking/save", this::save);
        server.route("/app/inquiry/booking/get", this::get);
        server.route("/app/inquiry/booking/getBookingEnum", this::bookingEnum);
        server.route("/app/inquiry/booking/getAddressList", this::regions);
        server.route("/app/inquiry/history/list", this::quotes);
        server.route("/app/inquiry/history/detail", this::quote);
        server.route("/app/customer/address/list", this::addresses);
        server.route("/app/customer/address/save", this::saveAddress);
        server.route("/app/customer/address/delete", this::deleteAddress);
        server.route("/enum/addressType", this::addressTypes);
        server.route("/app/history/address/list", this::historyAddresses);
    }

    /** The booking under the token's user, its overview row (pending/booking) and its quotes. */
    private JsonElement save(Call c) {
        User u = c.user();
        JsonObject b = c.body();
        Row r = new Row(u, server.newId(), server.bizNo("B"));
        r.posttime = r.updated = System.currentTimeMillis();
        b.addProperty("bookingId", r.bookingId);
        b.addProperty("bookingNo", r.bizNo);
        b.addProperty("uid", u.uid);
        b.addProperty("posttime", r.posttime);
        r.booking = b;
        for (int level = 0; level < 3; level++) {
            r.quotes.add(server.plan(b, level));
        }
        server.rows.add(r);
        server.message(u, "预下单" + r.bizNo + "已提交，报价方案已生成");
        return new JsonPrimitive(r.bookingId);
    }

    /** The booking as saved. */
    private JsonElement get(Call c) {
        return server.row(c.user(), "bookingId", c.need("bookingId", "bookingId为空")).booking;
    }

    /**
     * Adds an address (AddressVO or CustomerAddressForm JSON) to the user's address book as an EmployeeAddressVO of
     * this type, unless an identical one is there; answers the stored one.
     */
    JsonObject addAddress(User u, JsonObject address, String type) {
        for (JsonObject a : u.addresses) {
            if (BackendServer.key(a, "addressType").equals(type) && same(a, address)) {
                return a;
            }
        }
        JsonObject a = address.deepCopy();
        a.addProperty("addressId", server.newId());
        a.addProperty("uid", u.uid);
        a.addProperty("posttime", System.currentTimeMillis());
        a.add("addressType", BackendServer.kd(type, type.equals("send") ? "发货地址" : "收货地址"));
        u.addresses.add(0, a);
        return a;
    }

    /** The places of the user's bookings and inquiries (origin: send, destination: receive), newest first, each once. */
    List<JsonObject> history(User u, String type) {
        List<JsonObject> found = new ArrayList<>();
        String member = type.equals("receive") ? "destination" : "origin";
        for (int i = server.rows.size() - 1; i >= 0; i--) {
            Row r = server.rows.get(i);
            for (JsonObject source : new JsonObject[]{r.inquiry, r.booking}) {
                if (r.owner != u || source == null || !source.has(member) || !source.get(member).isJsonObject()) {
                    continue;
                }
                JsonObject a = source.getAsJsonObject(member);
                boolean seen = false;
                for (JsonObject f : found) {
                    seen |= same(f, a);
                }
                if (!seen) {
                    found.add(a);
                }
            }
        }
        return found;
    }

    private static boolean same(JsonObject a, JsonObject b) {
        for (String f : new String[]{"province", "city", "county", "detailAddress", "contactName", "phoneNumber"}) {
            if (!BackendServer.text(a, f, "").equals(BackendServer.text(b, f, ""))) {
                return false;
            }
        }
        return true;
    }

    // ---------------------------------------------------------------- catalogues, bookings, quotes, addresses

    /** Transport types with their clauses; the keys are those plan() prices by. */
    private static final String[][] TRANSPORT = {
            {"bulk", "散货", "inland", "内陆", "coastal", "沿海", "ocean", "远洋"},
            {"container", "集装箱", "inland", "内陆", "coastal", "沿海", "ocean", "远洋"},
            {"roro", "滚装", "coastal", "沿海", "ocean", "远洋"}};

    /** Key/desc pairs as a JSON array of KD objects. */
    private static JsonArray kds(String... pairs) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < pairs.length; i += 2) {
            a.add(BackendServer.kd(pairs[i], pairs[i + 1]));
        }
        return a;
    }

    /** The option lists of a booking (BookingEnumVO) and of an inquiry (SendEnumVO). */
    private JsonElement bookingEnum(Call c) {
        c.user();
        JsonObject o = new JsonObject();
        o.add("boxTypeList", kds("20GP", "20英尺普柜", "40GP", "40英尺普柜", "40HQ", "40英尺高柜"));
        o.add("specList", kds("normal", "普通货物", "oversize", "超限货物", "bagged", "袋装货物"));
        JsonArray transport = new JsonArray();
        for (String[] t : TRANSPORT) {
            JsonObject vo = new JsonObject();
            vo.add("transportType", BackendServer.kd(t[0], t[1]));
            vo.add("transportClauseList", kds(Arrays.copyOfRange(t, 2, t.length)));
            transport.add(vo);
        }
        o.add("transportList", transport);
        o.add("specialTypeList", kds("none", "无", "precious", "贵重货物", "fragile", "易碎货物"));
        o.add("releaseCargoTypeList", kds("original", "正本提单放货", "telex", "电放"));
        o.add("orderOtherServiceList", kds("insurance", "货物保险", "customs", "代理报关", "storage", "仓储"));
        o.add("planFeeTypeList", kds("freight", "运费", "port", "港杂费", "handling", "装卸费"));
        return o;
    }

    /** Province, then city with its counties (none for a city without them). */
    private static final String[][][] REGIONS = {
            {{"浙江省"}, {"杭州市", "西湖区", "滨江区", "余杭区"}, {"宁波市", "海曙区", "北仑区"}},
            {{"广东省"}, {"广州市", "天河区", "越秀区", "黄埔区"}, {"深圳市", "南山区", "福田区"}, {"东莞市"}},
            {{"上海市"}, {"上海市", "浦东新区", "黄浦区", "徐汇区"}}};

    /** The region tree of the pickers. */
    private JsonElement regions(Call c) {
        c.user();
        JsonArray provinces = new JsonArray();
        for (String[][] p : REGIONS) {
            JsonArray cities = new JsonArray();
            for (int i = 1; i < p.length; i++) {
                JsonObject city = new JsonObject();
                city.addProperty("name", p[i][0]);
                JsonArray counties = new JsonArray();
                for (int j = 1; j < p[i].length; j++) {
                    counties.add(p[i][j]);
                }
                city.add("countryList", counties);
                cities.add(city);
            }
            JsonObject province = new JsonObject();
            province.addProperty("name", p[0][0]);
            province.add("cityList", cities);
            provinces.add(province);
        }
        JsonObject o = new JsonObject();
        o.add("addressList", provinces);
        return o;
    }

    /** The quotes computed for the booking when it was saved. */
    private JsonElement quotes(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject q : server.row(c.user(), "bookingId", c.need("bookingId", "bookingId为空")).quotes) {
            list.add(q);
        }
        return list;
    }

    /** One quote of the user's bookings in full. */
    private JsonElement quote(Call c) {
        User u = c.user();
        String planId = c.need("planId", "planId为空");
        for (Row r : server.rows) {
            for (JsonObject q : r.quotes) {
                if (r.owner == u && planId.equals(BackendServer.text(q, "planId", ""))) {
                    return q;
                }
            }
        }
        throw BackendServer.fail("没有这个报价");
    }

    /** The address book of one type (all types without addressType), default first, then newest; paged. */
    private JsonElement addresses(Call c) {
        User u = c.user();
        String type = c.param("addressType");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : u.addresses) {
            if (type.isEmpty() || type.equals(BackendServer.key(a, "addressType"))) {
                found.add(a);
            }
        }
        found.sort((a, b) -> isDefault(a) != isDefault(b) ? (isDefault(a) ? -1 : 1)
                : Double.compare(BackendServer.number(b, "posttime"), BackendServer.number(a, "posttime")));
        JsonObject page = BackendServer.page(c, found);
        c.top.add("nextPage", page.get("nextPage"));
        return page.get("list");
    }

    /** Adds a CustomerAddressForm (no addressId) or replaces the one with its addressId; answers the addressId. */
    private JsonElement saveAddress(Call c) {
        User u = c.user();
        JsonObject form = c.body();
        String type = BackendServer.text(form, "addressType", "");
        if (!type.equals("send") && !type.equals("receive")) {
            throw BackendServer.fail("地址类型不能为空");
        }
        String id = BackendServer.text(form, "addressId", "");
        JsonObject saved;
        if (id.isEmpty()) {
            saved = addAddress(u, form, type);
        } else {
            int at = indexOf(u, id);
            if (at < 0) {
                throw BackendServer.fail("没有这个地址");
            }
            saved = form.deepCopy();
            saved.addProperty("uid", u.uid);
            saved.add("posttime", u.addresses.get(at).get("posttime"));
            saved.add("addressType", BackendServer.kd(type, type.equals("send") ? "发货地址" : "收货地址"));
            u.addresses.set(at, saved);
        }
        saved.addProperty("defaultAddress", isDefault(form));
        if (isDefault(saved)) {
            for (JsonObject a : u.addresses) {
                if (a != saved && type.equals(BackendServer.key(a, "addressType"))) {
                    a.addProperty("defaultAddress", false);
                }
            }
        }
        return new JsonPrimitive(saved.get("addressId").getAsString());
    }

    /** Removes the user's address; false when there is none with that id. */
    private JsonElement deleteAddress(Call c) {
        User u = c.user();
        int at = indexOf(u, c.need("addressId", "addressId为空"));
        if (at >= 0) {
            u.addresses.remove(at);
        }
        return new JsonPrimitive(at >= 0);
    }

    private static boolean isDefault(JsonObject address) {
        return address.has("defaultAddress") && address.get("defaultAddress").getAsBoolean();
    }

    private static int indexOf(User u, String addressId) {
        for (int i = 0; i < u.addresses.size(); i++) {
            if (addressId.equals(BackendServer.text(u.addresses.get(i), "addressId", ""))) {
                return i;
            }
        }
        return -1;
    }

    /** The address types (descs as the edit screen labels them). */
    private JsonElement addressTypes(Call c) {
        c.user();
        return kds("send", "发货地址", "receive", "收货地址");
    }

    /** The places of the user's bookings and inquiries for this type. */
    private JsonElement historyAddresses(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject a : history(c.user(), c.param("addressType"))) {
            list.add(a);
        }
        return list;
    }
}
