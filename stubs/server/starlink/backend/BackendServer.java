// Stands in for the app's backend (gaps/endpoints.md): an in-memory HTTP server on a loopback port, routed by path only.
package starlink.backend;

import com.google.gson.Gson;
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
 * fields (§0.1). Answers are HTTP 200 with the envelope {status, message, data} (§0.2). A handler is one method
 * registered in the constructor; it returns the data or throws a Refusal.
 */
public class BackendServer {

    static final String EXPIRED = "InvalidUseOfMatchersException";
    static final String SESSION_COOKIE = "SESSION";

    interface Handler {
        JsonElement handle(Call call);
    }

    /** A non-success answer: {"status": status, "message": message} without data, as §0.2 asks. */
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
        /** Order messages (§8.2), each with a boolean "read". */
        final List<JsonObject> messages = new ArrayList<>();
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

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;

    // state (§11)
    private final Map<String, User> users = new LinkedHashMap<>();      // by mobile
    private final Map<String, User> sessions = new HashMap<>();         // by token
    private final Map<String, String> codes = new HashMap<>();          // purpose + " " + mobile -> code
    private String lastToken;
    private long nextUid = 10001;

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

    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::dispatch);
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

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.url());
    }

    // ---------------------------------------------------------------- §1 account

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
        o.addProperty("totalMessage", unreadMessages(u));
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

    private int unreadMessages(User u) {
        int n = 0;
        for (JsonObject m : u.messages) {
            if (!m.get("read").getAsBoolean()) {
                n++;
            }
        }
        return n;
    }

    // ---------------------------------------------------------------- §0 wire rules

    static Refusal fail(String message) {
        return new Refusal("fail", message);
    }

    /** A key/desc object (§0.3). */
    static JsonObject kd(String key, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("desc", desc);
        return o;
    }

    private static String text(JsonObject o, String name, String old) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? old : e.getAsString();
    }

    private void dispatch(HttpExchange ex) throws IOException {
        JsonObject answer = new JsonObject();
        int code = 200;
        Call call = new Call(ex.getRequestURI().getPath());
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

    /** Query, urlencoded body and multipart fields alike (§0.1); the session cookie. */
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
