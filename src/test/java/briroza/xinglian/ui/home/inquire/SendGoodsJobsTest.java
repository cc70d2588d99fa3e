/*
 * Follows the goods-sending flow. DeliverStepFActivity opens either from a booking's scheme or
 * from a saved inquiry, then come its goods and box sub-screens, DeliverStepSActivity for shipper
 * and consignee, PreviewActivity and SubmitOrderActivity. Orders in a given stage are seeded
 * through BackendJobs.ordered for the signed-in user. Results are checked on screen, in the static
 * DeliverStepFActivity.booking that the steps share, and on the server through its inquiry, order
 * list and address list endpoints. main is signed in the first time an order is seeded, so seeding
 * alone also gives a session. The refusals test checks that rejected input leaves the order in its
 * send stage.
 */
package briroza.xinglian.ui.home.inquire;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import briroza.xinglian.BackendJobs;
import briroza.xinglian.R;
import briroza.xinglian.ui.home.order.CommonAddressActivity;
import briroza.xinglian.ui.home.order.PlaceOrderActivity;
import briroza.xinglian.ui.root.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sending goods: from a booking's scheme or a saved inquiry to the submitted inquiry. */
@RunWith(RobolectricTestRunner.class)
public class SendGoodsJobsTest extends BackendJobs {
    /**
     * Null until signIn runs; the ordered overload signs in on first use, so every seeded order
     * belongs to this user.
     */
    private MainActivity main;

    /** Signed in on MainActivity, its location permission request put aside. */
    private void signIn() throws InterruptedException {
        // Drains every pending started activity, the permission request among them, so later reads
        // of started activities see only what the test triggers.
        main = signedIn();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /** A stage of one order of the signed-in user (BackendJobs.ordered). */
    private Map<String, String> ordered(String stage) throws Exception {
        // The order is seeded with this session's token; depending on the stage the map is read
        // for bookingId, inquiryId or bizNo.
        if (main == null) signIn();
        return ordered(token(), stage);
    }

    /** The order list's button on a row waiting for its inquiry: DeliverStepFActivity with the inquiryId, loaded. */
    private DeliverStepFActivity stepOne(String inquiryId) throws InterruptedException {
        // Built directly with only the inquiryId extra, so step one loads the saved inquiry
        // instead of a booking.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliverStepFActivity.class).putExtra("inquiryId", inquiryId);
        DeliverStepFActivity screen = open(DeliverStepFActivity.class, intent);
        loaded();
        return screen;
    }

    /** 下一步 on step one: DeliverStepSActivity once its region tree has come. */
    private static DeliverStepSActivity stepTwo(DeliverStepFActivity first) throws InterruptedException {
        // The toolbar's right action moves on to step two.
        click(first, R.id.toolbar_right_text);
        DeliverStepSActivity second = open(DeliverStepSActivity.class, next(first));
        loaded();
        return second;
    }

    /** The inquiry as the stand-in holds it. */
    private JsonObject inquiry(String inquiryId) throws Exception {
        // Reads the inquiry as the server saved it, so assertions check what was stored rather
        // than what a screen shows.
        return data(call("/app/inquiry/send/get?token=" + token() + "&inquiryId=" + inquiryId)).getAsJsonObject();
    }

    /** The overview row of the user's newest order. */
    private JsonObject newestRow() throws Exception {
        // The first row of page 1 is taken as the newest order, which in these tests is the only
        // one seeded.
        return data(call("/app/order/list?size=10&pageId=1&token=" + token())).getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject();
    }

    @Test
    public void stepOneFromChosenScheme() throws Exception { // opened from a booking's scheme
        // A booking-stage order yields the booking whose three schemes are listed; the second
        // row's delivery button is used.
        String bookingId = ordered("booking").get("bookingId");
        Intent schemes = new Intent(RuntimeEnvironment.getApplication(), SelectSchemeActivity.class).putExtra("bookingId", bookingId);
        SelectSchemeActivity select = open(SelectSchemeActivity.class, schemes);
        loaded();
        RecyclerView list = (RecyclerView) select.findViewById(R.id.typelist);
        await(() -> list.getAdapter().getItemCount() == 3 ? true : null);
        item(list, 1).findViewById(R.id.delivery_c).performClick();
        Intent started = next(select);
        assertEquals(bookingId, started.getStringExtra("bookingId"));
        assertEquals("集装箱", started.getStringExtra("transportType"));

        DeliverStepFActivity screen = open(DeliverStepFActivity.class, started);
        loaded();
        assertEquals("钢材", text(screen, R.id.goods_name_contentedt));
        // The seeded booking carries 12.5 t, 100 pieces and 30 m³, shown joined by two spaces.
        assertEquals("12.5吨  100件  30m³", text(screen, R.id.goods_contenttv));
        assertEquals("集装箱", text(screen, R.id.transport_ways_contentedt));
        assertEquals("沿海", text(screen, R.id.transport_clauses_contentedt));
        // Step one fills the static booking that later steps read, so it must hold the booking id
        // passed in.
        assertEquals(bookingId, DeliverStepFActivity.booking.getBookingId());
    }

    @Test
    public void stepOneContinuesSavedInquiry() throws Exception { // opened from the order list with an inquiryId
        String inquiryId = ordered("send").get("inquiryId");
        DeliverStepFActivity screen = stepOne(inquiryId);
        assertEquals("钢材", text(screen, R.id.goods_name_contentedt));
        assertEquals("集装箱", text(screen, R.id.transport_ways_contentedt));
        assertEquals(inquiryId, DeliverStepFActivity.booking.getInquiryId());
        // The saved inquiry's customer is loaded too, with the company name the seeded order
        // carries.
        assertEquals("示例贸易公司", DeliverStepFActivity.booking.getCustomer().getCompanyName());
    }

    @Test
    public void goodsFiguresComeBack() throws Exception {
        DeliverStepFActivity screen = stepOne(ordered("send").get("inquiryId"));
        click(screen, R.id.goods_layout);
        Intent started = next(screen);
        // The goods screen is prefilled with the current weight; answer returns its result to step
        // one, which updates both the summary and booking's weight.
        DeliveryGoosActivity goods = open(DeliveryGoosActivity.class, started);
        assertEquals("12.5", text(goods, R.id.goodsweights));
        type(goods, R.id.goodsweights, "20");
        type(goods, R.id.goodsquantitys, "80");
        type(goods, R.id.goodsvolumes, "42.5");
        click(goods, R.id.toolbar_right_text);
        answer(screen, started, goods);
        assertEquals("20吨  80件  42.5m³", text(screen, R.id.goods_contenttv));
        assertEquals(20, DeliverStepFActivity.booking.getWeight(), 0);
    }

    @Test
    public void boxFiguresComeBack() throws Exception {
        DeliverStepFActivity screen = stepOne(ordered("send").get("inquiryId"));
        click(screen, R.id.box_layout);
        Intent started = next(screen);
        DeliveryBoxActivity boxes = open(DeliveryBoxActivity.class, started);
        // The box count starts at 2; picker index 2 is the type shown as 40英尺高柜 and stored under
        // key 40HQ.
        assertEquals("2", text(boxes, R.id.boxtonnages));
        click(boxes, R.id.boxtypec);
        pick(2);
        assertEquals("40英尺高柜", text(boxes, R.id.boxtypes));
        type(boxes, R.id.boxtonnages, "3");
        type(boxes, R.id.boxtonvalues, "66");
        click(boxes, R.id.toolbar_right_text);
        answer(screen, started, boxes);
        // The summary reads type, box count, then tonnage, e.g. 3 boxes and 66 t.
        assertEquals("40英尺高柜  3箱  66吨", text(screen, R.id.box_contenttv));
        assertEquals("40HQ", DeliverStepFActivity.booking.getBoxType().getKey());
    }

    @Test
    public void stepTwoSavesInquiry() throws Exception { // shipper by hand, consignee from the common addresses
        String bookingId = ordered("booking").get("bookingId");
        // A receive address is saved through the API first so the common-address list has a row to
        // pick for the consignee.
        JsonObject kept = new JsonObject();
        kept.addProperty("province", "上海市");
        kept.addProperty("city", "上海市");
        kept.addProperty("county", "浦东新区");
        kept.addProperty("detailAddress", "洋山港1号");
        kept.addProperty("contactName", "孙八");
        kept.addProperty("phoneNumber", "13600136000");
        kept.addProperty("addressType", "receive");
        data(api("/app/customer/address/save", "token", token(), "requestBody", kept.toString()));
        DeliverStepFActivity first = open(DeliverStepFActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeliverStepFActivity.class).putExtra("bookingId", bookingId));
        loaded();
        DeliverStepSActivity screen = stepTwo(first);
        // Step two starts from the booking's origin region.
        assertEquals("浙江省杭州市西湖区", text(screen, R.id.dd_address));

        click(screen, R.id.dd_address_c);
        // Region picks are indexes into province, city and county; 0, 1, 1 gives the region shown
        // next.
        pick(0, 1, 1);
        assertEquals("浙江省宁波市北仑区", text(screen, R.id.dd_address));
        type(screen, R.id.dd_ditaladdress, "港口路6号");
        type(screen, R.id.dd_contactname, "赵六");
        type(screen, R.id.dd_phone, "13912345678");
        ((CheckBox) screen.findViewById(R.id.dd_defaultaddress)).setChecked(true);

        // The consignee picker must ask for receive addresses; row 0 is the address saved above.
        click(screen, R.id.dr_select_address_c);
        Intent started = next(screen);
        assertEquals("receive", started.getStringExtra("addressType"));
        CommonAddressActivity common = open(CommonAddressActivity.class, started);
        loaded();
        RecyclerView list = (RecyclerView) common.findViewById(R.id.comadd_list);
        item(list, 0).performClick();
        answer(screen, started, common);
        assertEquals("上海市上海市浦东新区", text(screen, R.id.dr_address));
        assertEquals("洋山港1号", text(screen, R.id.dr_ditaladdress));

        type(screen, R.id.dp_corname, "宁波钢铁");
        type(screen, R.id.dp_contactname, "赵六");
        type(screen, R.id.dp_phone, "13912345678");
        type(screen, R.id.dp_address, "宁波市北仑区");
        type(screen, R.id.rp_corname, "上海船务");
        type(screen, R.id.rp_contactname, "孙八");
        type(screen, R.id.rp_phone, "13600136000");
        // Submitting saves the inquiry before opening the preview; its new inquiryId is read from
        // the shared booking.
        click(screen, R.id.order_sumit);
        assertStarts(PreviewActivity.class, next(screen));

        String inquiryId = DeliverStepFActivity.booking.getInquiryId();
        JsonObject saved = inquiry(inquiryId);
        assertEquals(bookingId, saved.get("bookingId").getAsString());
        assertEquals("港口路6号", saved.getAsJsonObject("origin").get("detailAddress").getAsString());
        assertEquals("洋山港1号", saved.getAsJsonObject("destination").get("detailAddress").getAsString());
        assertEquals("宁波钢铁", saved.getAsJsonObject("customer").get("companyName").getAsString());
        assertEquals("上海船务", saved.getAsJsonObject("receiver").get("companyName").getAsString());
        JsonObject row = newestRow();
        assertEquals(inquiryId, row.get("inquiryId").getAsString());
        assertEquals("send", row.getAsJsonObject("pendingStatus").get("key").getAsString());
        // The typed shipper address ends up as the single send address, while the receive list
        // still holds only the one saved at the start.
        JsonArray senders = data(call("/app/customer/address/list?addressType=send&token=" + token())).getAsJsonArray();
        assertEquals(1, senders.size());
        assertEquals("港口路6号", senders.get(0).getAsJsonObject().get("detailAddress").getAsString());
        assertEquals(1, data(call("/app/customer/address/list?addressType=receive&token=" + token())).getAsJsonArray().size());
    }

    @Test
    public void previewShowsAndSubmits() throws Exception {
        Map<String, String> ids = ordered("send");
        DeliverStepFActivity first = stepOne(ids.get("inquiryId"));
        DeliverStepSActivity second = stepTwo(first);
        // With nothing changed, step two submits the seeded inquiry as it stands.
        click(second, R.id.order_sumit);
        PreviewActivity preview = open(PreviewActivity.class, next(second));
        assertEquals("钢材", text(preview, R.id.goodsname));
        assertEquals("浙江省杭州市西湖区工业路8号", text(preview, R.id.startaddress));
        assertEquals("示例贸易公司", text(preview, R.id.dp_corname));
        assertEquals("集装箱", text(preview, R.id.transporttype));

        // Submitting from the preview finishes the three flow screens, passes the order's bizNo as
        // bookingNumber, moves the order from send to plan and leaves three plans to choose from.
        click(preview, R.id.toolbar_right_text);
        Intent submitted = next(preview);
        assertStarts(SubmitOrderActivity.class, submitted);
        assertEquals(ids.get("bizNo"), submitted.getStringExtra("bookingNumber"));
        assertTrue(preview.isFinishing());
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        assertEquals("plan", newestRow().getAsJsonObject("pendingStatus").get("key").getAsString());
        assertEquals(3, data(call("/app/inquiry/choose/listPlan?token=" + token() + "&inquiryId=" + ids.get("inquiryId")))
                .getAsJsonArray().size());
    }

    @Test
    public void submittedJumpClosesFlow() throws Exception {
        signIn();
        // PlaceOrderActivity is opened first so the final jump can be shown to finish it as well.
        click(main, R.id.home_add);
        PlaceOrderActivity place = open(PlaceOrderActivity.class, next(main));
        loaded();
        Map<String, String> ids = ordered("send");
        DeliverStepSActivity second = stepTwo(stepOne(ids.get("inquiryId")));
        click(second, R.id.order_sumit);
        PreviewActivity preview = open(PreviewActivity.class, next(second));
        click(preview, R.id.toolbar_right_text);
        SubmitOrderActivity submitted = open(SubmitOrderActivity.class, next(preview));
        assertEquals(ids.get("bizNo"), text(submitted, R.id.number));
        // Back does nothing on the submitted screen; the jump button closes it with the order
        // screen and selects MainActivity's second tab.
        submitted.onBackPressed();
        assertFalse(submitted.isFinishing());

        click(submitted, R.id.jump);
        assertTrue(submitted.isFinishing());
        assertTrue(place.isFinishing());
        assertTrue(((android.view.ViewGroup) main.findViewById(R.id.tabbar)).getChildAt(1).isSelected());
    }

    @Test
    public void refusals() throws Exception { // missing weight; company name under two characters, bad phone number
        DeliverStepFActivity first = stepOne(ordered("send").get("inquiryId"));
        click(first, R.id.goods_layout);
        DeliveryGoosActivity goods = open(DeliveryGoosActivity.class, next(first));
        // An empty weight is refused with a toast and the goods screen stays open.
        type(goods, R.id.goodsweights, "");
        click(goods, R.id.toolbar_right_text);
        assertEquals("请输入重量", nextToast());
        assertFalse(goods.isFinishing());

        DeliverStepSActivity screen = stepTwo(first);
        // Checks run in order: a one-character consignee company is refused first, then, once the
        // name is long enough, a malformed shipper phone; neither submission starts a screen.
        type(screen, R.id.rp_corname, "沪");
        click(screen, R.id.order_sumit);
        assertEquals("收货方公司名称不能少于2个字", nextToast());
        type(screen, R.id.rp_corname, "上海船务");
        type(screen, R.id.dd_phone, "12345");
        click(screen, R.id.order_sumit);
        assertEquals("发货地联系电话格式错误", nextToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("send", newestRow().getAsJsonObject("pendingStatus").get("key").getAsString());
    }
}
