package briroza.xinglian.ui.root;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import briroza.xinglian.R;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.model.user.LoginInfoVO;
import briroza.xinglian.ui.persion.edit.ModifyPasswordActivity;
import briroza.xinglian.utils.PreferenceUtils;
import starlink.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs of gaps/jobs.md §3.1 (R2–R6, R9), through the screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static final String MOBILE = "13800138000";

    private BackendServer server;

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
    private static <T> T await(Supplier<T> what) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            T got = what.get();
            if (got != null) return got;
            Thread.sleep(50);
        }
        throw new AssertionError("nothing came within 10 s");
    }

    private static String nextToast() throws InterruptedException {
        return await(ShadowToast::getTextOfLatestToast);
    }

    private static Intent next(Activity screen) throws InterruptedException {
        return await(() -> shadowOf(screen).getNextStartedActivity());
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks, then lets ButterKnife's click debouncing (a static flag, re-armed through a post) re-arm. */
    private static void click(Activity screen, int id) {
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String savedToken() {
        String saved = PreferenceUtils.getString2("login_user", "", RuntimeEnvironment.getApplication());
        return new Gson().fromJson(saved, LoginInfoVO.class).getToken();
    }

    private static void assertStarts(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** The code button: the app reports the code sent, and the stand-in tells what it was (no SMS here). */
    private String securityCode(Activity screen, int button, String purpose) throws InterruptedException {
        click(screen, button);
        assertEquals("验证码下发成功", nextToast());
        return server.lastCode(purpose, MOBILE);
    }

    /** Registers through RegisterActivity (built from intent) and returns the screen it goes on to. */
    private Intent register(Intent intent, String password) throws InterruptedException {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        type(screen, R.id.regist_inpt_mobile, MOBILE);
        type(screen, R.id.regist_inpt_validCode, securityCode(screen, R.id.regist_btn_get_valid, "signup"));
        type(screen, R.id.regist_inptr_pass, password);
        click(screen, R.id.regist_btn_ok);
        return next(screen);
    }

    /** An account that exists at the server, on a phone that holds no login. */
    private void account(String password) throws InterruptedException {
        register(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class), password);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        StarLinkApplication.loginInfo = new LoginInfoVO();
    }

    /** The launcher start: SplanActivity and the screen it goes on to. */
    private static Intent launch() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplanActivity splash = Robolectric.buildActivity(SplanActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }

    private static LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void logIn() throws Exception { // R3
        account("secret88");
        LoginActivity screen = login();
        type(screen, R.id.login_password, "secret88");
        click(screen, R.id.login_sign_in_button);
        assertEquals("手机号码为空", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.login_phone, MOBILE);
        type(screen, R.id.login_password, "wrong888");
        click(screen, R.id.login_sign_in_button);
        assertEquals("账号或密码错误", nextToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        type(screen, R.id.login_password, "secret88");
        click(screen, R.id.login_sign_in_button);
        assertStarts(MainActivity.class, next(screen));
        assertTrue(screen.isFinishing());
        assertFalse(savedToken().isEmpty());
        assertEquals(StarLinkApplication.loginInfo.getToken(), savedToken());
    }

    @Test
    public void startingAgainAfterRegisteringLandsLoggedIn() throws Exception { // R2
        Intent first = launch();
        assertStarts(RegisterActivity.class, first);
        assertStarts(MainActivity.class, register(first, "secret88"));

        // a new process: the Application loads the saved login again
        StarLinkApplication.loginInfo = new LoginInfoVO();
        RuntimeEnvironment.getApplication().onCreate();
        Intent second = launch();
        assertStarts(LoginActivity.class, second);
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, second).setup().get();
        assertStarts(MainActivity.class, shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void enterWithoutLoggingIn() throws Exception { // R4
        LoginActivity screen = login();
        click(screen, R.id.login_forgertPassword);
        assertStarts(MainActivity.class, shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void registerWithSecurityCode() throws Exception { // R5
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(screen, R.id.regist_inpt_mobile, MOBILE);
        String code = securityCode(screen, R.id.regist_btn_get_valid, "signup");
        type(screen, R.id.regist_inptr_pass, "secret88");
        type(screen, R.id.regist_inpt_validCode, code.equals("000000") ? "111111" : "000000");
        click(screen, R.id.regist_btn_ok);
        assertEquals("验证码错误", nextToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        type(screen, R.id.regist_inpt_validCode, code);
        click(screen, R.id.regist_btn_ok);
        assertStarts(MainActivity.class, next(screen));
        assertFalse(savedToken().isEmpty());
        assertEquals(StarLinkApplication.loginInfo.getToken(), savedToken());
    }

    @Test
    public void resetForgottenPasswordThenLogIn() throws Exception { // R6
        account("secret88");
        ForgetPwdActivity screen = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(screen, R.id.forowd_inpt_mobile, MOBILE);
        type(screen, R.id.forowd_inpt_validCode, securityCode(screen, R.id.forowd_btn_get_valid, "forgot"));
        type(screen, R.id.forowd_inptr_pass, "renewed88");
        click(screen, R.id.forowd_btn_ok);
        assertEquals("密码修改成功", await(() -> screen.isFinishing() ? ShadowToast.getTextOfLatestToast() : null));

        LoginActivity login = login();
        type(login, R.id.login_phone, MOBILE);
        type(login, R.id.login_password, "renewed88");
        click(login, R.id.login_sign_in_button);
        assertStarts(MainActivity.class, next(login));
    }

    @Test
    public void expiredSessionGoesBackToLogin() throws Exception { // R9
        register(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class), "secret88");
        HttpURLConnection logout = (HttpURLConnection) new URL(server.url() + "/app/logout?token="
                + StarLinkApplication.loginInfo.getToken()).openConnection();
        assertEquals(200, logout.getResponseCode());
        logout.disconnect();

        ModifyPasswordActivity screen = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        type(screen, R.id.oldpwd, "secret88");
        type(screen, R.id.newpwd, "renewed88");
        type(screen, R.id.prpwd, "renewed88");
        click(screen, R.id.forowd_btn_ok);
        Intent back = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertStarts(LoginActivity.class, back);
        assertTrue(screen.isFinishing());
        assertEquals("", StarLinkApplication.loginInfo.getToken());
        assertEquals("", savedToken());
    }
}
