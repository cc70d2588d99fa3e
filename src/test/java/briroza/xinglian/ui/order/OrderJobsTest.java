/*
 * Drives MainActivity's order tab, the search screen and the buttons on order rows with
 * Robolectric against the test backend. The checks cover which screen each tap opens and which id
 * it passes. Orders are seeded in a chosen stage with ordered, which returns the ids and bizNo the
 * checks compare against. orderTab picks a tab and page, rows waits until a page's RecyclerView
 * has a given row count, row scrolls a position into view or finds a row by order number, and tap
 * clears earlier toasts before clicking. Each step idles the main looper so fragment switches and
 * list updates run before the next check.
 */
package briroza.xinglian.ui.order;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import briroza.xinglian.BackendJobs;
import briroza.xinglian.R;
import briroza.xinglian.common.event.OrderRefreshEvent;
import briroza.xinglian.framework.widget.TabBar;
import briroza.xinglian.ui.home.HomeFragment;
import briroza.xinglian.ui.home.inquire.DeliverStepFActivity;
import briroza.xinglian.ui.home.inquire.SelectSchemeActivity;
import briroza.xinglian.ui.order.completed.CompleteCommentActivity;
import briroza.xinglian.ui.order.placeorder.ChooseListPlan;
import briroza.xinglian.ui.order.placeorder.DeliverEditingActivity;
import briroza.xinglian.ui.order.placeorder.NoDeliveryDetaliActivity;
import briroza.xinglian.ui.order.transiting.TransitingActivity;
import briroza.xinglian.ui.root.MainActivity;
import briroza.xinglian.utils.FormatUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order jobs, from the order tab or home's search, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends BackendJobs {
    // The public helpers below serve TransitJobsTest too.

    /**
     * MainActivity's order tab on one of its pages: 0 全部, 1 待下单, 2 运输中, 3 已完成. Home's first load is let finish
     * before (HomeFragment fills its views on the answer without checking they are still there).
     */
    public static void orderTab(MainActivity main, int page) throws InterruptedException {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only a HomeFragment that has a view is waited on; its banner list turns non-empty
            // once home's first load has answered.
            if (f instanceof HomeFragment && f.getView() != null) await(() -> ((HomeFragment) f).bannerUrls.isEmpty() ? null : true);
        }
        ((TabBar) main.findViewById(R.id.tabbar)).getChildAt(1).performClick();
        // Idling runs the tab switch, so the order tab's layout exists before a page is selected.
        ShadowLooper.idleMainLooper();
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(page).select();
        ShadowLooper.idleMainLooper();
    }

    /** The list of a page of the shown order tab once it shows n rows. */
    public static RecyclerView rows(MainActivity main, Class<? extends Fragment> page, int n) throws InterruptedException {
        // The lambda yields null until a matching page shows exactly n rows, so await keeps
        // retrying while the count is either above or below n.
        return await(() -> {
            for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
                // Only the order tab's fragment that has a view is searched; its pages are child
                // fragments of it.
                if (!(tab instanceof OrderFragment) || tab.getView() == null) continue;
                for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                    if (page.isInstance(f) && f.getView() != null) {
                        RecyclerView list = (RecyclerView) f.getView().findViewById(R.id.recyclerview_order_content);
                        if (list.getAdapter().getItemCount() == n) return list;
                    }
                }
            }
            return null;
        });
    }

    /** The row view at a position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        // Scrolling and idling lay the row out first, because findViewHolderForAdapterPosition has
        // no holder for a position that is not laid out.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of this order number. */
    public static View row(RecyclerView list, String bizNo) {
        // Linear scan over each row's number text; when no row matches, the test fails with an
        // AssertionError naming the bizNo.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text(row(list, i), R.id.number).equals(bizNo)) return row(list, i);
        }
        throw new AssertionError("no row " + bizNo);
    }

    public static void tap(View view) {
        // Clearing earlier toasts means any toast read after this tap was shown because of it.
        ShadowToast.reset();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Drags the list up at its last row, as a user asks for more rows. */
    private static void pullUp(RecyclerView list) {
        // Scrolling to the last row puts the list at its end, so the drag on its parent asks for
        // the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        drag((View) list.getParent(), -400);
    }

    @Test
    public void fourTabsListRowsByStatePaged() throws Exception {
        MainActivity main = signedIn();
        // Twelve orders are seeded: nine bookings and one send are pending, one is in transit and
        // one is completed, and the completed one is created last.
        for (int i = 0; i < 9; i++) {
            ordered(token(), "booking");
        }
        ordered(token(), "send");
        Map<String, String> transit = ordered(token(), "transit");
        Map<String, String> completed = ordered(token(), "completed");

        orderTab(main, 0);
        // The 全部 page shows ten rows per page with the newest order first, and pulling up loads
        // the remaining two for twelve.
        RecyclerView all = rows(main, AllofOrderFragment.class, 10);
        assertEquals(completed.get("bizNo"), text(row(all, 0), R.id.number));
        pullUp(all);
        rows(main, AllofOrderFragment.class, 12);

        orderTab(main, 1);
        RecyclerView pending = rows(main, DeliverOrderFragment.class, 10);
        // Booking and send orders both count as pending, so all ten rows read 待下单.
        for (int i = 0; i < 10; i++) {
            assertEquals("待下单", text(row(pending, i), R.id.recomand));
        }
        pullUp(pending);
        // Pulling up with nothing more to load leaves ten rows after a second of looper time.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(10, pending.getAdapter().getItemCount());

        orderTab(main, 2);
        View moving = row(rows(main, TransitingFragment.class, 1), 0);
        assertEquals(transit.get("bizNo"), text(moving, R.id.number));
        assertEquals("运输中", text(moving, R.id.recomand));
        assertEquals("钢材", text(moving, R.id.cargoName));
        assertEquals("浙江省杭州市", text(moving, R.id.originName));
        JsonObject freight = data(call("/app/order/get?token=" + token() + "&orderId=" + transit.get("orderId")))
                .getAsJsonObject().getAsJsonObject("freight");
        // The price rows show ￥ and a space before the order's stored freight value, formatted
        // with an empty unit.
        assertEquals("￥ " + FormatUtils.numberWithUnitOrDash(freight.get("price").getAsDouble(), ""), text(moving, R.id.price));
        assertEquals("￥ " + FormatUtils.numberWithUnitOrDash(freight.get("totalAmount").getAsDouble(), ""), text(moving, R.id.totalAmount));

        orderTab(main, 3);
        View done = row(rows(main, CompletedFragment.class, 1), 0);
        assertEquals(completed.get("bizNo"), text(done, R.id.number));
        assertEquals("已完成", text(done, R.id.recomand));
    }

    @Test
    public void theOrderTabListsAgainAfterAnotherTab() throws Exception {
        MainActivity main = signedIn();
        Map<String, String> order = ordered(token(), "transit");
        orderTab(main, 0);
        rows(main, AllofOrderFragment.class, 1);
        // the pages reload, as after an order has changed, and the tab is left before their lists come back
        EventBus.getDefault().post(new OrderRefreshEvent(1000));
        ((TabBar) main.findViewById(R.id.tabbar)).getChildAt(2).performClick();
        // answered lets the reload replies arrive while another tab is shown; the order must still
        // be listed on return.
        answered();

        orderTab(main, 0);
        assertEquals(order.get("bizNo"), text(row(rows(main, AllofOrderFragment.class, 1), 0), R.id.number));
    }

    @Test
    public void aTapOnEachKindOfRowOpensItsScreen() throws Exception {
        MainActivity main = signedIn();
        // Parallel arrays indexed by stage give the screen a tap on that stage's row must start
        // and the extra that must carry the stage's id. The stage name is the assertion message,
        // so a failure names its case.
        String[] stages = {"booking", "send", "audit", "rejected", "deliver", "transit", "completed"};
        Class<?>[] screens = {NoDeliveryDetaliActivity.class, DeliverEditingActivity.class, DeliverEditingDetailActivity.class,
                DeliverEditingDetailActivity.class, DeliverEditingDetailActivity.class, TransitingActivity.class, TransitingActivity.class};
        String[] ids = {"bookingId", "inquiryId", "orderId", "orderId", "orderId", "orderId", "orderId"};
        List<Map<String, String>> orders = new ArrayList<>();
        for (String stage : stages) {
            orders.add(ordered(token(), stage));
        }
        orderTab(main, 0);
        RecyclerView all = rows(main, AllofOrderFragment.class, stages.length);
        for (int i = 0; i < stages.length; i++) {
            // Rows are found by bizNo because the list shows the newest order first, the reverse
            // of the arrays.
            tap(row(all, orders.get(i).get("bizNo")));
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertStarts(screens[i], opened);
            assertEquals(stages[i], orders.get(i).get(ids[i]), opened.getStringExtra(ids[i]));
        }
    }

    @Test
    public void cancelAfterTheConfirmDialog() throws Exception {
        MainActivity main = signedIn();
        ordered(token(), "booking");
        orderTab(main, 1);
        // Cancelling goes through the confirm dialog, after which the pending page empties.
        tap(row(rows(main, DeliverOrderFragment.class, 1), 0).findViewById(R.id.cancle_btn));
        confirm();
        assertEquals("取消订单成功!", nextToast());
        rows(main, DeliverOrderFragment.class, 0);

        orderTab(main, 0); // reloads 全部
        RecyclerView all = rows(main, AllofOrderFragment.class, 1);
        // The 全部 row may first show its old state, so the lambda waits until it reads 已取消 before
        // the delete button is checked.
        View cancelled = await(() -> text(row(all, 0), R.id.recomand).equals("已取消") ? row(all, 0) : null);
        assertEquals(View.VISIBLE, cancelled.findViewById(R.id.deleate_btn).getVisibility());
    }

    @Test
    public void deleteACancelledOrder() throws Exception {
        MainActivity main = signedIn();
        Map<String, String> order = ordered(token(), "canceled");
        orderTab(main, 0);
        // A cancelled order's row has the delete button. Confirming the delete empties the page
        // and takes the bizNo out of the backend's list.
        tap(row(rows(main, AllofOrderFragment.class, 1), 0).findViewById(R.id.deleate_btn));
        confirm();
        assertEquals("删除成功!", nextToast());
        rows(main, AllofOrderFragment.class, 0);
        assertFalse(call("/app/order/list?token=" + token()).contains(order.get("bizNo")));
    }

    @Test
    public void continueAPendingOrder() throws Exception {
        MainActivity main = signedIn();
        Map<String, String> booking = ordered(token(), "booking");
        Map<String, String> send = ordered(token(), "send");
        Map<String, String> plan = ordered(token(), "plan");
        orderTab(main, 1);
        RecyclerView pending = rows(main, DeliverOrderFragment.class, 3);

        // Where continuing leads depends on the stage. A booking goes to scheme selection with its
        // bookingId, a send to DeliverStepFActivity with its inquiryId, and a plan to
        // ChooseListPlan with its inquiryId; a plan row also has no cancel button.
        tap(row(pending, booking.get("bizNo")).findViewById(R.id.deliver_btn));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertStarts(SelectSchemeActivity.class, next);
        assertEquals(booking.get("bookingId"), next.getStringExtra("bookingId"));

        tap(row(pending, send.get("bizNo")).findViewById(R.id.deliver_btn));
        next = shadowOf(main).getNextStartedActivity();
        assertStarts(DeliverStepFActivity.class, next);
        assertEquals(send.get("inquiryId"), next.getStringExtra("inquiryId"));

        View planned = row(pending, plan.get("bizNo"));
        assertEquals(View.GONE, planned.findViewById(R.id.cancle_btn).getVisibility());
        tap(planned.findViewById(R.id.deliver_btn));
        next = shadowOf(main).getNextStartedActivity();
        assertStarts(ChooseListPlan.class, next);
        assertEquals(plan.get("inquiryId"), next.getStringExtra("inquiryId"));
    }

    @Test
    public void resubmitARejectedAndARebuttedOrder() throws Exception {
        MainActivity main = signedIn();
        Map<String, String> rejected = ordered(token(), "rejected");
        Map<String, String> rebut = ordered(token(), "rebut");
        orderTab(main, 0);
        RecyclerView all = rows(main, AllofOrderFragment.class, 2);

        // Resubmitting sends a rejected order back to plan choice and a rebutted one to
        // DeliverStepFActivity, both with the inquiryId.
        tap(row(all, rejected.get("bizNo")).findViewById(R.id.again_btn));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertStarts(ChooseListPlan.class, next);
        assertEquals(rejected.get("inquiryId"), next.getStringExtra("inquiryId"));

        tap(row(all, rebut.get("bizNo")).findViewById(R.id.again_btn));
        next = shadowOf(main).getNextStartedActivity();
        assertStarts(DeliverStepFActivity.class, next);
        assertEquals(rebut.get("inquiryId"), next.getStringExtra("inquiryId"));
    }

    @Test
    public void remindAnOrderInTransit() throws Exception {
        MainActivity main = signedIn();
        ordered(token(), "transit");
        orderTab(main, 2);
        tap(row(rows(main, TransitingFragment.class, 1), 0).findViewById(R.id.remind_btn));
        // The reminder shows a dialog at once; after three seconds of looper time the success
        // toast has appeared and the dialog is gone.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("催单成功!", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void trackOpensTheTrackTab() throws Exception {
        MainActivity main = signedIn();
        Map<String, String> order = ordered(token(), "transit");
        orderTab(main, 2);
        tap(row(rows(main, TransitingFragment.class, 1), 0).findViewById(R.id.check_btn));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(order.get("orderId"), next.getStringExtra("orderId"));
        TransitingActivity transit = open(TransitingActivity.class, next);
        // The track button opens TransitingActivity on page 2 with that tab selected.
        assertEquals(2, ((ViewPager) transit.findViewById(R.id.pager)).getCurrentItem());
        assertTrue(((TabLayout) transit.findViewById(R.id.tablayout)).getTabAt(2).isSelected());
    }

    @Test
    public void rateACompletedOrder() throws Exception {
        MainActivity main = signedIn();
        Map<String, String> order = ordered(token(), "completed");
        orderTab(main, 3);
        tap(row(rows(main, CompletedFragment.class, 1), 0).findViewById(R.id.evaluate_btn));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertStarts(CompleteCommentActivity.class, next);
        assertEquals(order.get("orderId"), next.getStringExtra("orderId"));
    }

    /** SearchOrderActivity as home's search opens it. */
    private SearchOrderActivity search(MainActivity main) throws InterruptedException {
        tap(main.findViewById(R.id.home_search));
        // next returns the intent that MainActivity started for the search view.
        return open(SearchOrderActivity.class, next(main));
    }

    @Test
    public void searchOrders() throws Exception {
        MainActivity main = signedIn();
        Map<String, String> first = ordered(token(), "booking");
        ordered(token(), "transit");
        SearchOrderActivity screen = search(main);
        RecyclerView found = (RecyclerView) screen.findViewById(R.id.recyclerview_order_content);

        // A bizNo keyword finds only that order, while 杭州 matches both seeded orders, whose
        // origins are in 杭州.
        type(screen, R.id.searchName, first.get("bizNo"));
        click(screen, R.id.search_img);
        await(() -> found.getAdapter().getItemCount() == 1 ? true : null);
        assertEquals(first.get("bizNo"), text(row(found, 0), R.id.number));

        type(screen, R.id.searchName, "杭州");
        click(screen, R.id.search_img);
        await(() -> found.getAdapter().getItemCount() == 2 ? true : null);
        // Tapping the booking's result opens its detail screen from the search activity, not from
        // MainActivity.
        tap(row(found, first.get("bizNo")));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertStarts(NoDeliveryDetaliActivity.class, next);
        assertEquals(first.get("bookingId"), next.getStringExtra("bookingId"));
    }

    @Test
    public void viewAPendingBooking() throws Exception {
        MainActivity main = signedIn();
        ordered(token(), "booking");
        orderTab(main, 1);
        tap(row(rows(main, DeliverOrderFragment.class, 1), 0));
        NoDeliveryDetaliActivity screen = open(NoDeliveryDetaliActivity.class, shadowOf(main).getNextStartedActivity());
        // The detail screen fills its fields after the backend answers, so the cargo field is
        // awaited before any text is read from the decor view.
        await(() -> text(screen.getWindow().getDecorView(), R.id.goods_name_contentedt).isEmpty() ? null : true);
        assertEquals("钢材", text(screen.getWindow().getDecorView(), R.id.goods_name_contentedt));
        assertEquals("浙江省杭州市西湖区工业路8号", text(screen.getWindow().getDecorView(), R.id.start_address_contenttv));
        assertEquals("广东省广州市天河区工业路8号", text(screen.getWindow().getDecorView(), R.id.end_address_contenttv));
    }

    @Test
    public void viewAPendingInquiry() throws Exception {
        MainActivity main = signedIn();
        Map<String, String> order = ordered(token(), "send");
        orderTab(main, 1);
        tap(row(rows(main, DeliverOrderFragment.class, 1), 0));
        DeliverEditingActivity screen = open(DeliverEditingActivity.class, shadowOf(main).getNextStartedActivity());
        View page = screen.getWindow().getDecorView();
        await(() -> text(page, R.id.ordernumber).isEmpty() ? null : true);
        assertEquals(order.get("bizNo"), text(page, R.id.ordernumber));
        assertEquals("待下单", text(page, R.id.state));
        assertEquals("示例贸易公司", text(page, R.id.rp_corname));
        assertEquals("张三", text(page, R.id.startname));
    }

    @Test
    public void viewAnOrderInAudit() throws Exception {
        MainActivity main = signedIn();
        Map<String, String> order = ordered(token(), "audit");
        orderTab(main, 0);
        tap(row(rows(main, AllofOrderFragment.class, 1), 0));
        DeliverEditingDetailActivity screen = open(DeliverEditingDetailActivity.class, shadowOf(main).getNextStartedActivity());
        View page = screen.getWindow().getDecorView();
        await(() -> text(page, R.id.ordernumber).isEmpty() ? null : true);
        assertEquals(order.get("bizNo"), text(page, R.id.ordernumber));
        assertEquals("待审核", text(page, R.id.state));
        JsonObject freight = data(call("/app/order/get?token=" + token() + "&orderId=" + order.get("orderId")))
                .getAsJsonObject().getAsJsonObject("freight");
        // The total price shows the stored total formatted with the 元 unit.
        assertEquals(FormatUtils.numberWithUnitOrDash(freight.get("totalAmount").getAsDouble(), "元"), text(page, R.id.totalprice));
        assertEquals("钢材", text(page, R.id.goodsname));
    }

    /** Carries an order on from pending/send to transit through the stand-in's paths, as another client and the back office would. */
    private void carryOnToTransit(Map<String, String> order) throws IOException {
        // These steps must run in this order. The inquiry is read and submitted unchanged, and
        // confirming the first listed plan creates the order. Only then can its orderId be looked
        // up by bookingId and advanced through deliver to transit.
        JsonObject inquiry = data(call("/app/inquiry/send/get?token=" + token() + "&inquiryId=" + order.get("inquiryId")))
                .getAsJsonObject();
        data(api("/app/inquiry/send/submit", "token", token(), "requestBody", inquiry.toString()));
        String planId = data(call("/app/inquiry/choose/listPlan?token=" + token() + "&inquiryId=" + order.get("inquiryId")))
                .getAsJsonArray().get(0).getAsJsonObject().get("planId").getAsString();
        data(api("/app/order/confirm", "token", token(), "inquiryId", order.get("inquiryId"), "planId", planId));
        String orderId = server.ids(order.get("bookingId")).get("orderId");
        data(api("/admin/order/advance", "orderId", orderId, "to", "deliver"));
        data(api("/admin/order/advance", "orderId", orderId, "to", "transit"));
    }

    @Test
    public void refusals() throws Exception { // a cancel the stand-in refuses, an empty keyword
        MainActivity main = signedIn();
        Map<String, String> order = ordered(token(), "send");
        orderTab(main, 1);
        View shown = row(rows(main, DeliverOrderFragment.class, 1), 0);
        carryOnToTransit(order); // meanwhile the order went on: the row on screen is stale
        // The cancel is tapped on the row as first shown. The backend refuses it because the order
        // is now in transit, and the order stays in the transit list.
        tap(shown.findViewById(R.id.cancle_btn));
        confirm();
        assertEquals("订单运输中，不能取消", nextToast());
        assertTrue(call("/app/order/list?token=" + token() + "&overviewStatus=transit").contains(order.get("bizNo")));

        ((TabBar) main.findViewById(R.id.tabbar)).getChildAt(0).performClick();
        // Search opens from the home tab, so the tab bar was switched back to child 0 first.
        SearchOrderActivity screen = search(main);
        // Searching with an empty keyword is refused with a toast and leaves the results empty.
        click(screen, R.id.search_img);
        assertEquals("搜索字段不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerview_order_content)).getAdapter().getItemCount());
    }
}
