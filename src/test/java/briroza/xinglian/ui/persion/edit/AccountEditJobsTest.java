/*
 * Drives the account screens as a user would. Each test opens AccountActivity from the profile
 * tab's edit entry, types or taps, then checks what the screens show and also what the server now
 * holds, by calling its profile, login and logout paths directly. account() also sets the main and
 * edit fields, which a test reuses to hand a closed screen's result back to the profile tab. The
 * tests cover profile fields with an email check, an album avatar upload, a phone change guarded
 * by a security code, a password change and logging out.
 */
package briroza.xinglian.ui.persion.edit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import briroza.xinglian.BackendJobs;
import briroza.xinglian.R;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.model.user.LoginInfoVO;
import briroza.xinglian.ui.persion.PersionFragment;
import briroza.xinglian.ui.root.LoginActivity;
import briroza.xinglian.ui.root.MainActivity;
import briroza.xinglian.utils.PreferenceUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account edits, from the profile tab against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountEditJobsTest extends BackendJobs {
    /**
     * A number different from MOBILE, so the changed phone can be told apart and the old number
     * checked to no longer log in.
     */
    private static final String NEW_MOBILE = "13900139001";

    /**
     * Set by account(); editProfileShowsOnProfileTab uses both to return AccountActivity's result
     * to the screen that started it.
     */
    private MainActivity main;
    private Intent edit;

    /** AccountActivity as the profile tab's edit entry opens it. */
    private AccountActivity account() throws InterruptedException {
        // Navigation takes three steps: the profile tab, a tap on its edit row, then the intent
        // that tap started, launched as AccountActivity.
        main = profileTab();
        click(main, R.id.edit_layout);
        edit = next(main);
        return open(AccountActivity.class, edit);
    }

    /** The toast shown once the screen has closed itself. */
    private static String toastOnClose(Activity screen) throws InterruptedException {
        // The supplier gives null until the screen starts finishing, so the toast read is the one
        // raised as it closes, not an earlier one.
        return await(() -> screen.isFinishing() ? ShadowToast.getTextOfLatestToast() : null);
    }

    /** The profile the stand-in keeps for the user. */
    private JsonObject storedProfile() throws Exception {
        // Reads the profile back from the server rather than from the screen, so the assertions
        // prove the edit was saved.
        return data(call("/app/profile/get")).getAsJsonObject();
    }

    private boolean logsIn(String mobile, String password) throws Exception {
        // True when the login reply contains the quoted success marker. The number and password go
        // into the query unencoded, so both must be URL-safe, as the tests' values are.
        return call("/app/login?username=" + mobile + "&password=" + password).contains("\"success\"");
    }

    /**
     * Depth-first search of a view tree for the first TextView whose text equals text exactly. It
     * answers null when none matches, so a missing label ends in a NullPointerException at the
     * caller.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void editProfileShowsOnProfileTab() throws Exception {
        AccountActivity account = account();
        assertEquals(MOBILE, text(account, R.id.phone_tv));
        type(account, R.id.name, "王小明");
        type(account, R.id.company, "示例物流有限公司");
        type(account, R.id.address, "杭州市西湖区文三路1号");
        type(account, R.id.email, "wang@example");
        click(account, R.id.toolbar_right_text);
        // The first address is refused on the screen itself: a toast, the screen stays open, and
        // the stored email is still empty, so nothing was saved.
        assertEquals("邮箱格式错误", ShadowToast.getTextOfLatestToast());
        assertFalse(account.isFinishing());
        assertEquals("", storedProfile().get("email").getAsString());

        type(account, R.id.email, "wang@example.com");
        click(account, R.id.toolbar_right_text);
        // Waits for the save to close the screen before passing its result to the profile tab,
        // whose name view then shows the new nickname.
        await(() -> account.isFinishing() ? true : null);
        answer(main, edit, account);
        assertEquals("王小明", text(main, R.id.name));
        // Screen fields land under the server's own keys, for example name as nickname and company
        // as companyName.
        JsonObject stored = storedProfile();
        assertEquals("王小明", stored.get("nickname").getAsString());
        assertEquals("示例物流有限公司", stored.get("companyName").getAsString());
        assertEquals("杭州市西湖区文三路1号", stored.get("address").getAsString());
        assertEquals("wang@example.com", stored.get("email").getAsString());
    }

    @Test
    public void newAvatarFromAlbumIsUploadedAndSaved() throws Exception {
        AccountActivity account = account();
        click(account, R.id.head_layout);
        // Tapping the avatar row raises a choice sheet, and its album entry is found by its label
        // text.
        Dialog sheet = await(ShadowDialog::getLatestDialog);
        withText(sheet.getWindow().getDecorView(), "相册选择").performClick();
        Intent pick = next(account);
        // The album pick goes out as a chooser intent, whose result is then supplied below.
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());

        // A 64×48 blue JPEG is written to the cache and returned as the pick's data URI, which
        // starts the upload.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(account).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload result lands in the shared PersionFragment.userData. The avatar is read once
        // it is non-empty and must point under the server's /files/ path.
        String avatar = await(() -> PersionFragment.userData.getAvatar().isEmpty() ? null : PersionFragment.userData.getAvatar());
        assertTrue(avatar, avatar.startsWith(server.url() + "/files/"));

        // Saving afterwards stores that same URL as the profile's avatar.
        click(account, R.id.toolbar_right_text);
        await(() -> account.isFinishing() ? true : null);
        assertEquals(avatar, storedProfile().get("avatar").getAsString());
    }

    @Test
    public void changePhoneWithSecurityCode() throws Exception {
        AccountActivity account = account();
        click(account, R.id.phone);
        Intent change = next(account);
        ModifyPhoneActivity screen = open(ModifyPhoneActivity.class, change);
        assertEquals(MOBILE, text(screen, R.id.oldphone));
        type(screen, R.id.newphone, NEW_MOBILE);
        String code = securityCode(screen, R.id.forowd_btn_get_valid, "changeMobile", NEW_MOBILE);
        type(screen, R.id.pwd, "secret88");
        // The wrong code is chosen so it always differs from the real one: 000000, unless the real
        // code is 000000, in which case 111111.
        type(screen, R.id.code, code.equals("000000") ? "111111" : "000000");
        click(screen, R.id.btn_ok);
        // A wrong code leaves the screen open with an error toast.
        assertEquals("验证码错误", nextToast());
        assertFalse(screen.isFinishing());

        type(screen, R.id.code, code);
        click(screen, R.id.btn_ok);
        assertEquals("手机号修改成功", toastOnClose(screen));
        // The success result updates AccountActivity's phone row. The server then accepts only the
        // new number with the password.
        answer(account, change, screen);
        assertEquals(NEW_MOBILE, text(account, R.id.phone_tv));
        assertTrue(logsIn(NEW_MOBILE, "secret88"));
        assertFalse(logsIn(MOBILE, "secret88"));
    }

    @Test
    public void changePassword() throws Exception {
        AccountActivity account = account();
        click(account, R.id.password);
        ModifyPasswordActivity screen = open(ModifyPasswordActivity.class, next(account));
        type(screen, R.id.oldpwd, "wrong888");
        type(screen, R.id.newpwd, "renewed88");
        type(screen, R.id.prpwd, "renewed88");
        click(screen, R.id.forowd_btn_ok);
        // A wrong old password is refused first.
        assertEquals("原密码错误", nextToast());

        type(screen, R.id.oldpwd, "secret88");
        type(screen, R.id.newpwd, "short7");
        type(screen, R.id.prpwd, "short7");
        click(screen, R.id.forowd_btn_ok);
        // A six-character new password is rejected before any change is made, so login with the
        // old password still works.
        assertEquals("新密码不得少于8大于12个字符", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertTrue(logsIn(MOBILE, "secret88"));

        type(screen, R.id.newpwd, "renewed88");
        type(screen, R.id.prpwd, "renewed88");
        click(screen, R.id.forowd_btn_ok);
        assertEquals("密码修改成功", toastOnClose(screen));
        assertTrue(logsIn(MOBILE, "renewed88"));
        assertFalse(logsIn(MOBILE, "secret88"));
    }

    @Test
    public void logOutAfterConfirming() throws Exception {
        AccountActivity account = account();
        // Read before logging out, because the logout clears the in-memory token checked below.
        String token = StarLinkApplication.loginInfo.getToken();
        click(account, R.id.exit);
        confirm();
        Intent login = await(() -> { // past MainActivity's permission request, which names no screen
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started != null && started.getComponent() != null ? started : null;
        });
        assertStarts(LoginActivity.class, login);
        // Confirming leads to LoginActivity, closes the account screen, and blanks the token both
        // in memory and in the saved login_user preference.
        assertTrue(account.isFinishing());
        assertEquals("", StarLinkApplication.loginInfo.getToken());
        String saved = PreferenceUtils.getString2("login_user", "", RuntimeEnvironment.getApplication());
        assertEquals("", new Gson().fromJson(saved, LoginInfoVO.class).getToken());
        assertTrue(call("/app/logout?token=" + token).contains("InvalidUseOfMatchersException"));
    }
}
