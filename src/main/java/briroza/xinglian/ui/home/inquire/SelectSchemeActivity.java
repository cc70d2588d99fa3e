/*
 * Shows one booking's cargo, route and transport type together with its list of quotation schemes,
 * both fetched over HTTP with the login token and the bookingId from the starting intent. initView
 * builds the list and registers with EventBus, then initListener starts both requests. Their
 * callbacks fill the schemes list and the text views. The loaded booking is kept in the static
 * currentBooking so ViewDetailActivity can read its id, and it is cleared on destroy. Taps open
 * the order detail or delivery screen for the same booking, and a FinishEvent closes the screen.
 */
package briroza.xinglian.ui.home.inquire;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.common.event.OrderRefreshEvent;
import briroza.xinglian.common.event.FinishEvent;
import briroza.xinglian.common.event.HomeRefreshEvent;
import briroza.xinglian.framework.base.BasicActivity;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.adapter.CommonAddressAdapter;
import briroza.xinglian.logic.adapter.SelectSchemeAdapter;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.home.inquiry.FinalProfitList;
import briroza.xinglian.logic.model.home.inquiry.FinalProfitVO;
import briroza.xinglian.logic.model.home.order.Booking;
import briroza.xinglian.utils.DensityUtils;
import briroza.xinglian.utils.FormatUtils;
import briroza.xinglian.utils.RecycleViewDivider;
import briroza.xinglian.utils.StringUtils;

public class SelectSchemeActivity extends BasicActivity {

    @Bind(R.id.goods)
    TextView goods;
    @Bind(R.id.start)
    TextView start;
    @Bind(R.id.end)
    TextView end;
    @Bind(R.id.transporttype)
    TextView transporttype;
    @Bind(R.id.typelist)
    RecyclerView typelist;
    @Bind(R.id.direct_deliver)
    Button directDeliver;

    private SelectSchemeAdapter schemeAdapter;
    /**
     * Starts empty and is only appended to, by the scheme list request.
     */
    private List<FinalProfitVO> schemes = new ArrayList<>();
    private String bookingId;
    /**
     * Static, so other screens can read it; it is set only when loadBooking succeeds and is nulled
     * in onDestroy.
     */
    public static Booking currentBooking;

    @Override
    public int getLayoutId() {
        return R.layout.selectscheme_activity;
    }

    @Override
    protected void initView() {
        initToolbar("选择方案", true);
        // Fields must be bound before the RecyclerView setup below dereferences typelist.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; without it onEventMainThread would never receive a
        // FinishEvent.
        EventBus.getDefault().register(this);

        typelist.setLayoutManager(new LinearLayoutManager(this));
        // Passes a 10 dp size converted to pixels by DensityUtils and the main background colour
        // to the divider drawn between rows.
        typelist.addItemDecoration(new RecycleViewDivider(SelectSchemeActivity.this, 0, DensityUtils.dp2px(SelectSchemeActivity.this, 10.0F), getResources().getColor(R.color.main_background_color)));
        schemeAdapter = new SelectSchemeAdapter(SelectSchemeActivity.this, schemes);
        typelist.setAdapter(schemeAdapter);
    }

    @Override
    protected void initData() {
        // Uses schemeAdapter, so initView must have created it first; the callback body is empty,
        // so tapping a row does nothing here.
        schemeAdapter.setOnItemClickListener(new CommonAddressAdapter.AddressClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
            }
        });
    }

    @Override
    protected void initListener() {
        // getExtras() is dereferenced directly, so the starting intent must carry an extras bundle
        // holding bookingId.
        bookingId = getIntent().getExtras().getString("bookingId");
        // Both requests go out back to back with no ordering between them; each callback updates
        // its own views, so they can complete in either order.
        showNetworkError();
        loadBooking();
    }

    private void showNetworkError() {

        // Requests the scheme history for bookingId with the login token; no loading indicator is
        // shown for this request.
        OkHttpUtils.get().addParams("token", StarLinkApplication.loginInfo.getToken()).addParams("bookingId",
                bookingId).url("https://api.freight.example/app/inquiry/history/list?").build().execute(new ModelCallback(FinalProfitList.class,
                false, new ResultCallback<FinalProfitList>() {
            @Override
            public void onSuccess(FinalProfitList response) {
                // Appends to schemes without clearing it first, then tells the adapter to redraw
                // its rows.
                schemes.addAll(response.getData());
                schemeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message, int code) {
                Toast.makeText(SelectSchemeActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void loadBooking() {
        // Matched by showLoading(false) in both callbacks, so the indicator is hidden on success
        // and on failure.
        showLoading(true);
        OkHttpUtils.get().addParams("token", StarLinkApplication.loginInfo.getToken()).addParams("bookingId", bookingId).url("https://api.freight.example/app/inquiry/booking/get?").build().execute(new ModelCallback(Booking.class, true, new ResultCallback<Booking>() {
            @Override
            public void onSuccess(Booking response) {
                showLoading(false);
                currentBooking = response;
                // A null transport type or an empty description both show "- -"; otherwise the
                // description is shown as is.
                String type = currentBooking.getTransportType() == null ? "- -" :
                        StringUtils.isEmpty(currentBooking.getTransportType().getDesc()) ? "- -" :
                                currentBooking.getTransportType().getDesc();
                transporttype.setText(type);
                // Cargo name, weight, quantity and volume are joined with three spaces between
                // each, and each number is formatted by FormatUtils with its unit suffix.
                goods.setText(currentBooking.getCargoName() + "   " + FormatUtils.numberWithUnitOrDash(currentBooking.getWeight(),
                        "吨") + "   " + FormatUtils.intWithUnitOrDash(currentBooking.getQuantity(), "件") + "   " + FormatUtils.numberWithUnitOrDash(currentBooking.getVolume(), "m³"));
                // Province, city, county and detail address are concatenated with no separator;
                // the destination below uses the same order.
                start.setText(currentBooking.getOrigin().getProvince() + currentBooking.getOrigin().getCity() +
                        currentBooking.getOrigin().getCounty() + currentBooking.getOrigin().getDetailAddress());
                end.setText(currentBooking.getDestination().getProvince() + currentBooking.getDestination().getCity() +
                        currentBooking.getDestination().getCounty() + currentBooking.getDestination().getDetailAddress());
            }

            @Override
            public void onFailure(String message, int code) {
                showLoading(false);
                Toast.makeText(SelectSchemeActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }));
    }


    /**
     * One handler for both ids; each branch forwards the same bookingId to the screen it opens.
     */
    @OnClick({R.id.title_c, R.id.direct_deliver})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.title_c:
                Intent detail = new Intent(SelectSchemeActivity.this, OrderDetailActivity.class);
                detail.putExtra("bookingId", bookingId);
                startActivity(detail);
                break;

            case R.id.direct_deliver:
                Intent intent = new Intent(this, DeliverStepFActivity.class);
                intent.putExtra("bookingId", bookingId);
                startActivity(intent);

                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the static field does not keep the booking object after this screen is
        // destroyed.
        currentBooking = null;
        // Posts refresh events for other subscribers as this screen closes, before unregistering
        // itself.
        EventBus.getDefault().post(new OrderRefreshEvent(1000));
        EventBus.getDefault().post(new HomeRefreshEvent());
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each FinishEvent posted while the activity is
     * registered.
     */
    public void onEventMainThread(FinishEvent event) {

        finish();
    }
}
