/*
 * Robolectric tests that drive the plan flow of one order against the backend server, from the
 * plan list through the plan detail, the preview and the success screen. Each test creates an
 * order for a signed-in user at a chosen stage and opens ChooseListPlan with its inquiryId. The
 * expected amounts and days are read from the server's plan list and formatted like the screens
 * do, so assertions compare screen text with those values. The helpers chain: ordered gives the
 * ids, choose opens the list, plan finds a plan row, and preview opens the confirmation screen.
 */
package briroza.xinglian.ui.order.placeorder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.DecimalFormat;
import java.util.Map;

import briroza.xinglian.BackendJobs;
import briroza.xinglian.R;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.ui.root.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing a plan and confirming the order, from the order list's button on an inquiry. */
@RunWith(RobolectricTestRunner.class)
public class PlanJobsTest extends BackendJobs {
    /**
     * Null until the first ordered(stage) call in a test, so sign-in happens once per test;
     * submittedTipAndJump reads its tab bar at the end.
     */
    private MainActivity main;

    /** A stage of one order of a signed-in user (BackendJobs.ordered), MainActivity's permission request put aside. */
    private Map<String, String> ordered(String stage) throws Exception {
        // The loop below drains every queued started activity, so later next() and
        // getNextStartedActivity() calls see only intents that the test itself triggers.
        if (main == null) {
            main = signedIn();
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        }
        // token() is read after signedIn(), so the order belongs to the user who was just signed
        // in.
        return ordered(token(), stage);
    }

    /** An amount of a plan as the screens write it (at most two decimals). */
    private static String money(JsonObject plan, String name) {
        // The pattern rounds to two decimals and drops trailing zeros: 1234.567 gives "1234.57",
        // 1234.5 gives "1234.5" and 1200.0 gives "1200".
        return new DecimalFormat("#.##").format(plan.get(name).getAsDouble());
    }

    /** The plans of the inquiry as the stand-in computed them at submit. */
    private JsonArray plans(String inquiryId) throws Exception {
        // The plans are fetched directly with the current token rather than through the UI; the
        // tests assume that index i here matches plan row i on the screen.
        return data(call("/app/inquiry/choose/listPlan?token=" + token() + "&inquiryId=" + inquiryId)).getAsJsonArray();
    }

    /** The order list's button on a row waiting for its plan: ChooseListPlan with the inquiryId, loaded. */
    private ChooseListPlan choose(String inquiryId) throws InterruptedException {
        ChooseListPlan screen = open(ChooseListPlan.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseListPlan.class).putExtra("inquiryId", inquiryId));
        loaded();
        return screen;
    }

    /** A plan's row of the list (the list's first row is the contact view). */
    private static View plan(ChooseListPlan screen, int index) throws InterruptedException {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.typelist);
        // The adapter count includes the leading contact row, so plan index i is present only once
        // the count exceeds i + 1 (index 2 needs at least 4 items). Returning null keeps await
        // polling.
        await(() -> list.getAdapter().getItemCount() > index + 1 ? true : null);
        // The row position is shifted by one to step past the contact row.
        return item(list, index + 1);
    }

    /** A plan's 去下单: ChooseListPreviewActivity, loaded. */
    private ChooseListPreviewActivity preview(ChooseListPlan screen, int index) throws InterruptedException {
        // The delivery_c button of a plan row starts the preview, and next(screen) takes the
        // intent it fired.
        plan(screen, index).findViewById(R.id.delivery_c).performClick();
        ChooseListPreviewActivity preview = open(ChooseListPreviewActivity.class, next(screen));
        loaded();
        return preview;
    }

    @Test
    public void plansListed() throws Exception {
        // At the "plan" stage the inquiry has been submitted, so the server already holds computed
        // plans.
        Map<String, String> ids = ordered("plan");
        JsonArray computed = plans(ids.get("inquiryId"));
        ChooseListPlan screen = choose(ids.get("inquiryId"));
        // The goods text stays empty until the inquiry data arrives, so the test waits for it
        // before reading any field.
        await(() -> text(screen, R.id.goods).isEmpty() ? null : true);
        assertEquals("钢材   12.5吨   100件   30m³", text(screen, R.id.goods));
        assertEquals("集装箱", text(screen, R.id.transporttype));
        // Four items: the contact row plus the three plans that the loop checks.
        assertEquals(4, ((RecyclerView) screen.findViewById(R.id.typelist)).getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            View row = plan(screen, i);
            JsonObject p = computed.get(i).getAsJsonObject();
            assertEquals(p.getAsJsonObject("planType").get("desc").getAsString(), text(row, R.id.recomand));
            // For example, totalDay 5 gives the time text with 5 in it, and profitTotalAmount
            // 1200.5 gives a total ending in "1200.5".
            assertEquals("耗时" + p.get("totalDay").getAsInt() + "天", text(row, R.id.time));
            assertEquals("总    计    ￥" + money(p, "profitTotalAmount"), text(row, R.id.total));
        }
        // Beyond matching the server's desc, the first plan's label must equal this fixed text.
        assertEquals("推荐", text(plan(screen, 0), R.id.recomand));

        click(screen, R.id.contact);
        // The contact button starts a dial intent, and its data is a tel: URI.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:05550000000", dial.getDataString());
    }

    @Test
    public void noPlansBeforeSubmit() throws Exception { // the inquiry not yet submitted
        ChooseListPlan screen = choose(ordered("send").get("inquiryId"));
        // Without plans, the placeholder text fills in instead of plan rows, so the test waits on
        // that text.
        await(() -> text(screen, R.id.text_null).isEmpty() ? null : true);
        assertEquals("您好，物流运输方案还在制定中，请您耐心等待", text(screen, R.id.text_null));
        assertEquals(View.GONE, screen.findViewById(R.id.contact).getVisibility());
        // One item remains even with no plans: the leading row alone.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.typelist)).getAdapter().getItemCount());
    }

    @Test
    public void inquiryInfo() throws Exception {
        String inquiryId = ordered("plan").get("inquiryId");
        ChooseListPlan screen = choose(inquiryId);
        // The title_c area opens the inquiry detail and carries the same inquiryId as an extra.
        click(screen, R.id.title_c);
        Intent started = next(screen);
        assertEquals(inquiryId, started.getStringExtra("inquiryId"));
        ChooseListPlanDetail detail = open(ChooseListPlanDetail.class, started);
        loaded();
        assertEquals("钢材", text(detail, R.id.goodsname));
        assertEquals("浙江省杭州市西湖区工业路8号", text(detail, R.id.startaddress));
        assertEquals("示例贸易公司", text(detail, R.id.rp_corname));
        assertEquals("沿海", text(detail, R.id.transportclause));
    }

    @Test
    public void planDetail() throws Exception {
        Map<String, String> ids = ordered("plan");
        // The second plan (index 1) is used, so its totalDay, reason and stationList can be
        // checked on its detail screen.
        JsonObject computed = plans(ids.get("inquiryId")).get(1).getAsJsonObject();
        ChooseListPlan screen = choose(ids.get("inquiryId"));
        plan(screen, 1).findViewById(R.id.detailc_c).performClick();
        Intent started = next(screen);
        ChooseListPlanViewDetail detail = open(ChooseListPlanViewDetail.class, started);
        loaded();
        assertEquals("集装箱", text(detail, R.id.transporttype));
        assertEquals(computed.get("totalDay").getAsInt() + "天", text(detail, R.id.totaldate));
        assertEquals(computed.get("reason").getAsString(), text(detail, R.id.recomand));
        // The detail list has one row per station of the plan.
        assertEquals(computed.getAsJsonArray("stationList").size(),
                ((RecyclerView) detail.findViewById(R.id.list)).getAdapter().getItemCount());

        click(detail, R.id.toolbar_right_text);
        Intent order = next(detail);
        assertStarts(ChooseListPreviewActivity.class, order);
        // The plan id travels under the lower-case extra key "planid", next to "inquiryId".
        assertEquals(computed.get("planId").getAsString(), order.getStringExtra("planid"));
        assertEquals(ids.get("inquiryId"), order.getStringExtra("inquiryId"));
    }

    @Test
    public void confirmOrder() throws Exception {
        Map<String, String> ids = ordered("plan");
        ChooseListPlan screen = choose(ids.get("inquiryId"));
        ChooseListPreviewActivity preview;
        synchronized (server) { // the stand-in answers nothing meanwhile: the detail is still on its way
            // The confirm tap below lands before the preview has its data, so it shows the network
            // toast and submits nothing.
            plan(screen, 0).findViewById(R.id.delivery_c).performClick();
            preview = open(ChooseListPreviewActivity.class, next(screen));
            click(preview, R.id.toolbar_right_text);
            assertEquals("请检测网络!", nextToast());
        }
        // Once the lock is released, the held responses go through, and loaded() lets the preview
        // fill in.
        loaded();
        assertEquals("钢材", text(preview, R.id.goodsname));
        assertEquals("示例贸易公司", text(preview, R.id.dp_corname));
        JsonObject chosen = plans(ids.get("inquiryId")).get(0).getAsJsonObject();
        // Price per ton and total come from plan 0's profit fields passed through money(); for
        // example 96.5 gives "96.5元".
        assertEquals(money(chosen, "profitTonTotalAmount") + "元", text(preview, R.id.price));
        assertEquals(money(chosen, "profitTotalAmount") + "元", text(preview, R.id.totalprice));

        // The second confirm succeeds. The success intent carries the order's bizNo as
        // bookingNumber and hasContract true, and both the preview and the plan list finish.
        click(preview, R.id.toolbar_right_text);
        Intent success = next(preview);
        assertStarts(SubmitSuccessActivity.class, success);
        assertEquals(ids.get("bizNo"), success.getStringExtra("bookingNumber"));
        assertTrue(success.getBooleanExtra("hasContract", false));
        assertTrue(preview.isFinishing());
        assertTrue(screen.isFinishing());
        // The user has only this one order, so row 0 of the order list is it; its overview status
        // has moved to "audit".
        JsonObject row = data(call("/app/order/list?size=10&pageId=1&token=" + token())).getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("audit", row.getAsJsonObject("overviewStatus").get("key").getAsString());
    }

    @Test
    public void submittedTipAndJump() throws Exception {
        // This reaches the preview through the plan detail's toolbar action instead of the row's
        // delivery button.
        ChooseListPlan screen = choose(ordered("plan").get("inquiryId"));
        plan(screen, 0).findViewById(R.id.detailc_c).performClick();
        ChooseListPlanViewDetail detail = open(ChooseListPlanViewDetail.class, next(screen));
        loaded();
        click(detail, R.id.toolbar_right_text);
        ChooseListPreviewActivity preview = open(ChooseListPreviewActivity.class, next(detail));
        loaded();
        click(preview, R.id.toolbar_right_text);
        SubmitSuccessActivity success = open(SubmitSuccessActivity.class, next(preview));
        assertEquals("我们会在第一时间进行处理的!", text(success, R.id.tip));
        // A back press on the success screen is ignored, and the activity stays open.
        success.onBackPressed();
        assertFalse(success.isFinishing());

        // The jump button finishes the success screen and the plan detail, and selects the second
        // tab of MainActivity's tab bar.
        click(success, R.id.jump);
        assertTrue(success.isFinishing());
        assertTrue(detail.isFinishing());
        assertTrue(((ViewGroup) main.findViewById(R.id.tabbar)).getChildAt(1).isSelected());
    }

    @Test
    public void confirmRefusedForAnotherUsersInquiry() throws Exception { // refused: the inquiry is not the user's
        Map<String, String> ids = ordered("plan");
        // The owner's token is kept before the user switch, so the final check queries the
        // original account.
        String owner = token();
        ChooseListPreviewActivity preview = preview(choose(ids.get("inquiryId")), 0);
        String other = "13900000001";
        // A second user signs up with the security code the server recorded, and that token
        // replaces the app's login token, so the next confirm is sent as that user.
        data(call("/app/signup/getSecurityCode?mobile=" + other));
        String otherToken = data(api("/app/signup", "mobile", other, "password", "secret99",
                "securityCode", server.lastCode("signup", other))).getAsJsonObject().get("token").getAsString();
        StarLinkApplication.loginInfo.setToken(otherToken);

        click(preview, R.id.toolbar_right_text);
        // The server refuses the confirm; the preview stays open, and the owner's order still
        // shows pendingStatus "plan".
        assertEquals("没有这个订单", nextToast());
        assertFalse(preview.isFinishing());
        JsonObject row = data(call("/app/order/list?size=10&pageId=1&token=" + owner)).getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("plan", row.getAsJsonObject("pendingStatus").get("key").getAsString());
    }
}
