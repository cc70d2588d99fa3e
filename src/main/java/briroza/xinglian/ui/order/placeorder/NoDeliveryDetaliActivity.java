/*
 * Shows the details of one booking: it inflates the order-detail layout, binds its views through
 * ButterKnife, reads a bookingId from the launching intent, fetches that booking over HTTP and
 * writes each value into its row. The BasicActivity hooks carry the work, with initView binding
 * views, initData linking the expandable layout to selectLayout, and initListener starting the
 * request. The response is kept in the booking field; a failure only hides the loading indicator
 * and shows a toast.
 */
package briroza.xinglian.ui.order.placeorder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * All view fields are package-private so the binder in this package can assign them; each is null
 * until ButterKnife.bind runs in initView.
 */
public class NoDeliveryDetaliActivity extends BasicActivity {


    @Bind(R.id.start_none_img)
    ImageView startNoneImg;
    @Bind(R.id.start_address_contenttv)
    TextView startAddressContenttv;
    @Bind(R.id.start_address_contenttv_img)
    ImageView startAddressContenttvImg;
    @Bind(R.id.start_address_layout)
    LinearLayout startAddressLayout;
    @Bind(R.id.end_none_img)
    ImageView endNoneImg;
    @Bind(R.id.end_address_contenttv)
    TextView endAddressContenttv;
    @Bind(R.id.end_address_contenttv_img)
    ImageView endAddressContenttvImg;
    @Bind(R.id.end_address_layout)
    LinearLayout endAddressLayout;
    @Bind(R.id.goods_name_none_tv)
    TextView goodsNameNoneTv;
    @Bind(R.id.goods_name_contentedt)
    TextView goodsNameContentedt;
    @Bind(R.id.goods_weight_none_tv)
    TextView goodsWeightNoneTv;
    @Bind(R.id.goods_weights_contentedt)
    TextView goodsWeightsContentedt;
    @Bind(R.id.goods_weights_none_tv)
    TextView goodsWeightsNoneTv;
    @Bind(R.id.expand_layout)
    ExpanLayout expandLayout;
    @Bind(R.id.goods_quantity_none_tv)
    TextView goodsQuantityNoneTv;
    @Bind(R.id.goods_quantitys_contentedt)
    TextView goodsQuantitysContentedt;
    @Bind(R.id.goods_quantitys_none_tv)
    TextView goodsQuantitysNoneTv;
    @Bind(R.id.goods_volume_none_tv)
    TextView goodsVolumeNoneTv;
    @Bind(R.id.goods_volumes_contentedt)
    TextView goodsVolumesContentedt;
    @Bind(R.id.goods_volumes_none_tv)
    TextView goodsVolumesNoneTv;
    @Bind(R.id.goods_specification_none_tv)
    TextView goodsSpecificationNoneTv;
    @Bind(R.id.goods_specifications_contentedt)
    TextView goodsSpecificationsContentedt;
    @Bind(R.id.goods_specifications_none_img)
    ImageView goodsSpecificationsNoneImg;
    @Bind(R.id.goods_specification_layout)
    RelativeLayout goodsSpecificationLayout;
    @Bind(R.id.box_type_none_tv)
    TextView boxTypeNoneTv;
    @Bind(R.id.box_types_contentedt)
    TextView boxTypesContentedt;
    @Bind(R.id.box_types_none_img)
    ImageView boxTypesNoneImg;
    @Bind(R.id.box_type_layout)
    RelativeLayout boxTypeLayout;
    @Bind(R.id.box_tonnage_none_tv)
    TextView boxTonnageNoneTv;
    @Bind(R.id.box_tonnages_contentedt)
    TextView boxTonnagesContentedt;
    @Bind(R.id.box_tonnages_none_tv)
    TextView boxTonnagesNoneTv;
    @Bind(R.id.box_tonvalue_none_tv)
    TextView boxTonvalueNoneTv;
    @Bind(R.id.box_tonvalues_contentedt)
    TextView boxTonvaluesContentedt;
    @Bind(R.id.box_tonvalues_none_tv)
    TextView boxTonvaluesNoneTv;
    @Bind(R.id.transport_way_none_tv)
    TextView transportWayNoneTv;
    @Bind(R.id.transport_ways_contentedt)
    TextView transportWaysContentedt;
    @Bind(R.id.transport_ways_none_img)
    ImageView transportWaysNoneImg;
    @Bind(R.id.transport_way_layout)
    RelativeLayout transportWayLayout;
    @Bind(R.id.transport_clause_none_tv)
    TextView transportClauseNoneTv;
    @Bind(R.id.transport_clauses_contentedt)
    TextView transportClausesContentedt;
    @Bind(R.id.transport_clauses_none_img)
    ImageView transportClausesNoneImg;
    @Bind(R.id.transport_clause_layout)
    RelativeLayout transportClauseLayout;
    @Bind(R.id.memo_info_none_tv)
    TextView memoInfoNoneTv;
    @Bind(R.id.memo_infos_contentedt)
    TextView memoInfosContentedt;
    @Bind(R.id.memo_infos_none_img)
    ImageView memoInfosNoneImg;
    @Bind(R.id.memo_info_layout)
    RelativeLayout memoInfoLayout;
    @Bind(R.id.select_layout)
    LinearLayout selectLayout;
    @Bind(R.id.transport_starttime_none_tv)
    TextView transportStarttimeNoneTv;
    @Bind(R.id.transport_starttimes_contentedt)
    TextView transportStarttimesContentedt;
    @Bind(R.id.transport_starttimes_none_img)
    ImageView transportStarttimesNoneImg;
    @Bind(R.id.transport_starttime_layout)
    RelativeLayout transportStarttimeLayout;
    @Bind(R.id.transport_endtime_none_tv)
    TextView transportEndtimeNoneTv;
    @Bind(R.id.transport_endtimes_contentedt)
    TextView transportEndtimesContentedt;
    @Bind(R.id.transport_endtimes_none_img)
    ImageView transportEndtimesNoneImg;
    @Bind(R.id.transport_endtime_layout)
    RelativeLayout transportEndtimeLayout;

    /**
     * Holds the successful response; it is assigned only in onSuccess and read nowhere else, so it
     * stays null while the request is pending or after a failure.
     */
    private Booking booking;
    /**
     * Taken from the intent extra in initListener and sent as the bookingId query parameter.
     */
    private String bookingId;

    @Override
    public int getLayoutId() {
        // This layout must contain every id the binder looks up, or bind throws.
        return R.layout.activity_orderdetail;
    }

    @Override
    protected void initView() {
        // ButterKnife.bind searches the activity's own views, so it needs the layout from
        // getLayoutId already set as the content view.
        initToolbar("订单详情", true);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Needs initView to have bound both fields first; otherwise expandLayout is null here.
        expandLayout.setLayout(selectLayout);
    }

    @Override
    protected void initListener() {
        // getExtras returns null for an intent started without extras, so callers must put a
        // bookingId string into the intent; getString yields null when only that key is absent.
        bookingId = getIntent().getExtras().getString("bookingId");
        // Runs after bookingId is read, because the request sends it.
        loadBooking();
    }

    // Requests the booking and fills the detail views with it.
    private void loadBooking() {
        // Paired with showLoading(false) at the top of both callbacks, so the indicator is hidden
        // whichever way the request ends.
        showLoading(true);
        OkHttpUtils.get()
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .addParams("bookingId", bookingId)
                .url("https://api.example/app/inquiry/booking/get?")
                .build()
                .execute(new ModelCallback(Booking.class, true, new ResultCallback<Booking>() {

                    @Override
                    public void onSuccess(Booking mResponse) {
                        showLoading(false);
                        booking = mResponse;
                        // Address parts are joined with no separator in province, city, county,
                        // detail order; for parts A, B, C and D the view shows ABCD, and Java
                        // string joining renders a null part as the text null.
                        startAddressContenttv.setText(booking.getOrigin().getProvince() +
                                booking.getOrigin().getCity() + booking.getOrigin().getCounty() + booking.getOrigin().getDetailAddress());
                        endAddressContenttv.setText(booking.getDestination().getProvince() +
                                booking.getDestination().getCity() + booking.getDestination().getCounty() + booking.getDestination().getDetailAddress());
                        goodsNameContentedt.setText(booking.getCargoName());
                        // Weight, volume, box weight and worth are boxed with Double.valueOf and
                        // formatted with an empty unit, while quantity goes through the int
                        // variant instead.
                        goodsWeightsContentedt.setText(FormatUtils.numberWithUnitOrDash(Double.valueOf(booking.getWeight()), ""));
                        goodsQuantitysContentedt.setText(FormatUtils.intWithUnitOrDash(booking.getQuantity(), ""));
                        goodsVolumesContentedt.setText(FormatUtils.numberWithUnitOrDash(Double.valueOf(booking.getVolume()), ""));
                        // Spec, box type, transport type and clause go through their *Desc helpers. The
                        // remark is set raw below.
                        goodsSpecificationsContentedt.setText(FormatUtils.specDesc(booking.getSpec()));
                        boxTypesContentedt.setText(FormatUtils.boxTypeDesc(booking.getBoxType()));
                        boxTonnagesContentedt.setText(FormatUtils.numberWithUnitOrDash(Double.valueOf(booking.getBoxWeight()), ""));
                        boxTonvaluesContentedt.setText(FormatUtils.numberWithUnitOrDash(Double.valueOf(booking.getWorth()), ""));
                        // Planned delivery and arrival dates both pass through formatDate before
                        // display.
                        transportStarttimesContentedt.setText(FormatUtils.formatDate(booking.getPlanDeliverDate()));
                        transportEndtimesContentedt.setText(FormatUtils.formatDate(booking.getPlanArriveDate()));
                        transportWaysContentedt.setText(FormatUtils.transportTypeDesc(booking.getTransportType()));
                        transportClausesContentedt.setText(FormatUtils.transportClauseDesc(booking.getTransportClause()));
                        memoInfosContentedt.setText(booking.getRemark());
                    }

                    @Override
                    public void onFailure(String info, int resultCode) {
                        showLoading(false);
                        // info from the callback is shown unchanged for Toast.LENGTH_SHORT;
                        // resultCode is not used.
                        Toast.makeText(NoDeliveryDetaliActivity.this, info, Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
