package briroza.xinglian;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import briroza.xinglian.framework.base.BasicDialog;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.framework.widget.loadingdialog.LoadingDialog;
import briroza.xinglian.logic.model.user.LoginInfoVO;
import briroza.xinglian.ui.persion.PersionFragment;
import briroza.xinglian.ui.root.MainActivity;
import briroza.xinglian.ui.root.RegisterActivity;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import starlink.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the job tests share: the backend stand-in started for each test, and waiting, typing and clicking on screens. */
public abstract class BackendJobs {
    protected static final String MOBILE = "13800138000";

    protected BackendServer server;
    /** Requests that the app's own code addressed without TLS; links that the server hands out are its own. */
    private final List<String> cleartext = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("starlink.server", server.url());
        OkHttpClient.Builder client = OkHttpUtils.getOkHttpClient().newBuilder();
        client.interceptors().add(0, chain -> {
            HttpUrl url = chain.request().url();
            if (!url.isHttps() && !url.host().equals(HttpUrl.parse(server.url()).host())) cleartext.add(url.toString());
            return chain.proceed(chain.request());
        });
        OkHttpUtils.initClient(client.build());
    }

    @After
    public void stopServer() throws InterruptedException {
        // Lets this test's requests answer here, not into the next test with its own server.
        answered();
        System.clearProperty("starlink.server");
        server.stop();
        // static: outlives this test's Application
        StarLinkApplication.loginInfo = new LoginInfoVO();
        // static too: this test's screens, never destroyed, would go on taking the next test's events
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        assertEquals(new ArrayList<String>(), cleartext);
    }

    /** Runs the main looper until what() gives something (the replies come back through it), at most 10 s. */
    /** The fragment of this kind that a manager holds. */
    protected static <F extends Fragment> F fragment(FragmentManager fragments, Class<F> kind) {
        for (Fragment f : fragments.getFragments()) {
            if (kind.isInstance(f)) return kind.cast(f);
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    /** Lets every request sent so far answer on the main looper. */
    protected static void answered() throws InterruptedException {
        Dispatcher calls = OkHttpUtils.getOkHttpClient().dispatcher();
        for (int i = 0; i < 100 && calls.runningCallsCount() + calls.queuedCallsCount() > 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    protected static <T> T await(Supplier<T> what) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            T got = what.get();
            if (got != null) return got;
            Thread.sleep(50);
        }
        throw new AssertionError("nothing came within 10 s");
    }

    protected static String nextToast() throws InterruptedException {
        return await(ShadowToast::getTextOfLatestToast);
    }

    protected static Intent next(Activity screen) throws InterruptedException {
        return await(() -> shadowOf(screen).getNextStartedActivity());
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks, then lets ButterKnife's click debouncing (a static flag, re-armed through a post) re-arm. */
    protected static void click(Activity screen, int id) {
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A finger dragged dy pixels over a view (a refresh layout: down pulls to refresh, up at the end loads more). */
    protected static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float y = dy > 0 ? 10 : 10 - dy;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, y + dy, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Turns the wheels of the picker shown last to these values (a wheel's index; a date wheel's year, month or day),
     * as a finger would, one after the other, then presses its submit button.
     */
    protected static void pick(int... values) {
        Dialog picker = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && !views(d.getWindow().getDecorView(), NumberPicker.class).isEmpty()) picker = d;
        }
        List<NumberPicker> wheels = views(picker.getWindow().getDecorView(), NumberPicker.class);
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = wheels.get(i);
            NumberPicker.OnValueChangeListener turned = ReflectionHelpers.getField(wheel, "mOnValueChangeListener");
            int old = wheel.getValue();
            wheel.setValue(values[i]);
            assertEquals(values[i], wheel.getValue());
            if (turned != null && old != values[i]) turned.onValueChange(wheel, old, values[i]);
        }
        List<Button> buttons = views(picker.getWindow().getDecorView(), Button.class);
        buttons.get(buttons.size() - 1).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Presses the confirm button of the BasicDialog shown last (the app's 确定/取消 dialogs). */
    protected static void confirm() {
        Dialog dialog = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d instanceof BasicDialog) dialog = d;
        }
        dialog.findViewById(R.id.btnPositive).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits until no loading dialog shows: the screen's requests have been answered. */
    protected static void loaded() throws InterruptedException {
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof LoadingDialog && d.isShowing()) return null;
            }
            return true;
        });
    }

    /** The row view of a list at an adapter position, the list laid out tall enough to hold its rows. */
    protected static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Hands the result that a finished screen set back to the screen that started it for a result. */
    protected static void answer(Activity caller, Intent started, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** The views of a class inside a view, in layout order. */
    protected static <V extends View> List<V> views(View root, Class<V> kind) {
        List<V> found = new ArrayList<>();
        if (kind.isInstance(root)) found.add(kind.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), kind));
        }
        return found;
    }

    /** A list's row as shown: the list scrolled to it and laid out at a phone's size, then the row's view (to read or tap). */
    protected static View shownRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The token of the user logged in on the app. */
    protected static String token() {
        return StarLinkApplication.loginInfo.getToken();
    }

    protected static void assertStarts(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** The code button: the app reports the code sent, and the stand-in tells what it was (no SMS here). */
    protected String securityCode(Activity screen, int button, String purpose, String mobile) throws InterruptedException {
        click(screen, button);
        assertEquals("验证码下发成功", nextToast());
        return server.lastCode(purpose, mobile);
    }

    /** Registers through RegisterActivity (built from intent) and returns the screen it goes on to. */
    protected Intent register(Intent intent, String password) throws InterruptedException {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        type(screen, R.id.regist_inpt_mobile, MOBILE);
        type(screen, R.id.regist_inpt_validCode, securityCode(screen, R.id.regist_btn_get_valid, "signup", MOBILE));
        type(screen, R.id.regist_inptr_pass, password);
        click(screen, R.id.regist_btn_ok);
        return next(screen);
    }

    /** A new user, registered and logged in as the app does it, on MainActivity (the screen registering opens). */
    protected MainActivity signedIn() throws InterruptedException {
        Intent main = register(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class), "secret88");
        assertStarts(MainActivity.class, main);
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /** Signed in, on MainActivity's profile tab (我的) once it shows the user's profile. */
    protected MainActivity profileTab() throws InterruptedException {
        MainActivity main = signedIn();
        PersionFragment.userData = null;
        ((ViewGroup) main.findViewById(R.id.tabbar)).getChildAt(2).performClick();
        await(() -> PersionFragment.userData);
        return main;
    }

    /** The screen that an intent opens, built and shown. */
    protected static <A extends Activity> A open(Class<A> screen, Intent intent) {
        assertStarts(screen, intent);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A stand-in path posted to as another client or the back office would (form fields name, value, …); answers the JSON text. */
    protected String api(String path, String... params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            c.disconnect();
        }
    }

    private static JsonObject place(String province, String city, String county, String contact) {
        JsonObject a = new JsonObject();
        a.addProperty("province", province);
        a.addProperty("city", city);
        a.addProperty("county", county);
        a.addProperty("detailAddress", "工业路8号");
        a.addProperty("contactName", contact);
        a.addProperty("phoneNumber", "13900139000");
        return a;
    }

    private static JsonObject kd(String key, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("desc", desc);
        return o;
    }

    /**
     * One order of the token's user made through the stand-in's own paths (booking, inquiry, submit, the first plan,
     * confirm, then the back office's steps) and brought to a stage: booking, send, plan, audit, deliver, transit,
     * completed, rejected, rebut or canceled. Answers its ids: bookingId, inquiryId, orderId, bizNo.
     */
    protected Map<String, String> ordered(String token, String stage) throws IOException {
        JsonObject b = new JsonObject();
        b.add("origin", place("浙江省", "杭州市", "西湖区", "张三"));
        b.add("destination", place("广东省", "广州市", "天河区", "李四"));
        b.addProperty("cargoName", "钢材");
        b.addProperty("weight", 12.5);
        b.addProperty("quantity", 100);
        b.addProperty("volume", 30.0);
        b.addProperty("boxQuantity", 2);
        b.add("transportType", kd("container", "集装箱"));
        b.add("transportClause", kd("coastal", "沿海"));
        b.add("otherServiceList", new JsonArray());
        b.add("planFeeTypeList", new JsonArray());
        String bookingId = data(api("/app/inquiry/booking/save", "token", token, "requestBody", b.toString())).getAsString();
        if (stage.equals("canceled")) {
            data(call("/app/order/cancel?token=" + token + "&bookingId=" + bookingId));
        }
        if (!stage.equals("booking") && !stage.equals("canceled")) {
            b.addProperty("bookingId", bookingId);
            JsonObject company = new JsonObject();
            company.addProperty("companyName", "示例贸易公司");
            company.addProperty("contactName", "王五");
            company.addProperty("phoneNumber", "13700137000");
            company.addProperty("address", "杭州市西湖区");
            b.add("customer", company);
            b.add("receiver", company);
            b.addProperty("inquiryId", data(api("/app/inquiry/send/save", "token", token, "requestBody", b.toString())).getAsString());
            if (!stage.equals("send")) {
                data(api("/app/inquiry/send/submit", "token", token, "requestBody", b.toString()));
            }
            if (!stage.equals("send") && !stage.equals("plan")) {
                String inquiryId = b.get("inquiryId").getAsString();
                String planId = data(call("/app/inquiry/choose/listPlan?token=" + token + "&inquiryId=" + inquiryId))
                        .getAsJsonArray().get(0).getAsJsonObject().get("planId").getAsString();
                data(api("/app/order/confirm", "token", token, "inquiryId", inquiryId, "planId", planId));
                String orderId = server.ids(bookingId).get("orderId");
                String[] steps = stage.equals("rejected") || stage.equals("rebut") ? new String[]{stage}
                        : stage.equals("deliver") ? new String[]{"deliver"}
                        : stage.equals("transit") ? new String[]{"deliver", "transit"}
                        : stage.equals("completed") ? new String[]{"deliver", "transit", "completed"} : new String[0];
                for (String to : steps) {
                    data(api("/admin/order/advance", "orderId", orderId, "to", to));
                }
            }
        }
        return server.ids(bookingId);
    }

    /** The data of a successful answer; any other answer fails the test. */
    protected static JsonElement data(String answer) {
        JsonObject o = JsonParser.parseString(answer).getAsJsonObject();
        assertEquals(answer, "success", o.get("status").getAsString());
        return o.get("data");
    }

    /** A stand-in path called as the back office or another client would (GET; answers the JSON text). */
    protected String call(String pathAndQuery) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + pathAndQuery).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            c.disconnect();
        }
    }
}
