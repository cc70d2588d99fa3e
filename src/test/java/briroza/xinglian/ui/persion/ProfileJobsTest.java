/*
 * Checks the profile tab of MainActivity after sign-in. It must show the user's saved name, avatar
 * and unread count, and every menu entry must start its screen. Tabs are switched by clicking
 * children of the tabbar and then idling the main looper, so the click's work has run before any
 * assertion. The second test clears the static PersionFragment.userData and stops the server to
 * check how the edit entry behaves when no profile has loaded.
 */
package briroza.xinglian.ui.persion;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import briroza.xinglian.BackendJobs;
import briroza.xinglian.R;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.framework.widget.BadgeView;
import briroza.xinglian.ui.persion.aboutSL.AboutStarLinkActivity;
import briroza.xinglian.ui.persion.address.UserAddressActivity;
import briroza.xinglian.ui.persion.complaint.ComplaintActivity;
import briroza.xinglian.ui.persion.contract.MyContractActivity;
import briroza.xinglian.ui.persion.edit.AccountActivity;
import briroza.xinglian.ui.persion.evaluate.EvaluateActivity;
import briroza.xinglian.ui.persion.help.HelpWebView;
import briroza.xinglian.ui.persion.message.MessageListActivity;
import briroza.xinglian.ui.persion.reconciliation.ReconciliationListActivity;
import briroza.xinglian.ui.root.MainActivity;
import briroza.xinglian.ui.root.RegisterActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The profile tab's jobs, from MainActivity after signing in, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest extends BackendJobs {

    /**
     * index is the child position in the tabbar; these tests use 2 for the profile tab and 0 to
     * leave it.
     */
    private static void tab(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.tabbar)).getChildAt(index).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void profileShowsNameAvatarAndUnread() throws Exception {
        // Registers a new account, then uses its token to save a profile and place one order in
        // booking state before the app shows anything.
        Intent start = register(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class), "secret88");
        String token = StarLinkApplication.loginInfo.getToken();
        JsonObject profile = new JsonObject();
        profile.addProperty("nickname", "王经理");
        profile.addProperty("avatar", server.url() + "/files/notice-green.png");
        data(api("/app/profile/save", "token", token, "requestBody", profile.toString()));
        ordered(token, "booking");

        // userData is static and can outlive a test, so it is cleared here to make the tab load
        // the profile just saved.
        PersionFragment.userData = null;
        MainActivity main = open(MainActivity.class, start);
        tab(main, 2);
        TextView name = (TextView) main.findViewById(R.id.name);
        assertEquals("王经理", await(() -> name.getText().toString().equals("王经理") ? "王经理" : null));
        // three notices and the booking's order message, none read yet
        BadgeView badge = views((View) main.findViewById(R.id.message_img).getParent(), BadgeView.class).get(0);
        assertEquals("4", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        ImageView head = (ImageView) main.findViewById(R.id.head);
        // Passes once Glide has put a decoded bitmap into the head view, loaded from the avatar
        // URL saved above.
        await(() -> head.getDrawable() instanceof GlideBitmapDrawable ? true : null); // the image the stand-in served
    }

    @Test
    public void menuEntriesOpenTheirScreens() throws Exception {
        MainActivity main = profileTab();
        // entries and screens are parallel arrays: entry i must start screens[i], so both need the
        // same length and order.
        int[] entries = {R.id.edit_layout, R.id.message_layout, R.id.contract_layout, R.id.reconciliation_layout,
                R.id.billing_layout, R.id.evaluate_layout, R.id.complaint_layout, R.id.about_layout, R.id.pandh_layout};
        Class<?>[] screens = {AccountActivity.class, MessageListActivity.class, MyContractActivity.class,
                ReconciliationListActivity.class, UserAddressActivity.class, EvaluateActivity.class,
                ComplaintActivity.class, AboutStarLinkActivity.class, HelpWebView.class};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            assertStarts(screens[i], next(main));
        }

        // a fresh start whose profile never came (the stand-in unreachable): the edit entry only hints
        PersionFragment.userData = null;
        // With the server stopped, leaving the tab and returning makes it fetch the profile again;
        // that fetch fails and must toast.
        server.stop();
        tab(main, 0);
        tab(main, 2);
        assertNotNull(nextToast());
        while (shadowOf(main).getNextStartedActivity() != null) ;
        click(main, R.id.edit_layout);
        // Without a profile, the edit entry must show a network hint and start nothing.
        assertEquals("请检查网络!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
