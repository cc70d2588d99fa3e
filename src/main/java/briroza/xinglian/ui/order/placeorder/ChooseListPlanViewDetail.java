/*
 * Shows one chosen quotation plan: it fetches the plan by its id over HTTP, then fills the text
 * views and a station list from the result. The ids arrive as intent extras and are read in
 * initListener before the request is sent. The toolbar's right-hand button later passes the same
 * ids on to the preview screen. initData uses the RecyclerView bound in initView, so binding must
 * happen before it. The screen stays registered on the EventBus until onDestroy, and it closes
 * itself when an OrderSubmitJumpEvent arrives.
 */
package briroza.xinglian.ui.order.placeorder;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.common.event.OrderSubmitJumpEvent;
import briroza.xinglian.framework.base.BasicActivity;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.adapter.QuotationDetailAdapter;
import briroza.xinglian.logic.model.home.inquiry.PlanVO;
import briroza.xinglian.utils.DensityUtils;
import briroza.xinglian.utils.FormatUtils;
import briroza.xinglian.utils.RecycleViewDivider;

public class ChooseListPlanViewDetail extends BasicActivity {

    @Bind(R.id.transporttype_null_tv)
    TextView transporttypeNullTv;
    @Bind(R.id.transporttype)
    TextView transporttype;
    @Bind(R.id.transportclause_null_tv)
    TextView transportclauseNullTv;
    @Bind(R.id.transportclause)
    TextView transportclause;
    @Bind(R.id.list)
    RecyclerView list;

    @Bind(R.id.tonprice_null_tv)
    TextView tonpriceNullTv;
    @Bind(R.id.tonprice)
    TextView tonprice;
    @Bind(R.id.total_null_tv)
    TextView totalNullTv;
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
     * onSuccess appends the fetched stations to this list, then calls notifyDataSetChanged on the
     * adapter that was built from it.
     */
    private List<PlanVO.StationIO> stationList = new ArrayList<PlanVO.StationIO>();
    private String planId, inquiryId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chooseoplanviewdetail;
    }

    @Override
    protected void initView() {
        initToolbar("报价详情", true);
        // planId and inquiryId are read when the button is clicked, not when it is set up, so the
        // listener sends the values that initListener assigns later.
        setRightButton(1, "去下单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ChooseListPlanViewDetail.this, ChooseListPreviewActivity.class);
                intent.putExtra("planid", planId);
                intent.putExtra("inquiryId", inquiryId);
                startActivity(intent);

            }
        });
        // This line fills every @Bind field, so no view field may be touched before it runs.
        ButterKnife.bind(this);
        // Registration lets onEventMainThread receive the event posted by the submit-success
        // screen. It is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, DensityUtils.dip2px(this, 0.0F), getResources().getColor(R.color.main_background_color)));
        adapter = new QuotationDetailAdapter(this, stationList);
        list.setAdapter(adapter);

    }

    @Override
    protected void initListener() {
        // The starting intent must carry extras, because getExtras() is dereferenced directly. A
        // missing key gives a null id, which is then sent as the planId parameter.
        planId = getIntent().getExtras().getString("planid");
        inquiryId = getIntent().getExtras().getString("inquiryId");
        showNetworkError();
    }

    // 选择后报价计划详情
    private void showNetworkError() {
        // The loading indicator is turned off in both onSuccess and onFailure, so each path
        // through the request closes it.
        showLoading(true);
        OkHttpUtils.get()
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .addParams("planId", planId)
                .url("https://api.example/app/inquiry/choose/detail?")
                .build().execute(new ModelCallback(PlanVO.class, true, new ResultCallback<PlanVO>() {

            @Override
            public void onSuccess(PlanVO vo) {
                showLoading(false);
                // addAll appends to the list without clearing it first, so a second successful
                // load would show the stations twice.
                stationList.addAll(vo.getStationList());
                transporttype.setText(vo.getTransportType().getDesc());
                transportclause.setText(vo.getTransportClause().getDesc());
                String feetypedesc = "";
                // Fee type descriptions are joined with "、" and no leading separator. For example,
                // A, B and C become "A、B、C". A null list or an empty list leaves the text empty.
                if (vo.getPlanFeeTypeList() != null) {
                    for (int i = 0; i < vo.getPlanFeeTypeList().size(); i++) {
                        if (i == 0) {
                            feetypedesc = feetypedesc + vo.getPlanFeeTypeList().get(i).getDesc();
                        } else {
                            feetypedesc = feetypedesc + "、" + vo.getPlanFeeTypeList().get(i).getDesc();
                        }
                    }
                }
                include.setText(feetypedesc);
                // All three amounts use the same "￥ " prefix and numberWithUnitOrDash with an empty second
                // argument.
                tonprice.setText("￥ " + FormatUtils.numberWithUnitOrDash(Double.valueOf(vo.getProfitTonTotalAmount()), ""));
                total.setText("￥ " + FormatUtils.numberWithUnitOrDash(Double.valueOf(vo.getProfitTotalAmount()), ""));
                boxprice.setText("￥ " + FormatUtils.numberWithUnitOrDash(Double.valueOf(vo.getProfitBoxPriceTotalAmount()), ""));
                // Concatenating with "" turns the reason value into a String for setText.
                recomand.setText(vo.getReason() + "");
                // The total day count gets the 天 suffix, so a value of 12 is shown as "12天".
                totaldate.setText(vo.getTotalDay() + "天");
                offerExpiryTime.setText(FormatUtils.formatDate(vo.getOfferExpiryTime()));
                // The validity period is shown as the formatted start date, then "~", then the
                // formatted end date.
                expiry.setText(FormatUtils.formatDate(vo.getExpiryStartTime()) + "~" + FormatUtils.formatDate(vo.getExpiryEndTime()));

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message, int errorType) {
                showLoading(false);
                Toast.makeText(ChooseListPlanViewDetail.this, message, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * greenrobot EventBus calls onEventMainThread handlers on the main thread, so finish() here is
     * safe to call from a posted OrderSubmitJumpEvent.
     */
    public void onEventMainThread(OrderSubmitJumpEvent event) {
        // Closing this detail screen when an order is submitted takes it off the back stack behind
        // the success screen.
        finish();

    }
}
