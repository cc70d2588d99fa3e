/*
 * Drives MainActivity's home tab against the backend run by BackendJobs. A user is registered
 * through RegisterActivity, orders are seeded with ordered, and clicks and pull-to-refresh drags
 * follow, each checked once await sees the server's answer on screen. page finds the fragment
 * MainActivity currently has added, dashboard and total block until a home/get answer has landed,
 * and tab switches the bottom bar. homeGetErrors restarts the server with a system property that
 * changes its notices, stops it to force a network failure, and ends the session through
 * /app/logout to reach the log-in redirect.
 */
package briroza.xinglian.ui.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import briroza.xinglian.BackendJobs;
import briroza.xinglian.R;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.framework.widget.TabBar;
import briroza.xinglian.ui.home.order.PlaceOrderActivity;
import briroza.xinglian.ui.order.OrderFragment;
import briroza.xinglian.ui.order.SearchOrderActivity;
import briroza.xinglian.ui.persion.address.UserAddressActivity;
import briroza.xinglian.ui.persion.contract.MyContractActivity;
import briroza.xinglian.ui.persion.message.SystemMessageDetailActivity;
import briroza.xinglian.ui.persion.reconciliation.ReconciliationListActivity;
import briroza.xinglian.ui.root.LoginActivity;
import briroza.xinglian.ui.root.MainActivity;
import briroza.xinglian.ui.root.RegisterActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's jobs, from MainActivity after signing in, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends BackendJobs {

    /** The page of this type that MainActivity shows. */
    private static <F extends Fragment> F page(MainActivity main, Class<F> type) {
        // Fragments still held by the manager but no longer added are skipped, so after a tab
        // switch the live page is found; null when none matches.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return type.cast(f);
        }
        return null;
    }

    /** The home tab once home/get has answered with banners. */
    private static HomeFragment dashboard(MainActivity main) throws InterruptedException {
        HomeFragment home = page(main, HomeFragment.class);
        // The supplier returns null while no banner URL has arrived, which keeps await polling.
        await(() -> home.bannerUrls.isEmpty() ? null : true);
        return home;
    }

    /** Waits until the total counter shows this number (a new home/get has answered). */
    private static void total(MainActivity main, String count) throws InterruptedException {
        // Comparing the exact text lets a caller wait for a fresh answer after a refresh, e.g.
        // from "2" to "3" once a third order exists.
        await(() -> text(main, R.id.home_total_order_tv).equals(count) ? true : null);
    }

    private static void tab(MainActivity main, int index) {
        ((TabBar) main.findViewById(R.id.tabbar)).getChildAt(index).performClick();
        // Runs the click's posted work so the new tab's fragment is in place before the caller
        // looks for it.
        ShadowLooper.idleMainLooper();
    }

    /** A new user with one order in transit and one just booked, then on MainActivity once home shows them. */
    private MainActivity withOrders() throws Exception {
        // register leaves the signed-in user in StarLinkApplication.loginInfo, whose token the two
        // orders are booked under, and returns the intent MainActivity is opened with.
        Intent start = register(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class), "secret88");
        ordered(StarLinkApplication.loginInfo.getToken(), "transit");
        ordered(StarLinkApplication.loginInfo.getToken(), "booking");
        MainActivity main = open(MainActivity.class, start);
        // With two orders, a total of "2" means home/get answered after both were booked.
        total(main, "2");
        return main;
    }

    @Test
    public void dashboardShowsNoticesAndCounters() throws Exception {
        MainActivity main = withOrders();
        HomeFragment home = dashboard(main);
        // Three banners by default, and every URL must point under the server's /files/ path.
        assertEquals(3, home.bannerUrls.size());
        for (String url : home.bannerUrls) {
            assertTrue(url, url.startsWith(server.url() + "/files/"));
        }
        assertEquals(View.VISIBLE, main.findViewById(R.id.banner_1).getVisibility());
        assertEquals("1", text(main, R.id.home_intransite_order_tv));

        // another order in transit, then pulled to refresh
        ordered(StarLinkApplication.loginInfo.getToken(), "transit");
        // A 400 px drag on the refresh layout requests home/get again; once the total reads 3, the
        // transit counter must read 2.
        drag(main.findViewById(R.id.refreshLayout), 400);
        total(main, "3");
        assertEquals("2", text(main, R.id.home_intransite_order_tv));
    }

    @Test
    public void bannerOpensItsNotice() throws Exception {
        MainActivity main = signedIn();
        dashboard(main);
        // the carousel's first page, the newest notice
        views(main.findViewById(R.id.banner_1), ImageView.class).get(0).performClick();
        SystemMessageDetailActivity notice = open(SystemMessageDetailActivity.class, next(main));
        TextView title = (TextView) notice.findViewById(R.id.titel);
        assertEquals("春节期间运输安排", await(() -> title.length() > 0 ? title.getText().toString() : null));
    }

    @Test
    public void countersOpenTheOrderTab() throws Exception {
        MainActivity main = withOrders();
        click(main, R.id.home_order_intransite);
        // The in-transit counter switches to the order tab with its pager at index 2, while the
        // total counter below opens it at 0.
        OrderFragment orders = await(() -> page(main, OrderFragment.class));
        assertEquals("订单", text(main, R.id.toolbar_title));
        assertEquals(2, ((ViewPager) orders.getView().findViewById(R.id.pager)).getCurrentItem());

        // Back on tab 0, waiting for "2" again makes sure the counters are loaded before the next
        // click.
        tab(main, 0);
        total(main, "2");
        click(main, R.id.home_order_total);
        OrderFragment again = await(() -> page(main, OrderFragment.class));
        assertEquals(0, ((ViewPager) again.getView().findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void serviceNumberGoesToTheDialer() throws Exception {
        MainActivity main = signedIn();
        click(main, R.id.home_phone);
        Intent dial = next(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01234567890", dial.getDataString());
    }

    @Test
    public void shortcutsOpenTheirScreens() throws Exception {
        MainActivity main = signedIn();
        int[] buttons = {R.id.home_add, R.id.home_search, R.id.home_contract, R.id.home_reconciliation, R.id.home_billing};
        Class<?>[] screens = {PlaceOrderActivity.class, SearchOrderActivity.class, MyContractActivity.class,
                ReconciliationListActivity.class, UserAddressActivity.class};
        // Buttons and screens are paired by index; each click must start its paired activity.
        for (int i = 0; i < buttons.length; i++) {
            click(main, buttons[i]);
            assertStarts(screens[i], next(main));
        }
    }

    @Test
    public void homeGetErrors() throws Exception { // the home answer's error paths
        // no notice published: no carousel
        server.stop();
        // The property is set only around startServer and cleared in finally even when the start
        // throws, so later tests start the server without it.
        System.setProperty("starlink.notices", "0");
        try {
            startServer();
        } finally {
            System.clearProperty("starlink.notices");
        }
        MainActivity main = withOrders();
        // With zero notices the carousel is hidden and no URL is kept.
        assertEquals(View.GONE, main.findViewById(R.id.banner_1).getVisibility());
        assertTrue(page(main, HomeFragment.class).bannerUrls.isEmpty());

        // the stand-in unreachable: a toast, the counters stay
        server.stop();
        // Toasts are reset so nextToast returns the one raised by the failed refresh; the counters
        // keep their last value of 2.
        ShadowToast.reset();
        drag(main.findViewById(R.id.refreshLayout), 400);
        assertNotNull(nextToast());
        assertEquals("2", text(main, R.id.home_total_order_tv));

        // the session ended at the server: home/get goes back to the log-in
        startServer();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        MainActivity again = signedIn();
        // The server ends the token while the app still holds it, so the next home/get meets an
        // ended session.
        call("/app/logout?token=" + StarLinkApplication.loginInfo.getToken());
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // its permission request
        drag(again.findViewById(R.id.refreshLayout), 400);
        // The redirect clears the token, shows the re-login toast and finishes MainActivity.
        assertStarts(LoginActivity.class, await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        assertEquals("登录已失效，请重新登录", nextToast());
        assertEquals("", StarLinkApplication.loginInfo.getToken());
        assertTrue(again.isFinishing());
    }
}
