/*
 * Books a shipment entirely through the screens, from the home tab's order button through
 * PlaceOrderActivity and two AddressActivity picks to SelectSchemeActivity. It then checks the
 * schemes shown against the quotes the server stores for that booking. booked does the whole entry
 * and keeps the booking's id in bookingId, which quotes uses to fetch the inquiry history as JSON.
 * Each test then follows one exit of the schemes screen: choosing a scheme, opening the booking's
 * details, or opening a scheme's details. Each checks the extras handed to the next activity.
 */
package briroza.xinglian.ui.home.inquire;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import briroza.xinglian.BackendJobs;
import briroza.xinglian.R;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.ui.home.order.AddressActivity;
import briroza.xinglian.ui.home.order.PlaceOrderActivity;
import briroza.xinglian.ui.root.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The quote jobs: the schemes the stand-in computed for a booking made on the screens. */
@RunWith(RobolectricTestRunner.class)
public class SchemeJobsTest extends BackendJobs {
    /**
     * Set by booked from the schemes intent and read by quotes and the extra checks, so it is only
     * valid after booked.
     */
    private String bookingId;

    /**
     * Opens the address screen from one row of place, picks the province at the given index with
     * the first entry at each lower level, types the street, confirms, and hands the result back
     * to place through answer.
     */
    private static void enterAddress(PlaceOrderActivity place, int row, int province, String detail) throws InterruptedException {
        click(place, row);
        Intent started = next(place);
        AddressActivity screen = open(AddressActivity.class, started);
        loaded();
        click(screen, R.id.address_select_province_c);
        pick(province, 0, 0);
        type(screen, R.id.address_detailed_edt, detail);
        click(screen, R.id.toolbar_right_text);
        answer(place, started, screen);
    }

    /**
     * Home tab → 下单: 20 t of 钢材 by container (集装箱, 沿海) from 浙江省杭州市西湖区 to 广东省广州市天河区, from 2030-03-01;
     * submitted, the schemes screen it opens, once its booking and schemes are shown.
     */
    private SelectSchemeActivity booked() throws InterruptedException {
        MainActivity main = signedIn();
        // MainActivity's first started activity is its permission request; it is checked and taken
        // off the started queue before the order button is clicked.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        click(main, R.id.home_add);
        PlaceOrderActivity place = open(PlaceOrderActivity.class, next(main));
        loaded();
        enterAddress(place, R.id.start_address_layout, 0, "文三路90号");
        enterAddress(place, R.id.end_address_layout, 1, "体育西路1号");
        type(place, R.id.goods_name_contentedt, "钢材");
        type(place, R.id.goods_weights_contentedt, "20");
        type(place, R.id.goods_quantitys_contentedt, "100");
        type(place, R.id.goods_volumes_contentedt, "30");
        click(place, R.id.expand_layout);
        // The transport way and clause pickers each take index 1, which the assertions show as 集装箱
        // and 沿海.
        click(place, R.id.transport_way_layout);
        pick(1);
        click(place, R.id.transport_clause_layout);
        pick(1);
        click(place, R.id.transport_starttime_layout);
        // Year, month, day; the month counts from zero as in Android's date picker, so 2 shows
        // later as 2030-03-01.
        pick(2030, 2, 1);
        click(place, R.id.order_sumit);
        Intent schemes = next(place);
        bookingId = schemes.getStringExtra("bookingId");
        SelectSchemeActivity screen = open(SelectSchemeActivity.class, schemes);
        loaded();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.typelist);
        // The schemes arrive by a separate request, so the screen is ready only once the list has
        // rows.
        await(() -> list.getAdapter().getItemCount() > 0 ? true : null);
        return screen;
    }

    /** The quotes of the booking as the stand-in keeps them. */
    private JsonArray quotes() throws Exception {
        // The loop in chooseScheme compares these quotes with the list rows by index.
        return data(call("/app/inquiry/history/list?token=" + StarLinkApplication.loginInfo.getToken() + "&bookingId=" + bookingId))
                .getAsJsonArray();
    }

    /**
     * Takes the number after the ￥ sign, e.g. "￥ 1250.00" gives 1250.0; with no ￥, indexOf is -1
     * and the whole string is parsed.
     */
    private static double amount(String shown) {
        return Double.parseDouble(shown.substring(shown.indexOf('￥') + 1).trim());
    }

    @Test
    public void chooseScheme() throws Exception {
        SelectSchemeActivity screen = booked();
        assertEquals("钢材   20吨   100件   30m³", text(screen, R.id.goods));
        assertEquals("浙江省杭州市西湖区文三路90号", text(screen, R.id.start));
        assertEquals("广东省广州市天河区体育西路1号", text(screen, R.id.end));
        assertEquals("集装箱", text(screen, R.id.transporttype));

        RecyclerView list = (RecyclerView) screen.findViewById(R.id.typelist);
        JsonArray quotes = quotes();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(3, quotes.size());
        for (int i = 0; i < 3; i++) {
            View row = item(list, i);
            JsonObject quote = quotes.get(i).getAsJsonObject();
            assertEquals("集装箱", text(row, R.id.transporttype));
            assertEquals("沿海", text(row, R.id.transportclause));
            assertEquals("03-01发", text(row, R.id.startsend));
            // The row shows one day more than the quote's totalDay, e.g. 4 shows as 耗时5天, while
            // the scheme detail shows totalDay itself.
            assertEquals("耗时" + (quote.get("totalDay").getAsInt() + 1) + "天", text(row, R.id.time));
            // the total is the price per ton times the 20 t booked
            assertEquals(amount(text(row, R.id.worth)) * 20, amount(text(row, R.id.total)), 0.01);
            // The shown total must also equal the stored profitTotalAmount, within a cent.
            assertEquals(quote.get("profitTotalAmount").getAsDouble(), amount(text(row, R.id.total)), 0.01);
        }
        // The first two schemes must differ in total, so clicking row 1 below is told apart from
        // row 0.
        assertNotEquals(text(item(list, 0), R.id.total), text(item(list, 1), R.id.total));

        // The row's delivery button passes the booking id and that scheme's transport type and
        // clause on to DeliverStepFActivity.
        item(list, 1).findViewById(R.id.delivery_c).performClick();
        Intent deliver = next(screen);
        assertStarts(DeliverStepFActivity.class, deliver);
        assertEquals(bookingId, deliver.getStringExtra("bookingId"));
        assertEquals("集装箱", deliver.getStringExtra("transportType"));
        assertEquals("沿海", deliver.getStringExtra("transportClause"));

        // The direct delivery button opens the same screen; only its booking id is checked.
        click(screen, R.id.direct_deliver);
        Intent direct = next(screen);
        assertStarts(DeliverStepFActivity.class, direct);
        assertEquals(bookingId, direct.getStringExtra("bookingId"));
    }

    @Test
    public void viewBookingDetail() throws Exception {
        SelectSchemeActivity schemes = booked();
        click(schemes, R.id.title_c);
        OrderDetailActivity screen = open(OrderDetailActivity.class, next(schemes));
        loaded();
        assertEquals("浙江省杭州市西湖区文三路90号", text(screen, R.id.start_address_contenttv));
        assertEquals("广东省广州市天河区体育西路1号", text(screen, R.id.end_address_contenttv));
        assertEquals("钢材", text(screen, R.id.goods_name_contentedt));
        assertEquals("20", text(screen, R.id.goods_weights_contentedt));
        assertEquals("100", text(screen, R.id.goods_quantitys_contentedt));
        assertEquals("集装箱", text(screen, R.id.transport_ways_contentedt));
        assertEquals("沿海", text(screen, R.id.transport_clauses_contentedt));
        assertEquals("2030-03-01", text(screen, R.id.transport_starttimes_contentedt));

        // The optional fields start hidden and each expand_layout click toggles them.
        View optional = screen.findViewById(R.id.select_layout);
        assertEquals(View.GONE, optional.getVisibility());
        click(screen, R.id.expand_layout);
        assertEquals(View.VISIBLE, optional.getVisibility());
        click(screen, R.id.expand_layout);
        assertEquals(View.GONE, optional.getVisibility());
    }

    @Test
    public void viewSchemeDetail() throws Exception {
        SelectSchemeActivity schemes = booked();
        View row = item((RecyclerView) schemes.findViewById(R.id.typelist), 0);
        // The detail button hands the first quote's planId on as the planid extra.
        row.findViewById(R.id.detailc_c).performClick();
        Intent started = next(schemes);
        JsonObject quote = quotes().get(0).getAsJsonObject();
        assertEquals(quote.get("planId").getAsString(), started.getStringExtra("planid"));
        ViewDetailActivity screen = open(ViewDetailActivity.class, started);
        loaded();
        assertEquals("集装箱", text(screen, R.id.transporttype));
        assertEquals("沿海", text(screen, R.id.transportclause));
        // Per-ton and total prices must match the row exactly, with tolerance 0.
        assertEquals(amount(text(row, R.id.worth)), amount(text(screen, R.id.tonprice)), 0);
        assertEquals(amount(text(row, R.id.total)), amount(text(screen, R.id.total)), 0);
        assertEquals(quote.get("totalDay").getAsInt() + "天", text(screen, R.id.totaldate));
        assertEquals("运费", text(screen, R.id.include));

        RecyclerView stations = (RecyclerView) screen.findViewById(R.id.list);
        // The station list runs from the origin city with its departure date in MM/dd form to the
        // destination row, which carries the destination tip.
        int last = stations.getAdapter().getItemCount() - 1;
        assertEquals("浙江省杭州市", text(item(stations, 0), R.id.address));
        assertEquals("03/01日发", text(item(stations, 0), R.id.time));
        assertEquals("广东省广州市", text(item(stations, last), R.id.address));
        assertEquals("(目的站)", text(item(stations, last), R.id.addresstip));

        // The detail screen's toolbar action goes to delivery with the same three extras as the
        // row's delivery button.
        click(screen, R.id.toolbar_right_text);
        Intent deliver = next(screen);
        assertStarts(DeliverStepFActivity.class, deliver);
        assertEquals(bookingId, deliver.getStringExtra("bookingId"));
        assertEquals("集装箱", deliver.getStringExtra("transportType"));
        assertEquals("沿海", deliver.getStringExtra("transportClause"));
    }
}
