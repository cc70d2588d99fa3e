/*
 * Shows one booking read-only. initListener reads the "bookingId" extra from the launch intent and
 * calls showNetworkError, which issues a GET with the logged-in token and that id. The response is
 * parsed into a Booking, and each field is written into the bound text views. A loading indicator
 * is shown for the whole request and cleared in both the success and failure callbacks. On
 * failure, the callback's message appears as a toast and the views keep whatever the layout gives
 * them.
 */
package briroza.xinglian.ui.home.inquire;

import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

import briroza.xinglian.R;
import briroza.xinglian.framework.base.BasicActivity;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.framework.widget.ExpanLayout;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.home.order.Booking;
import briroza.xinglian.utils.FormatUtils;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BasicActivity {
    @Bind(R.id.start_address_contenttv)
    TextView startAddressContenttv;
    @Bind(R.id.end_address_contenttv)
    TextView endAddressContenttv;
    @Bind(R.id.goods_name_contentedt)
    TextView goodsNameContentedt;
    @Bind(R.id.goods_weights_contentedt)
    TextView goodsWeightsContentedt;
    @Bind(R.id.expand_layout)
    ExpanLayout expandLayout;
    @Bind(R.id.goods_quantitys_contentedt)
    TextView goodsQuantitysContentedt;
    @Bind(R.id.goods_volumes_contentedt)
    TextView goodsVolumesContentedt;
    @Bind(R.id.goods_specifications_contentedt)
    TextView goodsSpecificationsContentedt;
    @Bind(R.id.box_types_contentedt)
    TextView boxTypesContentedt;
    @Bind(R.id.box_tonnages_contentedt)
    TextView boxTonnagesContentedt;
    @Bind(R.id.box_tonvalues_contentedt)
    TextView boxTonvaluesContentedt;
    @Bind(R.id.transport_starttimes_contentedt)
    TextView transportStarttimesContentedt;
    @Bind(R.id.transport_endtimes_contentedt)
    TextView transportEndtimesContentedt;
    @Bind(R.id.transport_ways_contentedt)
    TextView transportWaysContentedt;
    @Bind(R.id.transport_clauses_contentedt)
    TextView transportClausesContentedt;
    @Bind(R.id.memo_infos_contentedt)
    TextView memoInfosContentedt;
    @Bind(R.id.select_layout)
    LinearLayout selectLayout;
    /**
     * Set only when the request succeeds, and null until then.
     */
    private Booking booking;
    private String bookingId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_orderdetail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initToolbar("订单详情", true);


    }

    @Override
    protected void initData() {
        // This needs both views bound, which ButterKnife.bind in initView provides.
        expandLayout.setLayout(selectLayout);
    }

    @Override
    protected void initListener() {
        // The launch intent must carry extras with a "bookingId" string; with no extras at all,
        // getExtras() returns null and this line throws.
        bookingId=getIntent().getExtras().getString("bookingId");
        // Despite its name, this call sends the booking request that fills the screen.
        showNetworkError();
    }

    private void showNetworkError() {
        // The indicator stays up until one of the two callbacks below turns it off.
        showLoading(true);
        OkHttpUtils.get()
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .addParams("bookingId", bookingId)
                .url("https://api.example/app/inquiry/booking/get?")
                .build()
                .execute(new ModelCallback<Booking>(Booking.class, true, new ResultCallback<Booking>() {
                    @Override
                    public void onSuccess(Booking response) {
                        showLoading(false);

                        // The response is kept in the field so it stays available after the
                        // callback returns.
                        booking = response;
                        // The address parts are joined with no separator, and Java concatenation
                        // writes any null part as the text "null". A null origin or destination
                        // throws instead.
                        startAddressContenttv.setText(booking.getOrigin().getProvince()+booking.getOrigin().getCity()+booking.getOrigin().getCounty()+booking.getOrigin().getDetailAddress());
                        endAddressContenttv.setText(booking.getDestination().getProvince()+booking.getDestination().getCity()+booking.getDestination().getCounty()+booking.getDestination().getDetailAddress());
                        goodsNameContentedt.setText(booking.getCargoName());
                        // Every numeric field is formatted with an empty unit string passed to the
                        // FormatUtils helper.
                        goodsWeightsContentedt.setText(FormatUtils.numberWithUnitOrDash(booking.getWeight(),""));
                        goodsQuantitysContentedt.setText(FormatUtils.intWithUnitOrDash(booking.getQuantity(),""));
                        goodsVolumesContentedt.setText(FormatUtils.numberWithUnitOrDash(booking.getVolume(),""));
                        goodsSpecificationsContentedt.setText(FormatUtils.specDesc(booking.getSpec()));
                        boxTypesContentedt.setText(FormatUtils.boxTypeDesc(booking.getBoxType()));
                        // boxTonnagesContentedt shows the box weight, and boxTonvaluesContentedt
                        // shows the booking's worth.
                        boxTonnagesContentedt.setText(FormatUtils.numberWithUnitOrDash(booking.getBoxWeight(),""));
                        boxTonvaluesContentedt.setText(FormatUtils.numberWithUnitOrDash(booking.getWorth(),""));
                        // Both dates go through FormatUtils.formatDate. The enum-like codes below
                        // go through their own description helpers.
                        transportStarttimesContentedt.setText(FormatUtils.formatDate(booking.getPlanDeliverDate()));
                        transportEndtimesContentedt.setText(FormatUtils.formatDate(booking.getPlanArriveDate()));
                        transportWaysContentedt.setText(FormatUtils.transportTypeDesc(booking.getTransportType()));
                        transportClausesContentedt.setText(FormatUtils.transportClauseDesc(booking.getTransportClause()));
                        // TextView treats a null remark as empty text.
                        memoInfosContentedt.setText(booking.getRemark());

                    }

                    @Override
                    public void onFailure(String msg, int errorCode) {
                        showLoading(false);
                        // The server or callback message is shown as-is. No retry is offered, and
                        // the screen stays on its layout defaults.
                        Toast.makeText(OrderDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }));

    }


}
