/*
 * Drives the booking form reached from the home tab, and the address screens it opens, with
 * Robolectric, and checks what the screens show and what the backend stored. Each test signs in
 * and opens PlaceOrderActivity through placeOrder. It moves between screens by clicking, opening
 * the intent that was started and handing the result back with answer, so each child screen is
 * finished into its caller in the order it was opened. Backend data is seeded and read back
 * through the api, call and data helpers with the current token. The main field lets a test that
 * seeds data first reuse its signed-in MainActivity when it later opens the form.
 */
package briroza.xinglian.ui.home.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Locale;

import briroza.xinglian.BackendJobs;
import briroza.xinglian.R;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.ui.home.inquire.SelectSchemeActivity;
import briroza.xinglian.ui.root.LoginActivity;
import briroza.xinglian.ui.root.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The booking and address jobs, from the home tab's 下单, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest extends BackendJobs {
    /**
     * Signed-in MainActivity for the running test; placeOrder only signs in while it is null, so a
     * test that must post data before opening the form sets it first. JUnit builds a fresh
     * instance for each test, so nothing carries over between tests.
     */
    private MainActivity main;

    /** Signed in on MainActivity, its request for the location permissions left unanswered. */
    private MainActivity home() throws InterruptedException {
        MainActivity main = signedIn();
        // Sign-in leaves the location permission request as the next started intent. Reading it
        // here also takes it off Robolectric's queue, so a later next(main) returns the form's
        // intent rather than this request.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        return main;
    }

    /** Home tab → 下单: the booking form once its option lists have come. */
    private PlaceOrderActivity placeOrder() throws InterruptedException {
        if (main == null) main = home();
        click(main, R.id.home_add);
        PlaceOrderActivity place = open(PlaceOrderActivity.class, next(main));
        loaded();
        return place;
    }

    /** The address row (start or end) of the form opens AddressActivity; answers the intent it was started with. */
    private static Intent addressRow(PlaceOrderActivity place, int row) throws InterruptedException {
        click(place, row);
        // The intent is returned unopened so the caller can later pass this same intent to answer
        // together with the finished screen.
        return next(place);
    }

    /** An address entered through AddressActivity: region picker (wheel indexes) and detail, then 确认. */
    private static void enterAddress(PlaceOrderActivity place, int row, int province, int city, int county, String detail)
            throws InterruptedException {
        Intent started = addressRow(place, row);
        AddressActivity screen = open(AddressActivity.class, started);
        loaded();
        // The region row opens a three-wheel picker whose indexes choose province, city and
        // county: 0,0,0 gives 浙江省杭州市西湖区, 1,0,0 a 广东省 region, 1,1,1 广东省深圳市福田区 and 0,1,1 浙江省宁波市北仑区,
        // as the tests below assert.
        click(screen, R.id.address_select_province_c);
        pick(province, city, county);
        type(screen, R.id.address_detailed_edt, detail);
        click(screen, R.id.toolbar_right_text);
        // The form's address row only changes once the address screen's result is handed back with
        // the intent that started it.
        answer(place, started, screen);
    }

    /** A booking of the user posted as another client would, from a start address of the 杭州 region. */
    private void booked(String startDetail) throws Exception {
        // The booking is saved through the API rather than the UI so that the address screen later
        // finds these start addresses in its history. The destination is the same 广州 address every
        // time, which is why the end row's history has one entry.
        JsonObject b = new JsonObject();
        b.add("origin", address(null, "浙江省", "杭州市", "西湖区", startDetail));
        b.add("destination", address(null, "广东省", "广州市", "天河区", "体育西路1号"));
        b.addProperty("cargoName", "纸浆");
        b.addProperty("weight", 10);
        data(api("/app/inquiry/booking/save", "token", token(), "requestBody", b.toString()));
    }

    /** An address as the app sends it: a CustomerAddressForm of a type, or (type null) a booking's AddressVO. */
    private static JsonObject address(String type, String province, String city, String county, String detail) {
        JsonObject a = new JsonObject();
        a.addProperty("province", province);
        a.addProperty("city", city);
        a.addProperty("county", county);
        a.addProperty("detailAddress", detail);
        a.addProperty("contactName", "张三");
        a.addProperty("phoneNumber", "13900139000");
        a.addProperty("defaultAddress", false);
        // Only address-book entries carry addressType; a booking's origin and destination are
        // built with a null type and leave the property out.
        if (type != null) a.addProperty("addressType", type);
        return a;
    }

    /** The user's address book of one type as the stand-in holds it. */
    private JsonArray book(String type) throws Exception {
        // size=100 asks for one large page, so the checks see every entry the tests save without
        // paging.
        return data(call("/app/customer/address/list?size=100&addressType=" + type + "&token=" + token())).getAsJsonArray();
    }

    private static long day(String yyyyMMdd) throws Exception {
        // Midnight of the given day in the JVM's default time zone, in epoch milliseconds;
        // createBooking compares the saved plan dates against this, so the form must send each
        // picked day at local midnight.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(yyyyMMdd).getTime();
    }

    @Test
    public void createBooking() throws Exception {
        PlaceOrderActivity place = placeOrder();
        enterAddress(place, R.id.start_address_layout, 0, 0, 0, "文三路90号");
        enterAddress(place, R.id.end_address_layout, 1, 0, 0, "体育西路1号");
        // The form's start row joins province, city, county and detail with no separators.
        assertEquals("浙江省杭州市西湖区文三路90号", text(place, R.id.start_address_contenttv));
        type(place, R.id.goods_name_contentedt, "钢卷");
        type(place, R.id.goods_weights_contentedt, "20");
        type(place, R.id.goods_quantitys_contentedt, "50");
        type(place, R.id.goods_volumes_contentedt, "35");

        // The optional fields stay hidden until the expand row is clicked, and the pickers used
        // below are only reachable after it.
        click(place, R.id.expand_layout);
        assertEquals(View.VISIBLE, place.findViewById(R.id.select_layout).getVisibility());
        // Picker indexes turn into option keys saved by the backend: spec 1 is oversize, box type
        // 2 is 40HQ, transport way 0 is bulk shown as 散货, and clause 2 is ocean shown as 远洋.
        click(place, R.id.goods_specification_layout);
        pick(1);
        click(place, R.id.box_type_layout);
        pick(2);
        type(place, R.id.box_tonnages_contentedt, "24");
        type(place, R.id.box_tonvalues_contentedt, "5000");
        click(place, R.id.transport_way_layout);
        pick(0);
        click(place, R.id.transport_clause_layout);
        pick(2);
        click(place, R.id.transport_starttime_layout);
        // The date picker's month is zero-based: (2030, 2, 1) shows and saves 2030-03-01, and
        // (2030, 2, 20) gives 2030-03-20.
        pick(2030, 2, 1);
        click(place, R.id.transport_endtime_layout);
        pick(2030, 2, 20);
        assertEquals("散货", text(place, R.id.transport_ways_contentedt));
        assertEquals("远洋", text(place, R.id.transport_clauses_contentedt));
        assertEquals("2030-03-20", text(place, R.id.transport_endtimes_contentedt));

        click(place, R.id.memo_info_layout);
        // The remarks text reaches the form only through answer with this same intent.
        Intent remarks = next(place);
        RemarksActivity remarksScreen = open(RemarksActivity.class, remarks);
        type(remarksScreen, R.id.remarks_content, "防潮");
        click(remarksScreen, R.id.toolbar_right_text);
        answer(place, remarks, remarksScreen);

        click(place, R.id.order_sumit);
        // Submitting saves the booking and starts SelectSchemeActivity; its bookingId extra is the
        // only link used to read the saved booking back.
        Intent schemes = next(place);
        assertStarts(SelectSchemeActivity.class, schemes);
        String bookingId = schemes.getStringExtra("bookingId");
        JsonObject saved = data(call("/app/inquiry/booking/get?token=" + token() + "&bookingId=" + bookingId)).getAsJsonObject();
        assertEquals("钢卷", saved.get("cargoName").getAsString());
        assertEquals(20, saved.get("weight").getAsDouble(), 0);
        assertEquals(50, saved.get("quantity").getAsInt());
        assertEquals("oversize", saved.getAsJsonObject("spec").get("key").getAsString());
        assertEquals("40HQ", saved.getAsJsonObject("boxType").get("key").getAsString());
        assertEquals(24, saved.get("boxWeight").getAsDouble(), 0);
        assertEquals("bulk", saved.getAsJsonObject("transportType").get("key").getAsString());
        assertEquals("ocean", saved.getAsJsonObject("transportClause").get("key").getAsString());
        // Plan dates are stored as epoch milliseconds and must equal local midnight of the picked
        // days.
        assertEquals(day("2030-03-01"), saved.get("planDeliverDate").getAsLong());
        assertEquals(day("2030-03-20"), saved.get("planArriveDate").getAsLong());
        assertEquals("防潮", saved.get("remark").getAsString());
        assertEquals("文三路90号", saved.getAsJsonObject("origin").get("detailAddress").getAsString());
        assertEquals("广东省", saved.getAsJsonObject("destination").get("province").getAsString());
        // The order list, paged with pageId=1 and size=10, shows the new booking as its first row,
        // with overview status pending and pending status booking.
        JsonObject row = data(call("/app/order/list?size=10&pageId=1&token=" + token())).getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("pending", row.getAsJsonObject("overviewStatus").get("key").getAsString());
        assertEquals("booking", row.getAsJsonObject("pendingStatus").get("key").getAsString());
    }

    @Test
    public void placeOrderRefusals() throws Exception { // the screen's refusals, and the stand-in's for no token
        PlaceOrderActivity place = placeOrder();
        // Refusals come in the form's checking order: with nothing entered the start address is
        // reported first, and the clause picker refuses until a transport way is chosen.
        click(place, R.id.order_sumit);
        assertEquals("发货地址不能为空", nextToast());
        click(place, R.id.transport_clause_layout);
        assertEquals("请先选择运输方式", nextToast());

        enterAddress(place, R.id.start_address_layout, 0, 0, 0, "文三路90号");
        enterAddress(place, R.id.end_address_layout, 1, 0, 0, "体育西路1号");
        // With both addresses set, the next missing field reported is the cargo name.
        click(place, R.id.order_sumit);
        assertEquals("货物名称不能为空", nextToast());

        click(place, R.id.expand_layout);
        click(place, R.id.transport_starttime_layout);
        // An end date of 2030-03-01, before the 2030-03-10 start, is refused: the end field stays
        // empty and no screen is started.
        pick(2030, 2, 10);
        click(place, R.id.transport_endtime_layout);
        pick(2030, 2, 1);
        assertEquals("请输入正确的时间", nextToast());
        assertEquals("", text(place, R.id.transport_endtimes_contentedt));
        assertNull(shadowOf(place).getNextStartedActivity());

        // a weight keeps two decimals, pasted or typed
        EditText weight = (EditText) place.findViewById(R.id.goods_weights_contentedt);
        // Set with four decimals, the weight is cut to 3.41, and the appended digit is refused as
        // well, so the value stays 3.41.
        weight.setText("3.4123");
        weight.append("5");
        assertEquals("3.41", weight.getText().toString());

        type(place, R.id.goods_name_contentedt, "钢卷");
        type(place, R.id.goods_weights_contentedt, "20");
        // With the token cleared in the shared login info, the submission is refused. The app
        // shows the expired-login toast, starts LoginActivity from the application context and
        // finishes the form.
        StarLinkApplication.loginInfo.setToken("");
        click(place, R.id.order_sumit);
        assertEquals("登录已失效，请重新登录", nextToast());
        assertStarts(LoginActivity.class, await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        assertTrue(place.isFinishing());
    }

    @Test
    public void enterAddressFromRegionsAndHistory() throws Exception {
        // main is set before seeding so that placeOrder reuses this signed-in activity instead of
        // signing in again.
        main = home();
        // Three bookings are seeded in order, and the history lists the newest first, so 3号 lands
        // in the first row and 1号 in the third.
        booked("文一路1号");
        booked("文一路2号");
        booked("文一路3号");
        PlaceOrderActivity place = placeOrder();
        Intent started = addressRow(place, R.id.start_address_layout);
        AddressActivity screen = open(AddressActivity.class, started);
        // The history arrives asynchronously; the lambda yields null until the third row has text,
        // so the checks run on a full list.
        await(() -> text(screen, R.id.address_third_history).isEmpty() ? null : true);
        assertEquals("浙江省杭州市西湖区文一路3号", text(screen, R.id.address_first_history));
        assertEquals("浙江省杭州市西湖区文一路1号", text(screen, R.id.address_third_history));

        // Tapping a history row fills both the region field and the detail field from that entry.
        click(screen, R.id.address_second_history);
        assertEquals("浙江省杭州市西湖区", text(screen, R.id.address_select_province_c));
        assertEquals("文一路2号", text(screen, R.id.address_detailed_edt));
        // The region lists must have arrived before the picker opens, or the wheel indexes have
        // nothing to select.
        loaded();
        click(screen, R.id.address_select_province_c);
        pick(1, 1, 1);
        assertEquals("广东省深圳市福田区", text(screen, R.id.address_select_province_c));
        type(screen, R.id.address_detailed_edt, "深南大道8号");
        click(screen, R.id.toolbar_right_text);
        answer(place, started, screen);
        assertEquals("广东省深圳市福田区深南大道8号", text(place, R.id.start_address_contenttv));

        // the end address has the receive places only: one row, the others hidden
        AddressActivity end = open(AddressActivity.class, addressRow(place, R.id.end_address_layout));
        // The end row's history holds only the receive address from the bookings, so just the
        // first row is shown.
        await(() -> text(end, R.id.address_first_history).isEmpty() ? null : true);
        assertEquals("广东省广州市天河区体育西路1号", text(end, R.id.address_first_history));
        assertEquals(View.GONE, end.findViewById(R.id.address_second_history).getVisibility());
    }

    @Test
    public void pickPointOnMap() throws Exception {
        // Permissions are granted before sign-in, so the test uses signedIn directly rather than
        // home(), whose check expects the permission request intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // lastLocation is static and outlives earlier tests; clearing it makes the wait below see
        // only the simulated fix.
        MainActivity.lastLocation = null;
        main = signedIn();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2741);
        fix.setLongitude(120.1551);
        fix.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).simulateLocation(fix);
        // The lambda returns null until MainActivity has stored a fix, whose latitude is then
        // compared with the simulated one.
        assertEquals(30.2741, await(() -> MainActivity.lastLocation).getLatitude(), 1e-9);

        PlaceOrderActivity place = placeOrder();
        AddressActivity screen = open(AddressActivity.class, addressRow(place, R.id.start_address_layout));
        click(screen, R.id.address_map_c);
        Intent started = next(screen);
        BaiDuMapActivity map = open(BaiDuMapActivity.class, started);
        Address found = new Address(Locale.CHINA);
        found.setAdminArea("浙江省");
        found.setLocality("杭州市");
        found.setSubLocality("西湖区");
        found.setThoroughfare("文三路");
        found.setSubThoroughfare("90号");
        found.setAddressLine(0, "浙江省杭州市西湖区文三路90号");
        found.setFeatureName("文三路90号");
        // The map screen's search object holds its Geocoder in a private field. Its canned
        // reverse-geocoding answer is set before the drag, so the lookup after the map moves
        // returns this address.
        Geocoder geocoder = ReflectionHelpers.getField(map.mSearch, "geocoder");
        shadowOf(geocoder).setFromLocation(Collections.singletonList(found));

        // Dragging the map moves its centre and starts the reverse lookup; the address text is
        // awaited because it is filled asynchronously.
        drag(map.findViewById(R.id.bmapView), -120);
        assertEquals("浙江省杭州市西湖区文三路90号", await(() -> text(map, R.id.address).isEmpty() ? null : text(map, R.id.address)));
        // The message row puts [当前] before the feature name.
        assertEquals("[当前]文三路90号", text(map, R.id.address_message));
        click(map, R.id.submit);
        // The map's result goes back to AddressActivity, which splits it into the region field and
        // the detail field.
        answer(screen, started, map);
        assertEquals("浙江省杭州市西湖区", text(screen, R.id.address_select_province_c));
        assertEquals("文三路90号", text(screen, R.id.address_detailed_edt));
    }

    @Test
    public void pickAndDeleteCommonAddresses() throws Exception {
        main = home();
        // Eleven send addresses are saved, one more than the list's first page of ten. One receive
        // address is added as well, and it must not appear in the send list.
        for (int i = 1; i <= 11; i++) {
            data(api("/app/customer/address/save", "token", token(), "requestBody",
                    address("send", "浙江省", "杭州市", "西湖区", "仓库" + i + "号").toString()));
        }
        data(api("/app/customer/address/save", "token", token(), "requestBody",
                address("receive", "广东省", "广州市", "天河区", "收货仓").toString()));
        PlaceOrderActivity place = placeOrder();
        AddressActivity screen = open(AddressActivity.class, addressRow(place, R.id.start_address_layout));
        loaded();
        click(screen, R.id.address_common_c);
        Intent started = next(screen);
        // Opened from the start row, the common-address screen asks only for send addresses.
        assertEquals("send", started.getStringExtra("addressType"));
        CommonAddressActivity common = open(CommonAddressActivity.class, started);
        loaded();
        RecyclerView list = (RecyclerView) common.findViewById(R.id.comadd_list);
        // The first page holds ten rows with the newest first, so 仓库11号 is row 0 and 仓库1号 has not
        // been loaded yet.
        assertEquals(10, list.getAdapter().getItemCount());
        TextView first = (TextView) item(list, 0).findViewById(R.id.comadd_address);
        assertEquals("浙江省杭州市西湖区仓库11号", first.getText().toString());

        // Dragging the refresh layout up loads the next page; the lambda waits until the adapter
        // holds eleven items.
        drag(common.findViewById(R.id.refreshLayout), -400);
        await(() -> list.getAdapter().getItemCount() == 11 ? true : null);
        // Row 10, the oldest entry, shows the 发货地址 type in its label.
        assertEquals("发货地址", ((TextView) item(list, 10).findViewById(R.id.comadd_default_address_tv)).getText().toString());

        // Deleting row 0 after the confirm dialog removes 仓库11号 both on screen and on the backend,
        // which leaves 仓库10号 as the newest entry.
        item(list, 0).findViewById(R.id.comadd_delete_img_c).performClick();
        confirm();
        assertEquals("删除成功", nextToast());
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(10, book("send").size());
        assertEquals("仓库10号", book("send").get(0).getAsJsonObject().get("detailAddress").getAsString());

        // Tapping a row returns that address to AddressActivity, which fills its region and detail
        // from it.
        item(list, 0).performClick();
        answer(screen, started, common);
        assertEquals("浙江省杭州市西湖区", text(screen, R.id.address_select_province_c));
        assertEquals("仓库10号", text(screen, R.id.address_detailed_edt));
    }

    @Test
    public void addAndEditCommonAddress() throws Exception {
        PlaceOrderActivity place = placeOrder();
        AddressActivity screen = open(AddressActivity.class, addressRow(place, R.id.start_address_layout));
        click(screen, R.id.address_common_c);
        Intent started = next(screen);
        CommonAddressActivity common = open(CommonAddressActivity.class, started);
        loaded();
        // With an empty address book, the tip layout is shown.
        assertEquals(View.VISIBLE, common.findViewById(R.id.tip_layout).getVisibility());
        click(common, R.id.toolbar_right_text);
        Intent adding = next(common);
        ComAddressEditActivity edit = open(ComAddressEditActivity.class, adding);
        loaded();
        // The add screen takes its type from the caller, so an address added from the start row is
        // a send address.
        assertEquals("发货地址", text(edit, R.id.comaddress_addresstype));
        click(edit, R.id.comaddressedit_address_layout_c);
        pick(0, 1, 1);
        type(edit, R.id.comaddressedit_dital_address, "港口路6号");
        type(edit, R.id.comaddressedit_contact_name, "赵六");
        // A five-digit phone number is refused with a format toast before anything is saved; the
        // eleven-digit number below is accepted.
        type(edit, R.id.comaddress_phone, "12345");
        click(edit, R.id.order_sumit);
        assertEquals("联系号码格式错误", nextToast());
        type(edit, R.id.comaddress_phone, "13912345678");
        click(edit, R.id.order_sumit);
        // Saving is asynchronous, and the edit screen finishes only after the backend answers, so
        // its result is handed back after that.
        await(() -> edit.isFinishing() ? true : null);
        // Results go back in the reverse order of opening: the edit screen to the list, then the
        // list to AddressActivity.
        answer(common, adding, edit);
        answer(screen, started, common);
        assertEquals("浙江省宁波市北仑区", text(screen, R.id.address_select_province_c));
        assertEquals("港口路6号", text(screen, R.id.address_detailed_edt));
        assertEquals("赵六", book("send").get(0).getAsJsonObject().get("contactName").getAsString());

        click(screen, R.id.address_common_c);
        common = open(CommonAddressActivity.class, next(screen));
        loaded();
        RecyclerView list = (RecyclerView) common.findViewById(R.id.comadd_list);
        // The edit icon on a row opens the same edit screen, prefilled with that entry.
        item(list, 0).findViewById(R.id.comadd_add_img_c).performClick();
        Intent editing = next(common);
        ComAddressEditActivity change = open(ComAddressEditActivity.class, editing);
        loaded();
        assertEquals("赵六", text(change, R.id.comaddressedit_contact_name));
        type(change, R.id.comaddressedit_contact_name, "钱七");
        ((Switch) change.findViewById(R.id.comaddress_default_switch)).setChecked(true);
        click(change, R.id.order_sumit);
        await(() -> change.isFinishing() ? true : null);
        answer(common, editing, change);
        // After the edit result the list reloads. It still holds one entry, now renamed, and stays
        // open instead of returning to AddressActivity.
        loaded();
        assertEquals("钱七", ((TextView) item(list, 0).findViewById(R.id.comadd_name)).getText().toString());
        JsonArray stored = book("send");
        assertEquals(1, stored.size());
        assertTrue(stored.get(0).getAsJsonObject().get("defaultAddress").getAsBoolean());
        assertFalse(common.isFinishing());
    }

    @Test
    public void remarksComeBackToTheBooking() throws Exception {
        PlaceOrderActivity place = placeOrder();
        click(place, R.id.memo_info_layout);
        Intent started = next(place);
        RemarksActivity remarks = open(RemarksActivity.class, started);
        type(remarks, R.id.remarks_content, "轻拿轻放");
        click(remarks, R.id.toolbar_right_text);
        answer(place, started, remarks);
        assertEquals("轻拿轻放", text(place, R.id.memo_infos_contentedt));

        // Reopening the remarks screen carries the saved text in, so the screen shows what was
        // entered before.
        click(place, R.id.memo_info_layout);
        RemarksActivity again = open(RemarksActivity.class, next(place));
        assertEquals("轻拿轻放", text(again, R.id.remarks_content));
    }
}
