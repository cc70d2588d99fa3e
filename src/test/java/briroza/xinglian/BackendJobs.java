package briroza.xinglian;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.model.user.LoginInfoVO;
import briroza.xinglian.ui.root.MainActivity;
import briroza.xinglian.ui.root.RegisterActivity;
import starlink.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the job tests share: the backend stand-in started for each test, and waiting, typing and clicking on screens. */
public abstract class BackendJobs {
    protected static final String MOBILE = "13800138000";

    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("starlink.server", server.url());
    }

    @After
    public void stopServer() {
        System.clearProperty("starlink.server");
        server.stop();
        // static: outlives this test's Application
        StarLinkApplication.loginInfo = new LoginInfoVO();
    }

    /** Runs the main looper until what() gives something (the replies come back through it), at most 10 s. */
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

    /** The screen that an intent opens, built and shown. */
    protected static <A extends Activity> A open(Class<A> screen, Intent intent) {
        assertStarts(screen, intent);
        return Robolectric.buildActivity(screen, intent).setup().get();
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
