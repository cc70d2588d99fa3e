// Stands in for the app's backend: an in-memory HTTP server on a loopback port, routed by path only.
package starlink.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every path answers GET and POST alike and reads its parameters from the query, an urlencoded body or multipart
 * fields. Answers are HTTP 200 with the envelope {status, message, data}. A handler is one method
 * registered in the constructor; it returns the data or throws a Refusal.
 */
public class BackendServer {

    static final String EXPIRED = "InvalidUseOfMatchersException";
    static final String SESSION_COOKIE = "SESSION";

    interface Handler {
        JsonElement handle(Call call);
    }

    /** A non-success answer: {"status": status, "message": message} without data. */
    static class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String status;

        Refusal(String status, String message) {
            super(message);
            this.status = status;
        }
    }

    static class User {
        long uid;
        String mobile, password;
        String nickname, companyName = "", address = "", email = "", avatar = "";
        /** Order messages, each with a boolean "read". */
        final List<JsonObject> messages = new ArrayList<>();
        /** The address book, EmployeeAddressVO objects with their addressType KD. */
        final List<JsonObject> addresses = new ArrayList<>();
    }

    /**
     * The overview row of one booking and all that hangs on it: the booking as saved, its quotes, the
     * inquiry, the plans made for it, and the order once confirmed. The JSON objects keep the app's field names.
     */
    static class Row {
        final User owner;
        final String bookingId, bizNo;
        String inquiryId, orderId, planId, commentId, complainId;
        /** OverviewOrderAppStatus and OrderPendingStatus keys. */
        String overview = "pending", pending = "booking";
        long posttime, updated;
        JsonObject booking, inquiry, order, comment, complaint;
        final List<JsonObject> quotes = new ArrayList<>();
        final List<JsonObject> plans = new ArrayList<>();

        Row(User owner, String bookingId, String bizNo) {
            this.owner = owner;
            this.bookingId = bookingId;
            this.bizNo = bizNo;
        }
    }

    /** One uploaded file of a multipart body. */
    static class Upload {
        final String field, filename;
        final byte[] bytes;

        Upload(String field, String filename, byte[] bytes) {
            this.field = field;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** What one request brought: its parameters, files and session cookie. */
    class Call {
        final String path;
        final Map<String, String> params = new HashMap<>();
        final List<Upload> files = new ArrayList<>();
        String cookieToken;
        String setCookieToken;
        /** Members answered beside data at the top level (the address list answers nextPage there). */
        final JsonObject top = new JsonObject();

        Call(String path) {
            this.path = path;
        }

        String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        /** A parameter that must not be empty. */
        String need(String name, String message) {
            String v = param(name);
            if (v.isEmpty()) {
                throw fail(message);
            }
            return v;
        }

        /** The `requestBody` form field, Gson JSON of the app's model. */
        JsonObject body() {
            try {
                JsonObject o = gson.fromJson(param("requestBody"), JsonObject.class);
                if (o != null) {
                    return o;
                }
            } catch (RuntimeException e) {
                // answered below
            }
            throw fail("请求数据格式错误");
        }

        /** The user of the `token` parameter; an empty, unknown or logged-out token is an expired session. */
        User user() {
            User u = sessions.get(param("token"));
            if (u == null) {
                throw new Refusal(EXPIRED, "登录已失效，请重新登录");
            }
            return u;
        }

        /** The user named by the session cookie, else the one who logged in last (single-device stand-in). */
        User sessionUser() {
            User u = cookieToken == null ? null : sessions.get(cookieToken);
            if (u == null && lastToken != null) {
                u = sessions.get(lastToken);
            }
            if (u == null) {
                throw new Refusal(EXPIRED, "登录已失效，请重新登录");
            }
            return u;
        }
    }

    final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> routes = new HashMap<>();
    MessagesApi messages;
    BookingApi booking;
    InquiryApi inquiry;
    OrderApi orders;
    ProfileApi profile;
    /** Files served as they are, by path: the stand-in's own images and PDF, uploads, the help page. */
    private final Map<String, byte[]> files = new HashMap<>();
    private HttpServer http;

    // state
    private final Map<String, User> users = new LinkedHashMap<>();      // by mobile
    private final Map<String, User> sessions = new HashMap<>();         // by token
    private final Map<String, String> codes = new HashMap<>();          // purpose + " " + mobile -> code
    private String lastToken;
    private long nextUid = 10001;
    private long nextId = 1;
    /** Every user's overview rows, oldest first. */
    final List<Row> rows = new ArrayList<>();

    public BackendServer() {
        routes.put("/app/signup/getSecurityCode", this::signupCode);
        routes.put("/app/signup", this::signup);
        routes.put("/app/login", this::login);
        routes.put("/app/forgot/getSecurityCode", this::forgotCode);
        routes.put("/app/forgot/resetPassword", this::resetPassword);
        routes.put("/app/logout", this::logout);
        routes.put("/app/profile/get", this::profileGet);
        routes.put("/app/profile/save", this::profileSave);
        routes.put("/app/profile/updatePassword", this::updatePassword);
        routes.put("/app/profile/getSecurityCode", this::changeMobileCode);
        routes.put("/app/profile/updateMobile", this::updateMobile);
    }

    /** The other areas register their paths; they may serve files, so this runs once the port is known. */
    private void areas() {
        messages = new MessagesApi(this);
        booking = new BookingApi(this);
        inquiry = new InquiryApi(this);
        orders = new OrderApi(this);
        profile = new ProfileApi(this);
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::dispatch);
        server.areas();
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last security code made for this purpose ("signup", "forgot", "changeMobile") and mobile, or null. */
    public synchronized String lastCode(String purpose, String mobile) {
        return codes.get(purpose + " " + mobile);
    }

    /** The ids of the row of this booking: bookingId, inquiryId, orderId and bizNo (null where not made yet). */
    public synchronized Map<String, String> ids(String bookingId) {
        for (Row r : rows) {
            if (r.bookingId.equals(bookingId)) {
                Map<String, String> ids = new HashMap<>();
                ids.put("bookingId", r.bookingId);
                ids.put("inquiryId", r.inquiryId);
                ids.put("orderId", r.orderId);
                ids.put("bizNo", r.bizNo);
                return ids;
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.url());
    }

    // ---------------------------------------------------------------- account

    private JsonElement signupCode(Call c) {
        String mobile = c.need("mobile", "手机号码为空");
        if (users.containsKey(mobile)) {
            throw fail("该手机号已注册");
        }
        return sendCode("signup", mobile);
    }

    private JsonElement signup(Call c) {
        String mobile = c.need("mobile", "手机号码为空");
        String password = c.need("password", "密码为空");
        if (users.containsKey(mobile)) {
            throw fail("该手机号已注册");
        }
        useCode("signup", mobile, c.param("securityCode"));
        User u = new User();
        u.uid = nextUid++;
        u.mobile = mobile;
        u.password = password;
        u.nickname = mobile;
        users.put(mobile, u);
        return loginData(c, u);
    }

    private JsonElement login(Call c) {
        User u = users.get(c.param("username"));
        if (u == null || !u.password.equals(c.param("password"))) {
            throw fail("账号或密码错误");
        }
        return loginData(c, u);
    }

    private JsonElement forgotCode(Call c) {
        String mobile = c.need("mobile", "手机号码为空");
        if (!users.containsKey(mobile)) {
            throw fail("该手机号未注册");
        }
        return sendCode("forgot", mobile);
    }

    private JsonElement resetPassword(Call c) {
        String mobile = c.need("mobile", "手机号码为空");
        String password = c.need("password", "密码为空");
        User u = users.get(mobile);
        if (u == null) {
            throw fail("该手机号未注册");
        }
        useCode("forgot", mobile, c.param("securityCode"));
        u.password = password;
        return gson.toJsonTree(true);
    }

    private JsonElement logout(Call c) {
        c.user();
        sessions.remove(c.param("token"));
        return gson.toJsonTree(true);
    }

    private JsonElement profileGet(Call c) {
        User u = c.sessionUser();
        JsonObject o = new JsonObject();
        o.addProperty("mobile", u.mobile);
        o.addProperty("nickname", u.nickname);
        o.addProperty("companyName", u.companyName);
        o.addProperty("address", u.address);
        o.addProperty("email", u.email);
        o.addProperty("avatar", u.avatar);
        o.addProperty("totalMessage", messages.unread(u));
        return o;
    }

    private JsonElement profileSave(Call c) {
        User u = c.user();
        JsonObject b = c.body();
        u.nickname = text(b, "nickname", u.nickname);
        u.companyName = text(b, "companyName", u.companyName);
        u.address = text(b, "address", u.address);
        u.email = text(b, "email", u.email);
        u.avatar = text(b, "avatar", u.avatar);
        return gson.toJsonTree(true);
    }

    private JsonElement updatePassword(Call c) {
        User u = c.user();
        if (!u.password.equals(c.param("oldPassword"))) {
            throw fail("原密码错误");
        }
        u.password = c.need("newPassword", "新密码为空");
        return gson.toJsonTree(true);
    }

    private JsonElement changeMobileCode(Call c) {
        String mobile = c.need("mobile", "手机号码为空");
        if (users.containsKey(mobile)) {
            throw fail("该手机号已被使用");
        }
        return sendCode("changeMobile", mobile);
    }

    private JsonElement updateMobile(Call c) {
        User u = c.user();
        String mobile = c.need("mobile", "手机号码为空");
        if (!u.password.equals(c.param("password"))) {
            throw fail("密码错误");
        }
        if (users.containsKey(mobile)) {
            throw fail("该手机号已被使用");
        }
        useCode("changeMobile", mobile, c.param("securityCode"));
        users.remove(u.mobile);
        u.mobile = mobile;
        users.put(mobile, u);
        return gson.toJsonTree(true);
    }

    /** Makes and keeps a random six-digit code; no SMS is sent, so it is printed on the console. */
    private JsonElement sendCode(String purpose, String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + " " + mobile, code);
        System.out.println("[backend] security code (" + purpose + ") for " + mobile + ": " + code);
        return gson.toJsonTree(true);
    }

    /** Refuses a code that was not made for this purpose and mobile; a right one is used up. */
    private void useCode(String purpose, String mobile, String code) {
        if (code.isEmpty() || !code.equals(codes.get(purpose + " " + mobile))) {
            throw fail("验证码错误");
        }
        codes.remove(purpose + " " + mobile);
    }

    /** Mints a token, opens a session named by a cookie, and answers the LoginInfoVO fields. */
    private JsonElement loginData(Call c, User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u);
        lastToken = token;
        c.setCookieToken = token;
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("uid", u.uid);
        o.addProperty("mobile", u.mobile);
        return o;
    }

    // ---------------------------------------------------------------- shared by the areas

    /** A new id, unique in this server, as the app's ids are: a String. */
    synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** A business number: a letter, the date and a running number. */
    String bizNo(String letter) {
        return letter + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + String.format("%04d", nextId++);
    }

    /** An order message for the user, unread until orderList returns it. */
    void message(User u, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("content", content);
        m.addProperty("posttime", System.currentTimeMillis());
        m.addProperty("read", false);
        u.messages.add(0, m);
    }

    /** Moves a row to another state and tells its owner by an order message. */
    void advance(Row r, String overview, String pending, String content) {
        r.overview = overview;
        r.pending = pending;
        r.updated = System.currentTimeMillis();
        message(r.owner, content);
    }

    /** The row that the user owns with this id in this field ("bookingId", "inquiryId", "orderId"), else a refusal. */
    Row row(User u, String field, String id) {
        for (Row r : rows) {
            String v = field.equals("bookingId") ? r.bookingId : field.equals("inquiryId") ? r.inquiryId : r.orderId;
            if (r.owner == u && id.equals(v)) {
                return r;
            }
        }
        throw fail("没有这个订单");
    }

    private static final String[][] PLAN_TYPES = {{"recommend", "推荐"}, {"cheapest", "最便宜"}, {"fastest", "最快"}};
    private static final long DAY = 24L * 3600 * 1000;

    /**
     * A scheme (quote) or plan computed from a booking or inquiry: level 0 recommended, 1 cheapest,
     * 2 fastest. Rates follow the transport type and clause (keys of the catalogue) and the route; the total is
     * per-ton rate × weight + per-box rate × box count; the dates run from the planned delivery date.
     */
    JsonObject plan(JsonObject src, int level) {
        String type = key(src, "transportType"), clause = key(src, "transportClause");
        String from = place(src, "origin"), to = place(src, "destination");
        boolean farRoute = !province(src, "origin").equals(province(src, "destination"));
        double ton = (type.equals("bulk") ? 80 : type.equals("roro") ? 110 : 60)
                * (clause.equals("ocean") ? 2.0 : clause.equals("coastal") ? 1.4 : 1.0) * (farRoute ? 1.5 : 1.0);
        double box = ton * 12;
        int days = (clause.equals("ocean") ? 12 : clause.equals("coastal") ? 6 : 3) + (farRoute ? 2 : 0);
        double[] price = {1.0, 0.85, 1.3};
        double[] time = {1.0, 1.5, 0.6};
        ton = Math.round(ton * price[level] * 100) / 100.0;
        box = Math.round(box * price[level] * 100) / 100.0;
        days = Math.max(1, (int) Math.round(days * time[level]));
        double weight = number(src, "weight");
        int boxes = (int) number(src, "boxQuantity");
        long deliver = (long) number(src, "planDeliverDate");
        long now = System.currentTimeMillis();
        if (deliver <= 0) {
            deliver = now + DAY;
        }
        long arrive = deliver + days * DAY;

        JsonObject p = new JsonObject();
        p.addProperty("planId", newId());
        p.add("planType", kd(PLAN_TYPES[level][0], PLAN_TYPES[level][1]));
        p.add("transportType", src.has("transportType") ? src.get("transportType").deepCopy() : new JsonObject());
        p.add("transportClause", src.has("transportClause") ? src.get("transportClause").deepCopy() : new JsonObject());
        p.addProperty("profitTonTotalAmount", ton);
        p.addProperty("profitBoxPriceTotalAmount", box);
        p.addProperty("profitTotalAmount", Math.round((ton * weight + box * boxes) * 100) / 100.0);
        p.addProperty("planDeliverDate", deliver);
        p.addProperty("planArriveDate", arrive);
        p.addProperty("totalDay", days);
        p.addProperty("reason", PLAN_TYPES[level][1] + "方案：" + from + " 至 " + to + "，预计" + days + "天到达");
        p.addProperty("offerExpiryTime", now + 7 * DAY);
        p.addProperty("expiryStartTime", now);
        p.addProperty("expiryEndTime", now + 7 * DAY);
        JsonArray fees = src.has("planFeeTypeList") ? src.getAsJsonArray("planFeeTypeList").deepCopy() : new JsonArray();
        if (fees.size() == 0) {
            fees.add(kd("freight", "运费"));
        }
        p.add("planFeeTypeList", fees);
        JsonArray stations = new JsonArray();
        stations.add(station("origin", "起运站", from, deliver, "提货", "装货"));
        if (farRoute || clause.equals("ocean")) {
            stations.add(station("transfer", "中转站", province(src, "destination") + "中转站", deliver + days * DAY / 2, "中转", "理货"));
        }
        stations.add(station("destination", "目的站", to, arrive, "卸货", "送货"));
        p.add("stationList", stations);
        return p;
    }

    private JsonObject station(String type, String desc, String name, long arrival, String... services) {
        JsonObject s = new JsonObject();
        s.addProperty("pathId", newId());
        s.add("type", kd(type, desc));
        s.addProperty("originName", name);
        s.addProperty("arrivalTime", arrival);
        JsonArray list = new JsonArray();
        for (String service : services) {
            JsonObject o = new JsonObject();
            o.addProperty("desc", service);
            list.add(o);
        }
        s.add("serviceTransportList", list);
        return s;
    }

    /** The key of a key/desc member, "" when missing or empty. */
    static String key(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonObject() ? text(e.getAsJsonObject(), "key", "") : "";
    }

    static double number(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static String province(JsonObject o, String address) {
        return o.has(address) && o.get(address).isJsonObject() ? text(o.getAsJsonObject(address), "province", "") : "";
    }

    /** "province city" of an address member, as the rows and stations show a place. */
    static String place(JsonObject o, String address) {
        JsonObject a = o.has(address) && o.get(address).isJsonObject() ? o.getAsJsonObject(address) : new JsonObject();
        return (text(a, "province", "") + text(a, "city", "")).trim();
    }

    /** One page of the items (`size`, 1-based `pageId`): {nextPage, list}; the list holds the items themselves. */
    static JsonObject page(Call c, List<JsonObject> items) {
        int size = Math.max(1, integer(c.param("size"), 10));
        int pageId = Math.max(1, integer(c.param("pageId"), 1));
        JsonArray list = new JsonArray();
        for (int i = (pageId - 1) * size; i < Math.min(items.size(), pageId * size); i++) {
            list.add(items.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("nextPage", pageId * size < items.size());
        o.add("list", list);
        return o;
    }

    private static int integer(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** Serves bytes at a path of this server and answers its full URL. */
    synchronized String serve(String path, byte[] bytes) {
        files.put(path, bytes);
        return url() + path;
    }

    /** A file that ships with the stand-in (stubs/server/starlink/backend/files/), served at /files/name. */
    String serveResource(String name) {
        try (InputStream in = BackendServer.class.getResourceAsStream("files/" + name)) {
            return serve("/files/" + name, readAll(in));
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("missing stand-in file " + name, e);
        }
    }

    // ---------------------------------------------------------------- wire rules

    static Refusal fail(String message) {
        return new Refusal("fail", message);
    }

    /** A key/desc object. */
    static JsonObject kd(String key, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("desc", desc);
        return o;
    }

    static String text(JsonObject o, String name, String old) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? old : e.getAsString();
    }

    private void dispatch(HttpExchange ex) throws IOException {
        JsonObject answer = new JsonObject();
        int code = 200;
        Call call = new Call(ex.getRequestURI().getPath());
        byte[] file;
        synchronized (this) {
            file = files.get(call.path);
        }
        if (file != null) {
            String name = call.path.toLowerCase();
            ex.getResponseHeaders().set("Content-Type", name.endsWith(".pdf") ? "application/pdf"
                    : name.endsWith(".html") ? "text/html;charset=utf-8"
                    : name.endsWith(".apk") ? "application/vnd.android.package-archive"
                    : name.endsWith(".png") ? "image/png" : "image/jpeg");
            ex.sendResponseHeaders(200, file.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(file);
            }
            return;
        }
        try {
            readParams(ex, call);
            Handler h = routes.get(call.path);
            if (h == null) {
                code = 404;
                answer.addProperty("status", "fail");
                answer.addProperty("message", "no such path: " + call.path);
            } else {
                synchronized (this) {
                    JsonElement data = h.handle(call);
                    answer.addProperty("status", "success");
                    answer.addProperty("message", "成功");
                    answer.add("data", data);
                    for (Map.Entry<String, JsonElement> e : call.top.entrySet()) {
                        answer.add(e.getKey(), e.getValue());
                    }
                }
            }
        } catch (Refusal r) {
            answer.addProperty("status", r.status);
            answer.addProperty("message", r.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            answer.addProperty("status", "fail");
            answer.addProperty("message", String.valueOf(e));
        }
        if (call.setCookieToken != null) {
            ex.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + call.setCookieToken + "; Path=/");
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Query, urlencoded body and multipart fields alike; the session cookie. */
    private static void readParams(HttpExchange ex, Call call) throws IOException {
        decodeForm(ex.getRequestURI().getRawQuery(), call.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            readMultipart(body, type, call);
        } else if (body.length > 0) {
            decodeForm(new String(body, StandardCharsets.UTF_8), call.params);
        }
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String header : cookies) {
                for (String pair : header.split(";")) {
                    String[] kv = pair.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(SESSION_COOKIE)) {
                        call.cookieToken = kv[1];
                    }
                }
            }
        }
    }

    private static void decodeForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Splits a multipart body: parts with a filename become files, the others parameters. */
    private static void readMultipart(byte[] body, String type, Call call) {
        Matcher b = BOUNDARY.matcher(type);
        if (!b.find()) {
            return;
        }
        // ISO-8859-1 keeps one char per byte, so the parts can be cut as text and turned back into bytes.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Matcher name = NAME.matcher(head);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            Matcher file = FILENAME.matcher(head);
            if (file.find()) {
                call.files.add(new Upload(name.group(1), file.group(1), bytes));
            } else {
                call.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
