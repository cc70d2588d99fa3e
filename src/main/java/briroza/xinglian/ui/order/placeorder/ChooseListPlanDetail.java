/*
 * Shows the details of one inquiry order by fetching it from the server and copying its parts into
 * the screen's views. initView sets the toolbar title and binds the annotated fields through
 * ButterKnife, and initListener reads the inquiryId extra and starts the request in
 * showNetworkError. The request sends the login token and inquiryId as GET parameters and lets
 * ModelCallback turn the answer into an InquiryAppVO. On success every text field is filled from
 * that object, mostly through FormatUtils helpers; on failure the error text appears in a toast.
 */
package briroza.xinglian.ui.order.placeorder;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.framework.base.BasicActivity;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.home.inquiry.InquiryAppVO;
import briroza.xinglian.logic.model.home.order.OrderOtherService;
import briroza.xinglian.logic.model.home.order.PlanFeeType;
import briroza.xinglian.utils.FormatUtils;
import briroza.xinglian.utils.StringUtils;

/**
 * 询价订单详情
 */

public class ChooseListPlanDetail extends BasicActivity {

    /**
     * Package-visible rather than private because ChooseListPlanDetail$$ViewBinder assigns each
     * annotated field directly. The ids here must match the ones it looks up.
     */
    @Bind(R.id.transporttype)
    TextView transporttype;
    @Bind(R.id.transportclause)
    TextView transportclause;
    @Bind(R.id.delivertype)
    TextView delivertype;
    @Bind(R.id.transporttime)
    TextView transporttime;
    @Bind(R.id.start_none_img)
    ImageView startNoneImg;
    @Bind(R.id.starttime)
    TextView starttime;
    @Bind(R.id.startaddress)
    TextView startaddress;
    @Bind(R.id.startname)
    TextView startname;
    @Bind(R.id.startphone)
    TextView startphone;
    @Bind(R.id.end_none_img)
    ImageView endNoneImg;
    @Bind(R.id.endtime)
    TextView endtime;
    @Bind(R.id.endaddress)
    TextView endaddress;
    @Bind(R.id.endname)
    TextView endname;
    @Bind(R.id.endphone)
    TextView endphone;
    @Bind(R.id.rp_corname_null)
    TextView rpCornameNull;
    @Bind(R.id.rp_corname)
    TextView rpCorname;
    @Bind(R.id.rp_contactname_null)
    TextView rpContactnameNull;
    @Bind(R.id.rp_contactname)
    TextView rpContactname;
    @Bind(R.id.rp_phone_null)
    TextView rpPhoneNull;
    @Bind(R.id.rp_phone)
    TextView rpPhone;
    @Bind(R.id.rp_address_null)
    TextView rpAddressNull;
    @Bind(R.id.rp_address)
    TextView rpAddress;
    @Bind(R.id.dp_corname_null)
    TextView dpCornameNull;
    @Bind(R.id.dp_corname)
    TextView dpCorname;
    @Bind(R.id.dp_contactname_null)
    TextView dpContactnameNull;
    @Bind(R.id.dp_contactname)
    TextView dpContactname;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.dp_phone)
    TextView dpPhone;
    @Bind(R.id.dp_address_null)
    TextView dpAddressNull;
    @Bind(R.id.dp_address)
    TextView dpAddress;
    @Bind(R.id.goodsname)
    TextView goodsname;
    @Bind(R.id.goods_null_tv)
    TextView goodsNullTv;
    @Bind(R.id.goods)
    TextView goods;
    @Bind(R.id.boxs_noll_tv)
    TextView boxsNollTv;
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
    @Bind(R.id.otherservice_null_tv)
    TextView otherserviceNullTv;
    @Bind(R.id.otherservice)
    TextView otherservice;
    @Bind(R.id.costinclude_null_tv)
    TextView costincludeNullTv;
    @Bind(R.id.costinclude)
    TextView costinclude;
    @Bind(R.id.remark_null_tv)
    TextView remarkNullTv;
    @Bind(R.id.remark)
    TextView remark;

    // 询价单据id
    private String inquiryId;

    /**
     * Last inquiry received from the server; it is set in onSuccess and read only inside that
     * callback.
     */
    private InquiryAppVO inquiry;

    /**
     * Kept as a field and cleared before each fill, so a second response replaces the previous
     * services instead of appending to them.
     */
    private List<OrderOtherService> otherServiceList = new ArrayList<>();
    /**
     * Same clear-then-fill pattern, for the fee items that are joined into costinclude.
     */
    private List<PlanFeeType> planFeeTypeList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        // Layout whose widgets carry the ids bound above; if any one of them is missing,
        // ButterKnife.bind throws.
        return R.layout.activity_chooseplandetail;
    }

    @Override
    protected void initView() {
        //设置toolBar标题
        initToolbar("订单信息", true);
        // Fills the @Bind fields through the companion binder. It must have run before a response
        // arrives, because the callback writes to those fields with no null checks.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {

        // Requires the launching Intent to carry extras with a String under "inquiryId". getString
        // returns null when that key is absent.
        inquiryId = getIntent().getExtras().getString("inquiryId");

        // Starts the inquiry request; all loading and filling of the screen happens in that method
        // and its callback.
        showNetworkError();
    }


    /**
     * 网络请求
     */
    private void showNetworkError() {

        // The indicator is turned off again in both onSuccess and onFailure, so every completed
        // request clears it.
        showLoading(true);

        // The token is read from the shared login info in StarLinkApplication, so that info must
        // be set before this screen opens.
        OkHttpUtils.get()
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .addParams("inquiryId", inquiryId)
                .url("https://transportapp.freight.example/app/inquiry/send/get?")
                .build()
                .execute(new ModelCallback<>(InquiryAppVO.class, true, new ResultCallback<InquiryAppVO>() {
                    // Runs with the parsed InquiryAppVO. Every view below is set from it, so a
                    // repeated call overwrites the whole screen.
                    @Override
                    public void onSuccess(InquiryAppVO response) {

                        showLoading(false);

                        inquiry = response;

                        // 运输方式
                        transporttype.setText(FormatUtils.transportTypeDesc(inquiry.getTransportType()));
                        // 贸易条款
                        transportclause.setText(FormatUtils.transportClauseDesc(inquiry.getTransportClause()));
                        // 放货方式
                        delivertype.setText(FormatUtils.releaseCargoTypeDesc(inquiry.getReleaseCargoType()));

                        // A duration is computed only when both planned dates format to non-empty
                        // text; if either is empty, the label falls back to "0天". Otherwise
                        // daysBetween gets the departure date first and the arrival date second,
                        // so a result of 3 shows as "3天".
                        if (StringUtils.isEmpty(FormatUtils.formatDate(inquiry.getPlanArriveDate())) || StringUtils.isEmpty(FormatUtils.formatDate(inquiry.getPlanDeliverDate()))) {
                            transporttime.setText("0天");

                        } else {
                            // 时间=预计到达-预计出发
                            transporttime.setText(FormatUtils.daysBetween(inquiry.getPlanDeliverDate(), inquiry.getPlanArriveDate()) + "天");
                        }

                        // 预计出发
                        starttime.setText(FormatUtils.formatMonthDayOrEmpty(inquiry.getPlanDeliverDate()));

                        // 起始地址
                        startaddress.setText(inquiry.getOrigin().getProvince() + inquiry.getOrigin().getCity() + inquiry.getOrigin().getCounty() + inquiry.getOrigin().getDetailAddress());

                        // 联系人
                        startname.setText(FormatUtils.stringOrEmpty(inquiry.getOrigin().getContactName()));

                        // 手机
                        startphone.setText(FormatUtils.stringOrEmpty(inquiry.getOrigin().getPhoneNumber()));


                        // 预计到达
                        endtime.setText(FormatUtils.formatMonthDayOrEmpty(inquiry.getPlanArriveDate()));

                        // 目的地址
                        endaddress.setText(inquiry.getDestination().getProvince() + inquiry.getDestination().getCity() + inquiry.getDestination().getCounty() + inquiry.getDestination().getDetailAddress());

                        // 联系人
                        endname.setText(FormatUtils.stringOrEmpty(inquiry.getDestination().getContactName()));

                        // 手机
                        endphone.setText(FormatUtils.stringOrEmpty(inquiry.getDestination().getPhoneNumber()));


                        // 收货公司
                        rpCorname.setText(inquiry.getReceiver().getCompanyName());

                        // 联系人
                        rpContactname.setText(inquiry.getReceiver().getContactName());

                        // 手机
                        rpPhone.setText(inquiry.getReceiver().getPhoneNumber());

                        // 收货地址
                        rpAddress.setText(inquiry.getReceiver().getAddress());


                        // 发货公司
                        dpCorname.setText(inquiry.getCustomer().getCompanyName());

                        // 联系人
                        dpContactname.setText(inquiry.getCustomer().getContactName());

                        // 手机
                        dpPhone.setText(inquiry.getCustomer().getPhoneNumber());

                        // 发货地址
                        dpAddress.setText(inquiry.getCustomer().getAddress());

                        // 货物名称
                        goodsname.setText(FormatUtils.stringOrDash(inquiry.getCargoName()));

                        //货物情况
                        goods.setText(FormatUtils.numberWithUnitOrDash(inquiry.getWeight(),"吨") + "  " + FormatUtils.intWithUnitOrDash(inquiry.getQuantity(), "件") + "  " + FormatUtils.numberWithUnitOrDash(inquiry.getVolume(), "m³"));

                        //集装箱情况
                        boxs.setText(FormatUtils.boxTypeDesc(inquiry.getBoxType()) + "  " + FormatUtils.intWithUnitOrDash(inquiry.getBoxQuantity(), "箱") + "  " + FormatUtils.numberWithUnitOrDash(inquiry.getBoxWeight(),"吨"));

                        // 型号
                        rank.setText(FormatUtils.stringOrEmpty(inquiry.getGrade()));

                        // 品牌
                        brand.setText(FormatUtils.stringOrEmpty(inquiry.getBrand()));

                        //规格
                        spec.setText(FormatUtils.specDesc(inquiry.getSpec()));

                        // 单价
                        perton.setText(FormatUtils.numberWithUnitOrDash(inquiry.getWorth(),"元"));

                        //特殊货物
                        spectype.setText(FormatUtils.specialTypeDesc(inquiry.getSpecialType()));

                        // Cleared first so the list holds only this response's services.
                        // ArrayList.addAll throws if getOtherServiceList returns null.
                        otherServiceList.clear();
                        otherServiceList.addAll(inquiry.getOtherServiceList());
                        String otherServiceStr = "";
                        // Joins descriptions with the ideographic comma "、": the first item has no
                        // separator and each later one is prefixed with it. For example, [A, B, C]
                        // gives "A、B、C", and an empty list leaves the field blank.
                        for (int i = 0; i < otherServiceList.size(); i++) {
                            if (i == 0) {
                                otherServiceStr = otherServiceStr + otherServiceList.get(i).getDesc();
                            } else {
                                otherServiceStr = otherServiceStr + "、" + otherServiceList.get(i).getDesc();
                            }
                        }

                        //其它服务
                        otherservice.setText(otherServiceStr);

                        // Same clear-then-copy step for the fee types, with the same null rule for
                        // getPlanFeeTypeList.
                        planFeeTypeList.clear();
                        planFeeTypeList.addAll(inquiry.getPlanFeeTypeList());

                        String planFeeTypeStr = "";
                        // Same joining rule: one fee gives just its desc, and two give "X、Y".
                        for (int i = 0; i < planFeeTypeList.size(); i++) {
                            if (i == 0) {
                                planFeeTypeStr = planFeeTypeStr + planFeeTypeList.get(i).getDesc();
                            } else {
                                planFeeTypeStr = planFeeTypeStr + "、" + planFeeTypeList.get(i).getDesc();
                            }
                        }

                        //费用包含
                        costinclude.setText(planFeeTypeStr);

                        //备注
                        remark.setText(FormatUtils.stringOrEmpty(inquiry.getRemark()));

                    }

                    // Leaves every field as it was and only reports the error text.
                    @Override
                    public void onFailure(String errorInfo, int errorcode) {
                        showLoading(false);
                        // Passes the activity explicitly as the context, because inside the
                        // anonymous callback "this" would refer to the callback.
                        Toast.makeText(ChooseListPlanDetail.this, errorInfo, Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
