/*
 * Shows a read-only preview of the booking being built in DeliverStepFActivity and submits it.
 * Once the views are bound, initListener reads the static DeliverStepFActivity.booking and writes
 * each value into its TextView through FormatUtils helpers. It also joins the other-service and
 * fee-type descriptions into single strings. The toolbar's right button calls showNetworkError,
 * which posts the token and the booking as JSON. On success it broadcasts a FinishEvent, opens
 * SubmitOrderActivity with the returned booking number and closes this screen; on failure it shows
 * the error.
 */
package briroza.xinglian.ui.home.inquire;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.common.event.FinishEvent;
import briroza.xinglian.framework.base.BasicActivity;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.base.BaseString;
import briroza.xinglian.logic.model.home.order.OrderOtherService;
import briroza.xinglian.logic.model.home.order.PlanFeeType;
import briroza.xinglian.utils.FormatUtils;
import briroza.xinglian.utils.StringUtils;

public class PreviewActivity extends BasicActivity {
    @Bind(R.id.transporttype)
    TextView transporttype;
    @Bind(R.id.transportclause)
    TextView transportclause;
    @Bind(R.id.delivertype)
    TextView delivertype;
    @Bind(R.id.transporttime)
    TextView transporttime;
    @Bind(R.id.starttime)
    TextView starttime;
    @Bind(R.id.startaddress)
    TextView startaddress;
    @Bind(R.id.startname)
    TextView startname;
    @Bind(R.id.startphone)
    TextView startphone;
    @Bind(R.id.endtime)
    TextView endtime;
    @Bind(R.id.endaddress)
    TextView endaddress;
    @Bind(R.id.endname)
    TextView endname;
    @Bind(R.id.endphone)
    TextView endphone;
    @Bind(R.id.goodsname)
    TextView goodsname;
    @Bind(R.id.goods)
    TextView goods;
    @Bind(R.id.boxs)
    TextView boxs;
    @Bind(R.id.rank)
    TextView rank;
    @Bind(R.id.brand)
    TextView brand;
    @Bind(R.id.spec)
    TextView spec;
    @Bind(R.id.perton)
    TextView perton;
    @Bind(R.id.spectype)
    TextView spectype;
    @Bind(R.id.costinclude)
    TextView costinclude;
    @Bind(R.id.remark)
    TextView remark;
    @Bind(R.id.rp_corname)
    TextView rpCorname;
    @Bind(R.id.rp_contactname)
    TextView rpContactname;
    @Bind(R.id.rp_phone)
    TextView rpPhone;
    @Bind(R.id.rp_address)
    TextView rpAddress;
    @Bind(R.id.dp_corname)
    TextView dpCorname;
    @Bind(R.id.dp_contactname)
    TextView dpContactname;
    @Bind(R.id.dp_phone)
    TextView dpPhone;
    @Bind(R.id.dp_address)
    TextView dpAddress;
    @Bind(R.id.otherservice)
    TextView otherservice;
    /**
     * Working copies of the booking's other-service and fee-type lists. They are rebuilt on each
     * initListener run and are read only to build the joined description text.
     */
    private List<OrderOtherService> otherServiceList = new ArrayList<>();
    private List<PlanFeeType> planFeeTypeList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    protected void initView() {
        // Fills the @Bind fields. Until this runs they are null, so the setText calls in
        // initListener depend on it having run first.
        ButterKnife.bind(this);
        initToolbar("预览", true);
        // The right-hand toolbar button starts the submission. Nothing here stops repeat taps
        // while a request is in flight, apart from whatever the loading indicator does.
        setRightButton(1, "确认", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNetworkError();

            }
        });


    }

    @Override
    protected void initData() {

    }

    /**
     * Despite its name, this method registers no listeners. It copies every booking value into the
     * bound views, so the booking must already be filled in by the earlier steps when this screen
     * opens.
     */
    @Override
    protected void initListener() {
        transporttype.setText(FormatUtils.transportTypeDesc(DeliverStepFActivity.booking.getTransportType()));
        transportclause.setText(FormatUtils.transportClauseDesc(DeliverStepFActivity.booking.getTransportClause()));
        delivertype.setText(FormatUtils.releaseCargoTypeDesc(DeliverStepFActivity.booking.getReleaseCargoType()));
        // Falls back to 0 days when either date formats to an empty string. Otherwise it shows
        // daysBetween(deliver date, arrive date) with the day suffix, so the deliver date is
        // passed as the first argument.
        if (StringUtils.isEmpty(FormatUtils.formatDate(DeliverStepFActivity.booking.getPlanArriveDate())) || StringUtils.isEmpty(FormatUtils.formatDate(DeliverStepFActivity.booking.getPlanDeliverDate()))) {
            transporttime.setText("0" + "天");
        } else {
            transporttime.setText(FormatUtils.daysBetween(DeliverStepFActivity.booking.getPlanDeliverDate(), DeliverStepFActivity.booking.getPlanArriveDate()) + "天");
        }
        starttime.setText(FormatUtils.formatMonthDayOrEmpty(DeliverStepFActivity.booking.getPlanDeliverDate()));
        // The four address parts are joined with no separator. For example, parts "A", "B", "C"
        // and "D10" produce "AB" + "C" + "D10", that is "ABCD10".
        startaddress.setText(DeliverStepFActivity.booking.getOrigin().getProvince() + DeliverStepFActivity.booking.getOrigin().getCity() + DeliverStepFActivity.booking.getOrigin().getCounty() + DeliverStepFActivity.booking.getOrigin().getDetailAddress());
        startname.setText(FormatUtils.stringOrEmpty(DeliverStepFActivity.booking.getOrigin().getContactName()));
        startphone.setText(FormatUtils.stringOrEmpty(DeliverStepFActivity.booking.getOrigin().getPhoneNumber()));
        endtime.setText(FormatUtils.formatMonthDayOrEmpty(DeliverStepFActivity.booking.getPlanArriveDate()));
        endaddress.setText(DeliverStepFActivity.booking.getDestination().getProvince() + DeliverStepFActivity.booking.getDestination().getCity() + DeliverStepFActivity.booking.getDestination().getCounty() + DeliverStepFActivity.booking.getDestination().getDetailAddress());
        endname.setText(FormatUtils.stringOrEmpty(DeliverStepFActivity.booking.getDestination().getContactName()));
        endphone.setText(FormatUtils.stringOrEmpty(DeliverStepFActivity.booking.getDestination().getPhoneNumber()));

        // Unlike the origin and destination contacts, the receiver and customer values are set
        // directly, with no stringOrEmpty wrapper.
        rpCorname.setText(DeliverStepFActivity.booking.getReceiver().getCompanyName());
        rpContactname.setText(DeliverStepFActivity.booking.getReceiver().getContactName());
        rpPhone.setText(DeliverStepFActivity.booking.getReceiver().getPhoneNumber());
        rpAddress.setText(DeliverStepFActivity.booking.getReceiver().getAddress());

        dpCorname.setText(DeliverStepFActivity.booking.getCustomer().getCompanyName());
        dpContactname.setText(DeliverStepFActivity.booking.getCustomer().getContactName());
        dpPhone.setText(DeliverStepFActivity.booking.getCustomer().getPhoneNumber());
        dpAddress.setText(DeliverStepFActivity.booking.getCustomer().getAddress());

        goodsname.setText(FormatUtils.stringOrDash(DeliverStepFActivity.booking.getCargoName()));
        // Weight, quantity and volume are joined with two spaces each. Each part uses a
        // unit-or-dash helper, so a part can show a dash instead of a number.
        goods.setText(
                FormatUtils.numberWithUnitOrDash(DeliverStepFActivity.booking.getWeight(), "吨")
                        + "  "
                        + FormatUtils.intWithUnitOrDash(DeliverStepFActivity.booking.getQuantity(), "件")
                        + "  "
                        + FormatUtils.numberWithUnitOrDash(DeliverStepFActivity.booking.getVolume(), "m³"));
        boxs.setText(
                FormatUtils.boxTypeDesc(DeliverStepFActivity.booking.getBoxType())
                        + "  "
                        + FormatUtils.intWithUnitOrDash(DeliverStepFActivity.booking.getBoxQuantity(), "箱")
                        + "  "
                        + FormatUtils.numberWithUnitOrDash(DeliverStepFActivity.booking.getBoxWeight(), "吨"));
        rank.setText(FormatUtils.stringOrEmpty(DeliverStepFActivity.booking.getGrade()));
        brand.setText(FormatUtils.stringOrEmpty(DeliverStepFActivity.booking.getBrand()));
        spec.setText(FormatUtils.specDesc(DeliverStepFActivity.booking.getSpec()));
        perton.setText(FormatUtils.numberWithUnitOrDash(DeliverStepFActivity.booking.getWorth(), "元"));
        spectype.setText(FormatUtils.specialTypeDesc(DeliverStepFActivity.booking.getSpecialType()));
        // The list is cleared before it is refilled, so running initListener a second time does
        // not duplicate the entries.
        otherServiceList.clear();
        otherServiceList.addAll(DeliverStepFActivity.booking.getOtherServiceList());
        // Join the descriptions with "、"
        String osl = "";
        // Puts "、" before every entry except the first. For example, descriptions "X", "Y" and "Z"
        // give "X、Y、Z", one entry gives just "X", and an empty list leaves the text empty.
        for (int i = 0; i < otherServiceList.size(); i++) {
            if (i == 0) {
                osl = osl + otherServiceList.get(i).getDesc();
            } else {
                osl = osl + "、" + otherServiceList.get(i).getDesc();
            }
        }
        otherservice.setText(osl);
        // Follows the same clear, refill and join pattern as the other-service list, for the fee
        // types shown under costinclude.
        planFeeTypeList.clear();
        planFeeTypeList.addAll(DeliverStepFActivity.booking.getPlanFeeTypeList());
        String pftl = "";
        for (int i = 0; i < planFeeTypeList.size(); i++) {
            if (i == 0) {
                pftl = pftl + planFeeTypeList.get(i).getDesc();
            } else {
                pftl = pftl + "、" + planFeeTypeList.get(i).getDesc();
            }
        }
        costinclude.setText(pftl);
        remark.setText(FormatUtils.stringOrEmpty(DeliverStepFActivity.booking.getRemark()));
    }

    // Submits the inquiry and opens the submitted-order page on success
    public void showNetworkError() {
        // The loading indicator turns on before the request and is turned off in both the success
        // and the failure callback, so each outcome hides it.
        showLoading(true);
        // Sends the login token and the whole booking, serialized by Gson, as form parameters. The
        // response is parsed as BaseString, whose data field holds the value passed on as the
        // booking number.
        OkHttpUtils.post()
                .url("https://freight.example/app/inquiry/send/submit?")
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .addParams("requestBody", new Gson().toJson(DeliverStepFActivity.booking))
                .build()
                .execute(new ModelCallback(BaseString.class, false, new ResultCallback<BaseString>() {
                    @Override
                    public void onSuccess(BaseString response) {
                        showLoading(false);
                        // The FinishEvent is posted before the next screen starts, so EventBus
                        // subscribers can close themselves. After that, finish removes this
                        // preview from the back stack.
                        FinishEvent event = new FinishEvent();
                        EventBus.getDefault().post(event);
                        Intent intent = new Intent(PreviewActivity.this, SubmitOrderActivity.class);
                        // The extra key "bookingNumber" must match the key that
                        // SubmitOrderActivity reads.
                        intent.putExtra("bookingNumber", response.getData());
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFailure(String error, int errorCode) {
                        // On failure the activity stays open with the booking unchanged, so the
                        // confirm button can be pressed again. The error text from the callback is
                        // shown as a short toast.
                        showLoading(false);
                        Toast.makeText(PreviewActivity.this, error, Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
