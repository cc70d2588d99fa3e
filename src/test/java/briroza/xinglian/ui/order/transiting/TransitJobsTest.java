/*
 * Robolectric tests of a completed order's screens against the backend server: the four tabs of
 * TransitingActivity, a complaint, a rating and the sign photos shown full screen. Each test signs
 * up a user, creates an order at the "completed" stage, opens MainActivity's completed tab, and
 * then taps the order's row or its evaluate button. The row helpers shared with OrderJobsTest find
 * and tap rows; page and list reach into TransitingActivity's tab fragments and poll until a list
 * reaches a given size. pickPhoto uploads a generated PNG through the album sheet and the picker
 * result, and the complaint and rating tests both use it. Results are checked on screen and also
 * by calling the server's endpoints directly.
 */
package briroza.xinglian.ui.order.transiting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import briroza.xinglian.BackendJobs;
import briroza.xinglian.R;
import briroza.xinglian.ui.order.CompletedFragment;
import briroza.xinglian.ui.order.PhotoViewPagerActivity;
import briroza.xinglian.ui.order.completed.CompleteCommentActivity;
import briroza.xinglian.ui.root.MainActivity;

import static briroza.xinglian.ui.order.OrderJobsTest.orderTab;
import static briroza.xinglian.ui.order.OrderJobsTest.row;
import static briroza.xinglian.ui.order.OrderJobsTest.rows;
import static briroza.xinglian.ui.order.OrderJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The transit jobs: the four tabs, a complaint, a rating, the photos full screen. */
@RunWith(RobolectricTestRunner.class)
public class TransitJobsTest extends BackendJobs {

    /** The completed order of the test (its ids). */
    private Map<String, String> order;

    /** A completed order of a new user, on the 已完成 tab of MainActivity. */
    private MainActivity completedTab() throws Exception {
        // Only this method assigns the order field, so tests read order only after calling it.
        MainActivity main = signedIn();
        order = ordered(token(), "completed");
        orderTab(main, 3);
        return main;
    }

    /** TransitingActivity as a tap on the order's row opens it. */
    private static TransitingActivity transit(MainActivity main) throws InterruptedException {
        // The first row of CompletedFragment's list is tapped, and the intent it started is opened
        // as TransitingActivity.
        tap(row(rows(main, CompletedFragment.class, 1), 0));
        return open(TransitingActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /** The view of one of TransitingActivity's tab pages. */
    private static View page(TransitingActivity screen, Class<? extends Fragment> type) {
        // The fragment of the given type is looked up in the activity's fragment manager, so the
        // tab's view must already be created when this is called.
        return fragment(screen.getSupportFragmentManager(), type).getView();
    }

    /** A list once it shows n rows. */
    private static RecyclerView list(View page, int id, int n) throws InterruptedException {
        RecyclerView list = (RecyclerView) page.findViewById(id);
        // Polls until the count is exactly n; returning the list itself lets callers read rows. If
        // more than n rows arrive, the check never matches.
        return await(() -> list.getAdapter().getItemCount() == n ? list : null);
    }

    /**
     * Opens the photo sheet of a screen, chooses 相册选择 and answers the system picker as a user picks one small image,
     * then waits until the upload shows it.
     */
    private static void pickPhoto(FragmentActivity screen) throws IOException, InterruptedException {
        click(screen, R.id.album);
        // The album button shows a dialog fragment tagged "actionSheet"; its buttons sit under the
        // dialog window's content view.
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("actionSheet");
        ViewGroup buttons = (ViewGroup) sheet.getDialog().getWindow().getDecorView().findViewById(android.R.id.content);
        tap(((ViewGroup) buttons.getChildAt(0)).getChildAt(0)); // 相册选择
        // The app starts a chooser for a result; its EXTRA_INTENT wraps the GET_CONTENT intent
        // checked here.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        Intent pick = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File photo = new File(screen.getCacheDir(), "picked.png");
        // An 8x8 single-colour PNG is written to the cache directory. The try block closes the
        // stream before the file is handed over.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (OutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result goes back to the same request intent with a file URI, as the system picker
        // would return it.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        TextView count = (TextView) screen.findViewById(R.id.album_count);
        // The count is compared as text; it reads "1" once the picked photo has been added.
        await(() -> count.getText().toString().equals("1") ? true : null);
    }

    @Test
    public void fourTabsOfAnOrder() throws Exception {
        TransitingActivity screen = transit(completedTab());
        // The toolbar title carries the order's bizNo.
        assertEquals("订单号:" + order.get("bizNo"), ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());

        View info = page(screen, TransitingOrderFragment.class);
        // The order tab loads asynchronously, so the goods name is awaited before the other fields
        // are read.
        await(() -> text(info, R.id.goodsname).equals("钢材") ? true : null);
        assertEquals("已完成", text(info, R.id.state));
        assertEquals("浙江省杭州市西湖区工业路8号", text(info, R.id.startaddress));

        // The route shows three stops; the first and last rows carry the start and destination
        // labels, and the middle row is not checked.
        RecyclerView route = list(page(screen, TransitingRuteFragment.class), R.id.list, 3);
        assertEquals("浙江省杭州市", text(row(route, 0), R.id.address));
        assertEquals("(起运站)", text(row(route, 0), R.id.addresstip));
        assertEquals("广东省广州市", text(row(route, 2), R.id.address));
        assertEquals("(目的站)", text(row(route, 2), R.id.addresstip));

        RecyclerView track = list(page(screen, TransitingTrackFragment.class), R.id.list, 3);
        // In the track row, the first child of transportList is a service's header block and the
        // second is its hidden detail block.
        LinearLayout services = (LinearLayout) row(track, 0).findViewById(R.id.transportList);
        ViewGroup service = (ViewGroup) services.getChildAt(0);
        ViewGroup head = (ViewGroup) service.getChildAt(0);
        // Header children 1 and 2 hold the service name and its progress.
        assertEquals("起运拖车", ((TextView) head.getChildAt(1)).getText().toString());
        assertEquals("100%", ((TextView) head.getChildAt(2)).getText().toString());
        TextView more = (TextView) ((ViewGroup) service.getChildAt(1)).getChildAt(0);
        ViewGroup details = (ViewGroup) services.getChildAt(1);
        assertEquals("显示更多", more.getText().toString());
        assertEquals(View.GONE, details.getVisibility());
        // Tapping the service toggles the detail block and switches the label between its two
        // texts; a second tap restores the first state.
        tap(service);
        assertEquals(View.VISIBLE, details.getVisibility());
        assertEquals("收        起", more.getText().toString());
        // The detail block holds titles in its first child and values in its second, so index 0 of
        // each forms a pair.
        TextView firstTitle = (TextView) ((ViewGroup) details.getChildAt(0)).getChildAt(0);
        TextView firstValue = (TextView) ((ViewGroup) details.getChildAt(1)).getChildAt(0);
        assertEquals("已发箱数", firstTitle.getText().toString());
        assertEquals("2", firstValue.getText().toString());
        tap(service);
        assertEquals(View.GONE, details.getVisibility());
        assertEquals("显示更多", more.getText().toString());

        // The sign tab shows two photos, the two weights and a visible complaint button, since no
        // complaint exists yet.
        View sign = page(screen, TransitringConfirmFragment.class);
        list(sign, R.id.albumlist, 2);
        assertEquals("2", text(sign, R.id.album_count));
        assertEquals("100", text(sign, R.id.pweight));
        assertEquals("12.5", text(sign, R.id.rweight));
        assertEquals(View.VISIBLE, sign.findViewById(R.id.complaint).getVisibility());
    }

    @Test
    public void complainWithAPhotoAndAText() throws Exception { // and a text under ten characters refused
        TransitingActivity screen = transit(completedTab());
        View sign = page(screen, TransitringConfirmFragment.class);
        // The sign tab fills in asynchronously, so the complaint button is awaited before it is
        // tapped.
        await(() -> sign.findViewById(R.id.complaint).getVisibility() == View.VISIBLE ? true : null);
        tap(sign.findViewById(R.id.complaint));
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The complaint screen receives the order's orderId.
        assertEquals(order.get("orderId"), next.getStringExtra("orderId"));
        TransitingComplaintActivity complaint = open(TransitingComplaintActivity.class, next);

        pickPhoto(complaint);
        assertEquals(1, ((RecyclerView) complaint.findViewById(R.id.albumlist)).getAdapter().getItemCount());
        // imageUrls is a static list on the complaint screen; its first entry is the uploaded
        // file's URL under the server's /files/ path, and fetching that path returns a non-empty
        // body.
        String photo = TransitingComplaintActivity.imageUrls.get(0);
        assertTrue(photo, photo.startsWith(server.url() + "/files/"));
        assertTrue(call(photo.substring(server.url().length())).length() > 0);

        type(complaint, R.id.complaint, "货物破损");
        click(complaint, R.id.toolbar_right_text);
        // A four-character text gets the minimum-length toast, and the screen stays open.
        assertEquals("投诉内容不得少于10字", nextToast());
        assertFalse(complaint.isFinishing());

        type(complaint, R.id.complaint, "到货时有两箱外包装破损，请核实处理");
        click(complaint, R.id.toolbar_right_text);
        // The longer text is accepted and the screen closes. The sign tab then hides its complaint
        // button, and the server's sign detail reports complainBtn false.
        assertEquals("投诉成功!", nextToast());
        assertTrue(complaint.isFinishing());
        await(() -> sign.findViewById(R.id.complaint).getVisibility() == View.GONE ? true : null);
        assertTrue(call("/app/order/transit/detail/sign?token=" + token() + "&orderId=" + order.get("orderId"))
                .contains("\"complainBtn\":false"));
    }

    @Test
    public void rateACompletedOrderWithAPhotoAndAText() throws Exception { // and a text under ten characters refused
        MainActivity main = completedTab();
        View done = row(rows(main, CompletedFragment.class, 1), 0);
        // The evaluate button on the completed row opens the rating screen directly, without
        // TransitingActivity.
        tap(done.findViewById(R.id.evaluate_btn));
        CompleteCommentActivity rating = open(CompleteCommentActivity.class, shadowOf(main).getNextStartedActivity());

        pickPhoto(rating);
        // The mid choice is clicked before any text is typed.
        click(rating, R.id.mid);
        type(rating, R.id.complaint, "还不错");
        click(rating, R.id.toolbar_right_text);
        // As with complaints, a text under ten characters is refused and the screen stays open.
        assertEquals("评论内容不得少于10字", nextToast());
        assertFalse(rating.isFinishing());

        type(rating, R.id.complaint, "运输准时，服务态度也很好，下次还用");
        click(rating, R.id.toolbar_right_text);
        assertEquals("评价成功!", nextToast());
        assertTrue(rating.isFinishing());
        RecyclerView completed = rows(main, CompletedFragment.class, 1);
        // After the rating, the evaluate button disappears from the refreshed row, and the
        // completed order list from the server now has a commentId.
        await(() -> row(completed, 0).findViewById(R.id.evaluate_btn).getVisibility() == View.GONE ? true : null);
        assertTrue(call("/app/order/list?token=" + token() + "&overviewStatus=completed").contains("\"commentId\""));
        // the three bars were left alone: each score is stored as its bar shows it
        JsonObject saved = data(call("/app/comment/list?token=" + token())).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        // The speed, attitude and spirit bars map to the stored fields speed, service and
        // proSpirit; each bar rating is cut to an int before comparison.
        assertEquals((int) ((RatingBar) rating.findViewById(R.id.speed)).getRating(), saved.get("speed").getAsInt());
        assertEquals((int) ((RatingBar) rating.findViewById(R.id.attitude)).getRating(), saved.get("service").getAsInt());
        assertEquals((int) ((RatingBar) rating.findViewById(R.id.spirit)).getRating(), saved.get("proSpirit").getAsInt());
    }

    @Test
    public void aSignPhotoFullScreen() throws Exception {
        TransitingActivity screen = transit(completedTab());
        RecyclerView photos = list(page(screen, TransitringConfirmFragment.class), R.id.albumlist, 2);
        // The second photo is tapped, so the viewer should open on page 2 of 2.
        tap(row(photos, 1));
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The photo URLs travel as a Serializable list under this extra key, which is why the cast
        // is unchecked.
        @SuppressWarnings("unchecked") List<String> urls = (List<String>) next.getSerializableExtra("com.nexion.ob");
        assertEquals(2, urls.size());
        assertTrue(call(urls.get(1).substring(server.url().length())).length() > 0);

        PhotoViewPagerActivity full = open(PhotoViewPagerActivity.class, next);
        assertEquals("2/2", ((TextView) full.findViewById(R.id.page_tx)).getText().toString());
        ((ViewPager) full.findViewById(R.id.view_pager)).setCurrentItem(0);
        // Idling the main looper runs the page-change work the pager queued, so the label reads
        // "1/2" before the assert.
        ShadowLooper.idleMainLooper();
        assertEquals("1/2", ((TextView) full.findViewById(R.id.page_tx)).getText().toString());
    }
}
