/*
 * Drives the account flows through real activities under Robolectric: logging in, registering with
 * a security code, resetting a forgotten password, entering without a login, relaunching after
 * registering, and an expired session. Helpers inherited from BackendJobs do the typing, clicking
 * and waiting on server replies. Each login lives in two places that the assertions compare: the
 * static StarLinkApplication.loginInfo and the "login_user" JSON in shared preferences, which
 * savedToken reads. account() leaves a server-side account on a logged-out phone, and launch()
 * runs the splash past its delay and returns the screen it starts.
 */
package briroza.xinglian.ui.root;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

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

import briroza.xinglian.BackendJobs;
import briroza.xinglian.R;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.model.user.LoginInfoVO;
import briroza.xinglian.ui.persion.edit.ModifyPasswordActivity;
import briroza.xinglian.utils.PreferenceUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs, through the screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends BackendJobs {
    /**
     * Reads the JSON saved under "login_user", with "" as the default, and parses it into
     * LoginInfoVO with Gson to get the token. Only call it after a login has been saved.
     */
    private static String savedToken() {
        String saved = PreferenceUtils.getString2("login_user", "", RuntimeEnvironment.getApplication());
        return new Gson().fromJson(saved, LoginInfoVO.class).getToken();
    }

    /** An account that exists at the server, on a phone that holds no login. */
    private void account(String password) throws InterruptedException {
        // Registering creates the account at the server and logs this phone in, so the next two
        // lines undo the local half only.
        register(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class), password);
        // Clearing the default preferences drops the saved login. commit() writes synchronously,
        // so reads that follow already see the empty store.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        // The static login outlives the preference wipe within the process, so it is reset
        // separately.
        StarLinkApplication.loginInfo = new LoginInfoVO();
    }

    /** The launcher start: SplanActivity and the screen it goes on to. */
    private static Intent launch() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplanActivity splash = Robolectric.buildActivity(SplanActivity.class, launch).setup().get();
        // Idles 1000 ms because SplanActivityTest shows nothing has started at 900 ms and the next
        // screen has started by 1000 ms.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }

    private static LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void logIn() throws Exception {
        account("secret88");
        LoginActivity screen = login();
        type(screen, R.id.login_password, "secret88");
        click(screen, R.id.login_sign_in_button);
        // With the phone field still empty, the login is rejected before any request is sent, so
        // the latest toast ("phone number empty") is already there without waiting.
        assertEquals("手机号码为空", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.login_phone, MOBILE);
        type(screen, R.id.login_password, "wrong888");
        click(screen, R.id.login_sign_in_button);
        // A wrong password needs the server's reply, so nextToast waits for the toast instead of
        // reading the latest one.
        assertEquals("账号或密码错误", nextToast());
        // A null here means no screen was started after the rejected login.
        assertNull(shadowOf(screen).getNextStartedActivity());

        type(screen, R.id.login_password, "secret88");
        click(screen, R.id.login_sign_in_button);
        assertStarts(MainActivity.class, next(screen));
        assertTrue(screen.isFinishing());
        // The token must be saved to preferences and must match the in-memory login, because a
        // later start reloads it from there.
        assertFalse(savedToken().isEmpty());
        assertEquals(StarLinkApplication.loginInfo.getToken(), savedToken());
    }

    @Test
    public void startingAgainAfterRegisteringLandsLoggedIn() throws Exception {
        Intent first = launch();
        // A first launch goes to RegisterActivity. Whatever register returns is checked as the
        // start of MainActivity.
        assertStarts(RegisterActivity.class, first);
        assertStarts(MainActivity.class, register(first, "secret88"));

        // a new process: the Application loads the saved login again
        StarLinkApplication.loginInfo = new LoginInfoVO();
        // Running onCreate again reloads the saved login into the freshly emptied static, as a new
        // process would.
        RuntimeEnvironment.getApplication().onCreate();
        Intent second = launch();
        assertStarts(LoginActivity.class, second);
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, second).setup().get();
        // With a login loaded, LoginActivity goes on to MainActivity during setup alone, with no
        // typing or click.
        assertStarts(MainActivity.class, shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void enterWithoutLoggingIn() throws Exception {
        LoginActivity screen = login();
        // The view with id login_forgertPassword is what enters MainActivity without a login here.
        click(screen, R.id.login_forgertPassword);
        assertStarts(MainActivity.class, shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void registerWithSecurityCode() throws Exception {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(screen, R.id.regist_inpt_mobile, MOBILE);
        // Asks the server for a "signup" code for MOBILE through the get-code button and returns
        // the code that was sent.
        String code = securityCode(screen, R.id.regist_btn_get_valid, "signup", MOBILE);
        type(screen, R.id.regist_inptr_pass, "secret88");
        // Picks a code that surely differs from the real one: "111111" when the real code is
        // "000000", otherwise "000000".
        type(screen, R.id.regist_inpt_validCode, code.equals("000000") ? "111111" : "000000");
        click(screen, R.id.regist_btn_ok);
        assertEquals("验证码错误", nextToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Retyping replaces the wrong code in the same field, and the same screen then succeeds.
        type(screen, R.id.regist_inpt_validCode, code);
        click(screen, R.id.regist_btn_ok);
        assertStarts(MainActivity.class, next(screen));
        assertFalse(savedToken().isEmpty());
        assertEquals(StarLinkApplication.loginInfo.getToken(), savedToken());
    }

    @Test
    public void resetForgottenPasswordThenLogIn() throws Exception {
        account("secret88");
        ForgetPwdActivity screen = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(screen, R.id.forowd_inpt_mobile, MOBILE);
        // The code is requested with the "forgot" purpose. Its result goes straight into the code
        // field.
        type(screen, R.id.forowd_inpt_validCode, securityCode(screen, R.id.forowd_btn_get_valid, "forgot", MOBILE));
        type(screen, R.id.forowd_inptr_pass, "renewed88");
        click(screen, R.id.forowd_btn_ok);
        // Polls until the screen finishes and only then reads the latest toast ("password
        // changed"). Reading it earlier could return an older toast.
        assertEquals("密码修改成功", await(() -> screen.isFinishing() ? ShadowToast.getTextOfLatestToast() : null));

        LoginActivity login = login();
        type(login, R.id.login_phone, MOBILE);
        type(login, R.id.login_password, "renewed88");
        click(login, R.id.login_sign_in_button);
        // The new password is the one the server now accepts.
        assertStarts(MainActivity.class, next(login));
    }

    @Test
    public void expiredSessionGoesBackToLogin() throws Exception {
        register(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class), "secret88");
        // Logs the token out at the server over plain HTTP. The app still holds the token and has
        // no way to know it is dead.
        HttpURLConnection logout = (HttpURLConnection) new URL(server.url() + "/app/logout?token="
                + StarLinkApplication.loginInfo.getToken()).openConnection();
        assertEquals(200, logout.getResponseCode());
        logout.disconnect();

        ModifyPasswordActivity screen = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        type(screen, R.id.oldpwd, "secret88");
        type(screen, R.id.newpwd, "renewed88");
        type(screen, R.id.prpwd, "renewed88");
        click(screen, R.id.forowd_btn_ok);
        // The redirect to login is started from the application context, so that queue is polled
        // until an intent shows up.
        Intent back = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertStarts(LoginActivity.class, back);
        assertTrue(screen.isFinishing());
        // The expired token is cleared to "" both in memory and in the saved login.
        assertEquals("", StarLinkApplication.loginInfo.getToken());
        assertEquals("", savedToken());
    }
}
