/*
 * Checks the message centre and its system and order message lists. Some users come from
 * bookedTimes(), which registers a fresh user and places booking orders, each producing one order
 * message; others come from the shared sign-in helpers. Screens are then opened by following
 * started intents. The helpers wait for list counts and run the main looper so rows are laid out
 * before they are read. Unread counts are checked on badges and in the server's count reply.
 */
package briroza.xinglian.ui.persion.message;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import briroza.xinglian.BackendJobs;
import briroza.xinglian.R;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.framework.widget.BadgeView;
import briroza.xinglian.ui.root.MainActivity;
import briroza.xinglian.ui.root.RegisterActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The message jobs, reached from MainActivity after signing in, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest extends BackendJobs {

    /** The text of a view on a screen once a reply has filled it in. */
    private static String shown(Activity screen, int id) throws InterruptedException {
        TextView view = (TextView) screen.findViewById(id);
        // The supplier gives null while the view is empty, so the text is read only once it has
        // been filled.
        return await(() -> view.getText().length() > 0 ? view.getText().toString() : null);
    }

    /** The list of a list screen once it holds count rows, laid out. */
    private static RecyclerView rows(Activity screen, int count) throws InterruptedException {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerview_order_content);
        // Waits for the exact count, then idles the main looper so the new rows are laid out
        // before row() looks them up.
        await(() -> list.getAdapter().getItemCount() == count ? true : null);
        ShadowLooper.idleMainLooper();
        return list;
    }

    /** Row i of a list, scrolled into view. */
    private static View row(RecyclerView list, int i) {
        // findViewHolderForAdapterPosition only finds holders for rows currently laid out, so the
        // row is scrolled to and the looper idled first; otherwise an off-screen row gives null.
        list.scrollToPosition(i);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** A new user who booked count times (one order message each), on MainActivity. */
    private MainActivity bookedTimes(int count) throws Exception {
        // After registering, the orders below use the token in StarLinkApplication.loginInfo. The
        // returned intent then opens MainActivity for that user.
        Intent start = register(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class), "secret88");
        for (int i = 0; i < count; i++) {
            ordered(StarLinkApplication.loginInfo.getToken(), "booking");
        }
        return open(MainActivity.class, start);
    }

    private MessageListActivity centre(MainActivity main) throws InterruptedException {
        // The toolbar's right text opens the message centre.
        click(main, R.id.toolbar_right_text);
        return open(MessageListActivity.class, next(main));
    }

    @Test
    public void centreShowsUnreadBadges() throws Exception {
        MainActivity main = bookedTimes(2);
        MessageListActivity centre = centre(main);
        TextView system = (TextView) centre.findViewById(R.id.system_count);
        TextView order = (TextView) centre.findViewById(R.id.order_count);
        // For this new user the system count reads 3 and the order count matches the two bookings.
        assertEquals("3", shown(centre, R.id.system_count));
        assertEquals(View.VISIBLE, system.getVisibility());
        assertEquals(View.VISIBLE, order.getVisibility());
        assertEquals("2", order.getText().toString());

        // Tapping a section hides its count at once and starts its list. The system list is
        // started with isMjump set.
        click(centre, R.id.system_layout);
        assertEquals(View.GONE, system.getVisibility());
        Intent systemList = next(centre);
        assertStarts(SystemMessageListActivity.class, systemList);
        assertTrue(systemList.getBooleanExtra("isMjump", false));
        click(centre, R.id.order_layout);
        assertEquals(View.GONE, order.getVisibility());
        assertStarts(OrderMessageListActivity.class, next(centre));
    }

    @Test
    public void systemMessagesListed() throws Exception {
        MessageListActivity centre = centre(signedIn());
        click(centre, R.id.system_layout);
        SystemMessageListActivity screen = open(SystemMessageListActivity.class, next(centre));
        // Three notices fit on one page, listed in a fixed order.
        RecyclerView list = rows(screen, 3);
        assertEquals("春节期间运输安排", text(row(list, 0), R.id.contenttext));
        assertEquals("新增沿海航线", text(row(list, 1), R.id.contenttext));
        assertEquals("平台服务升级通知", text(row(list, 2), R.id.contenttext));

        // one page only: pulling up loads nothing more; pulling down loads page 1 again in place
        drag(screen.findViewById(R.id.refreshLayout), -400);
        drag(screen.findViewById(R.id.refreshLayout), 400);
        rows(screen, 3);

        // The last row opens the detail whose title matches that row.
        row(list, 2).performClick();
        SystemMessageDetailActivity notice = open(SystemMessageDetailActivity.class, next(screen));
        assertEquals("平台服务升级通知", shown(notice, R.id.titel));
    }

    @Test
    public void noticeReadInFull() throws Exception {
        MainActivity main = profileTab();
        // The profile badge is the first BadgeView among the message icon's siblings, found
        // through the icon's parent.
        BadgeView badge = views((View) main.findViewById(R.id.message_img).getParent(), BadgeView.class).get(0);
        assertEquals("3", badge.getText().toString());

        click(main, R.id.message_layout);
        MessageListActivity centre = open(MessageListActivity.class, next(main));
        click(centre, R.id.system_layout);
        SystemMessageListActivity list = open(SystemMessageListActivity.class, next(centre));
        row(rows(list, 3), 1).performClick();
        SystemMessageDetailActivity notice = open(SystemMessageDetailActivity.class, next(list));
        assertEquals("新增沿海航线", shown(notice, R.id.titel));
        assertTrue(shown(notice, R.id.content).contains("华东至华南"));
        assertFalse(shown(notice, R.id.time).isEmpty());
        // This notice carries an image, so its image area is shown.
        assertEquals(View.VISIBLE, notice.findViewById(R.id.imglayout).getVisibility());

        // leaving it: the profile's badge and the centre count one unread notice fewer
        notice.onBackPressed();
        await(() -> badge.getText().toString().equals("2") ? true : null);
        // A new centre is opened by an explicit intent to read the count again after the notice
        // was read.
        MessageListActivity again = open(MessageListActivity.class, new Intent(main, MessageListActivity.class));
        assertEquals("2", shown(again, R.id.system_count));
    }

    @Test
    public void orderMessagesListedAndRead() throws Exception {
        MainActivity main = bookedTimes(10);
        // Ten messages from bookedTimes plus this one make eleven, one more than the first page
        // holds.
        Map<String, String> newest = ordered(StarLinkApplication.loginInfo.getToken(), "booking");
        MessageListActivity centre = centre(main);
        click(centre, R.id.order_layout);
        OrderMessageListActivity screen = open(OrderMessageListActivity.class, next(centre));
        RecyclerView list = rows(screen, 10);
        // The newest booking's message is at the top, so the list runs newest first.
        assertTrue(text(row(list, 0), R.id.contenttext).contains(newest.get("bizNo")));

        // the eleventh message on the next page
        list.scrollToPosition(9);
        ShadowLooper.idleMainLooper();
        drag(screen.findViewById(R.id.refreshLayout), -400);
        rows(screen, 11);

        // all listed, so none is unread any more
        JsonObject count = data(call("/app/message/count?token=" + StarLinkApplication.loginInfo.getToken())).getAsJsonObject();
        assertEquals(0, count.get("orderCount").getAsInt());
    }
}
