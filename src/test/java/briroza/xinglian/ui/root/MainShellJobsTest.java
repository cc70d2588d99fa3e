/*
 * Exercises MainActivity as the signed-in shell: per-tab toolbar title and right button, the
 * two-second double-back exit, the location permission and update that set the push alias saved
 * under "jp_id", and push broadcasts that raise the message badge or open message screens.
 * BackendJobs provides the signed-in screens and the server calls. The tests depend on static
 * state: MainActivity.lastLocation, StarLinkApplication.loginInfo, and the JPush class's stopped
 * flag, which persists between tests and so is reset with resumePush before pushes are delivered.
 */
package briroza.xinglian.ui.root;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import briroza.xinglian.BackendJobs;
import briroza.xinglian.R;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.framework.widget.BadgeView;
import briroza.xinglian.ui.order.SearchOrderActivity;
import briroza.xinglian.ui.persion.message.MessageListActivity;
import briroza.xinglian.ui.persion.message.OrderMessageListActivity;
import briroza.xinglian.ui.persion.message.SystemMessageDetailActivity;
import briroza.xinglian.utils.PreferenceUtils;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main shell's jobs: tabs and toolbar, location and push alias, push. */
@RunWith(RobolectricTestRunner.class)
public class MainShellJobsTest extends BackendJobs {
    private final Application app = RuntimeEnvironment.getApplication();

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString();
    }

    private static void tab(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.tabbar)).getChildAt(index).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void back(MainActivity main) {
        // Clearing the toasts first means a toast read after this press can only come from this
        // press.
        ShadowToast.reset();
        // Sends the key event straight to onKeyDown, which is where the exit logic is reached.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void tabsToolbarsAndLeaving() throws Exception {
        MainActivity main = signedIn();
        shadowOf(app).getNextStartedActivity(); // the location permission request
        View button = main.findViewById(R.id.toolbar_right_text);
        assertEquals("示例货运", title(main));
        button.performClick();
        assertStarts(MessageListActivity.class, next(main));

        tab(main, 1);
        assertEquals("订单", title(main));
        // On the orders tab the same right button stays visible but opens order search instead of
        // messages.
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertStarts(SearchOrderActivity.class, next(main));

        tab(main, 2);
        assertEquals("我的", title(main));
        // The profile tab hides the button entirely.
        assertEquals(View.GONE, button.getVisibility());

        tab(main, 0);
        assertEquals("示例货运", title(main));
        button.performClick();
        assertStarts(MessageListActivity.class, next(main));

        // back once: a hint; once more after two seconds: the hint again; twice within two seconds: the app ends
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // Idling 2100 ms lets the two-second window lapse, so the next press counts as a first
        // press again.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A third press right after the second falls inside the window, so the activity finishes.
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void locationFixSetsTheAlias() throws Exception {
        // Emptying the static first means the later check can only pass through the location
        // delivered in this test.
        MainActivity.lastLocation = null;
        MainActivity main = signedIn();
        // The permission request uses code 100, the same code answered by hand below.
        assertEquals(100, shadowOf(main).getLastRequestedPermission().requestCode);
        String[] asked = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Robolectric never calls back on its own, so the grants are made in the shadow and the
        // result is delivered directly.
        shadowOf(app).grantPermissions(asked);
        main.onRequestPermissionsResult(100, asked, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        fix.setTime(System.currentTimeMillis());
        // The shadow LocationManager hands this location to the listeners MainActivity registered
        // once permission was granted.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        ShadowLooper.idleMainLooper();

        assertEquals(30.27, MainActivity.lastLocation.getLatitude(), 1e-9);
        assertEquals(120.15, MainActivity.lastLocation.getLongitude(), 1e-9);
        String uid = String.valueOf(StarLinkApplication.loginInfo.getUid());
        // The alias callback is posted to the main looper, so "jp_id" is polled until it is
        // non-empty. The expected alias is the logged-in uid.
        assertEquals(uid, await(() -> {
            String alias = PreferenceUtils.getString2("jp_id", "", app);
            return alias.isEmpty() ? null : alias;
        }));
    }

    @Test
    public void pushNotifications() throws Exception {
        MainActivity main = profileTab();
        JPushInterface.resumePush(app); // a session that ended in an earlier test stopped push
        // Takes the first BadgeView found under the message icon's parent. The profile starts with
        // 3 unread messages.
        BadgeView badge = views((View) main.findViewById(R.id.message_img).getParent(), BadgeView.class).get(0);
        assertEquals("3", badge.getText().toString());

        // an order changed at the stand-in, and its push received while the profile shows: the badge counts it
        String token = StarLinkApplication.loginInfo.getToken();
        // Changes an order at the server first, so the count the badge refreshes to includes it.
        ordered(token, "booking");
        // A received order notification raises the badge to 4, and the badge is polled because the
        // refresh waits on the server.
        JPushInterface.deliver(app, JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"target\":\"order\"}");
        await(() -> badge.getText().toString().equals("4") ? true : null);

        while (shadowOf(app).getNextStartedActivity() != null) ;
        JPushInterface.deliver(app, JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"target\":\"order\"}");
        Intent orders = await(() -> shadowOf(app).getNextStartedActivity());
        assertStarts(OrderMessageListActivity.class, orders);
        // The start comes from a broadcast receiver, not an Activity, which on Android needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((orders.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Fetches the first page of 10 system messages and picks the second item's noticeId.
        JsonObject second = data(call("/app/message/systemList?size=10&pageId=1&token=" + token)).getAsJsonObject()
                .getAsJsonArray("list").get(1).getAsJsonObject();
        // bizId carries that noticeId, and the opened screen shows that notice.
        JPushInterface.deliver(app, JPushInterface.ACTION_NOTIFICATION_OPENED,
                "{\"target\":\"notice\",\"bizId\":\"" + second.get("noticeId").getAsString() + "\"}");
        SystemMessageDetailActivity notice = open(SystemMessageDetailActivity.class, await(() -> shadowOf(app).getNextStartedActivity()));
        TextView title = (TextView) notice.findViewById(R.id.titel);
        // The title is filled after the detail loads, so it is polled until it is non-empty.
        assertEquals("新增沿海航线", await(() -> title.length() > 0 ? title.getText().toString() : null));
    }
}
