/*
 * Shows one quotation plan. The plan id from the intent drives a single HTTP request whose
 * response fills the transport fields, fee list, prices, duration, validity dates and the station
 * rows. A toolbar button opens DeliverStepFActivity with the displayed transport type and clause
 * plus the booking id from SelectSchemeActivity.currentBooking, so that booking must already be
 * loaded. The screen registers with EventBus and closes on FinishEvent.
 */
package briroza.xinglian.ui.home.inquire;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.common.event.FinishEvent;
import briroza.xinglian.framework.base.BasicActivity;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.adapter.QuotationDetailAdapter;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.home.inquiry.PlanVO;
import briroza.xinglian.utils.DensityUtils;
import briroza.xinglian.utils.FormatUtils;
import briroza.xinglian.utils.RecycleViewDivider;

public class ViewDetailActivity extends BasicActivity {


    @Bind(R.id.transporttype)
    TextView transporttype;
    @Bind(R.id.transportclause)
    TextView transportclause;
    @Bind(R.id.list)
    RecyclerView list;
    @Bind(R.id.tonprice)
    TextView tonprice;
    @Bind(R.id.total)
    TextView total;
    @Bind(R.id.recomand)
    TextView recomand;
    @Bind(R.id.totaldate)
    TextView totaldate;
    @Bind(R.id.include)
    TextView include;
    @Bind(R.id.boxprice)
    TextView boxprice;
    @Bind(R.id.offerExpiryTime)
    TextView offerExpiryTime;
    @Bind(R.id.expiry)
    TextView expiry;

    private QuotationDetailAdapter adapter;
    /**
     * Filled from the response's station list and shown by the adapter; it is only appended to,
     * never cleared.
     */
    private List<PlanVO.StationIO> stations = new ArrayList<>();
    private String planId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_viewdetail;
    }

    @Override
    protected void initView() {
        initToolbar("报价详情", true);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Reads the text views at click time, so a tap before the plan has loaded forwards
        // whatever those views show then.
        setRightButton(1, "去发货", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ViewDetailActivity.this, DeliverStepFActivity.class);
                intent.putExtra("transportType", transporttype.getText().toString());
                intent.putExtra("transportClause", transportclause.getText().toString());
                // Static read from another screen; requires SelectSchemeActivity to have stored a
                // booking and not yet been destroyed.
                intent.putExtra("bookingId",SelectSchemeActivity.currentBooking.getBookingId());

                startActivity(intent);
            }
        });

        list.setLayoutManager(new LinearLayoutManager(this));
        // Passes a 0 dp size, unlike the 10 dp used on the scheme list.
        list.addItemDecoration(new RecycleViewDivider(ViewDetailActivity.this, 0,
                DensityUtils.dp2px(ViewDetailActivity.this, 0.0F), getResources().getColor(R.color.main_background_color)));
        adapter = new QuotationDetailAdapter(ViewDetailActivity.this, stations);
        list.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The key is lowercase planid, so the starting intent must use exactly that name.
        planId = getIntent().getExtras().getString("planid");

        showNetworkError();
    }

    private void showNetworkError() {
        // Hidden again in both onSuccess and onFailure.
        showLoading(true);

        OkHttpUtils.get().addParams("token", StarLinkApplication.loginInfo.getToken()).addParams("planId",
                planId).url("https://api.freight.example/app/inquiry/history/detail?").build().execute(new ModelCallback(PlanVO.class, true,

                new ResultCallback<PlanVO>() {
                    @Override
                    public void onSuccess(final PlanVO response) {
                        showLoading(false);
                        // Stations are added first, but the adapter is notified only after all
                        // text views are set.
                        stations.addAll(response.getStationList());
                        transporttype.setText(response.getTransportType().getDesc());
                        transportclause.setText(response.getTransportClause().getDesc());

                        // Joins the fee type descriptions with 、 between them, so descriptions A,
                        // B, C give A、B、C; a null or empty list leaves include blank.
                        String fee = "";
                        if (response.getPlanFeeTypeList() != null) {
                            for (int i = 0; i < response.getPlanFeeTypeList().size(); i++) {
                                if (i == 0)
                                    fee = fee + response.getPlanFeeTypeList().get(i).getDesc();
                                else
                                    fee = fee + "、" + response.getPlanFeeTypeList().get(i).getDesc();
                            }
                        }
                        include.setText(fee);
                        // Each amount is prefixed with ￥ and a space and formatted by FormatUtils
                        // with an empty unit.
                        tonprice.setText("￥ " + FormatUtils.numberWithUnitOrDash(response.getProfitTonTotalAmount(), ""));
                        total.setText("￥ " + FormatUtils.numberWithUnitOrDash(response.getProfitTotalAmount(), ""));
                        boxprice.setText("￥ " + FormatUtils.numberWithUnitOrDash(response.getProfitBoxPriceTotalAmount(), ""));
                        recomand.setText(String.valueOf(response.getReason()));
                        // The day count is turned into text and suffixed with a unit character.
                        totaldate.setText(String.valueOf(response.getTotalDay()) + "天");
                        offerExpiryTime.setText(FormatUtils.formatDate(response.getOfferExpiryTime()));
                        // The validity range shows the start and end dates joined by ~, so start S
                        // and end E give S~E.
                        expiry.setText(FormatUtils.formatDate(response.getExpiryStartTime()) + "~" + FormatUtils.formatDate(response.getExpiryEndTime()));


                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        showLoading(false);
                        Toast.makeText(ViewDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers a FinishEvent here on the main thread; SelectSchemeActivity also
     * subscribes, so both screens close together.
     */
    public void onEventMainThread(FinishEvent event) {
        finish();
    }
}
