// Part of the backend stand-in (BackendServer): §3.1–§3.6 booking and quotes, §5 the address book and history addresses, the §10 catalogues.
package starlink.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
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
    }

    /** §3.3: the booking under the token's user, its overview row (pending/booking) and its quotes. */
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

    /** §3.6: the booking as saved. */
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

    /** §5.5: the places of the user's bookings and inquiries (origin: send, destination: receive), newest first, each once. */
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
}
