/*
 * Shows a read-only preview of one load plan for an inquiry and lets the user confirm it.
 * initListener reads the inquiry and plan ids from the launching Intent and calls
 * showNetworkError, which sends a GET with the login token and both ids. On success that callback
 * stores the result in orderDetail and writes formatted text into the ButterKnife-bound views. The
 * toolbar's right button calls confirmOrder only once orderDetail is set. confirmOrder POSTs the
 * same three parameters and, on success, posts a FinishEvent, opens SubmitSuccessActivity and
 * finishes.
 */
package briroza.xinglian.ui.order.placeorder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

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
import briroza.xinglian.logic.model.order.OrderDetailOV;
import briroza.xinglian.utils.FormatUtils;
import briroza.xinglian.utils.StringUtils;

/**
 * @discription：预览
 */
public class ChooseListPreviewActivity extends BasicActivity {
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
    @Bind(R.id.price_null_tv)
    TextView priceNullTv;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.totalprice_null_tv)
    TextView totalpriceNullTv;
    @Bind(R.id.totalprice)
    TextView totalprice;
    @Bind(R.id.costinclude_null_tv)
    TextView costincludeNullTv;
    @Bind(R.id.costinclude)
    TextView costinclude;
    @Bind(R.id.remark_null_tv)
    TextView remarkNullTv;
    @Bind(R.id.remark)
    TextView remark;
    @Bind(R.id.boxprice)
    TextView boxprice;

    private String inquiryId;//询价单id
    /**
     * Read from the extra key "planid" in lower case, while both requests send it as "planId". A
     * caller that puts "planId" into the Intent leaves this null.
     */
    private String planId;//配载方案id
    /**
     * Null until the detail request succeeds. The confirm button checks it before calling
     * confirmOrder, and confirmOrder's success path reads isHasContract from it.
     */
    private OrderDetailOV orderDetail;//预览配载详情订单模型
    /**
     * Cleared before each refill, so loading the detail again replaces the list instead of
     * appending to it; planFeeTypes follows the same rule.
     */
    private List<OrderOtherService> otherServices = new ArrayList<>();//配载详情其他服务
    private List<PlanFeeType> planFeeTypes = new ArrayList<>();//配载详情费用包含

    /**
     * This layout must contain every id the binder looks up, or bind throws when initView runs.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_chooselistpreview;
    }

    @Override
    protected void initView() {
        initToolbar("预览", true);
        // Until this line every view field is null. The detail callback writes to those fields, so
        // binding must happen before the response arrives.
        ButterKnife.bind(this);

        // The button labelled "确认" (confirm) is the only caller of confirmOrder. Clicking before
        // the detail has loaded, or after loading failed, shows a toast asking the user to check
        // the network instead.
        setRightButton(1, "确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderDetail == null)
                    Toast.makeText(ChooseListPreviewActivity.this, "请检测网络!", Toast.LENGTH_SHORT).show();
                else confirmOrder();
            }
        });
    }

    /**
     * Left empty; loading starts from initListener instead.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The launching Intent must carry an extras bundle; a missing key yields null here.
        inquiryId = getIntent().getExtras().getString("inquiryId");
        planId = getIntent().getExtras().getString("planid");
        // The request starts only after both ids are read, so its parameters see the values just
        // set.
        showNetworkError();
    }

    /**
     * Loads the plan detail. It shows the loading indicator, sends the token, inquiryId and planId
     * as query parameters, and hands the parsed OrderDetailOV to one of two callbacks. The token
     * comes from StarLinkApplication.loginInfo, so a login must exist before this screen opens.
     */
    private void showNetworkError() {
        showLoading(true);
        //配载详情
        OkHttpUtils
                .get()
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .addParams("inquiryId", inquiryId)
                .addParams("planId", planId)
                .url("https://transport.example/app/order/detail?")
                .build()
                .execute(new ModelCallback(OrderDetailOV.class, true, new ResultCallback<OrderDetailOV>() {
                    @Override
                    public void onSuccess(OrderDetailOV response) {
                        // Pairs with showLoading(true) above; onFailure does the same, so the
                        // indicator is cleared on either outcome.
                        showLoading(false);
                        // Stored before any view is filled, which opens the confirm button's
                        // guard. Addresses below are built by joining province, city, county and
                        // detail address with no separator. Receiver and customer values are set
                        // as returned, without the formatting helpers used for the other fields.
                        orderDetail = response;
                        transporttype.setText(FormatUtils.stringOrDash(FormatUtils.transportTypeDesc(orderDetail.getTransportType())));
                        transportclause.setText(FormatUtils.stringOrDash(FormatUtils.transportClauseDesc(orderDetail.getTransportClause())));
                        delivertype.setText(FormatUtils.stringOrDash(FormatUtils.releaseCargoTypeDesc(orderDetail.getReleaseCargoType())));
                        // Transport days fall back to 0 when either date formats to an empty
                        // string. Example: an order with a deliver date but no formatted arrive
                        // date shows "0天".
                        if (StringUtils.isEmpty(FormatUtils.formatDate(orderDetail.getArriveDate())) || StringUtils.isEmpty(FormatUtils.formatDate(orderDetail.getDeliverDate()))) {
                            // 运输时间
                            transporttime.setText(0 + "天");
                        } else {
                            // Reached only when both dates format to non-empty text; the day count
                            // gets the suffix 天 (days).
                            transporttime.setText(FormatUtils.daysBetween(orderDetail.getDeliverDate(), orderDetail.getArriveDate()) + "天");
                        }
                        // 发车时间
                        starttime.setText(FormatUtils.formatMonthDayOrEmpty(orderDetail.getDeliverDate()));
                        // 起运地址
                        startaddress.setText(orderDetail.getOrigin().getProvince()
                                + orderDetail.getOrigin().getCity()
                                + orderDetail.getOrigin().getCounty()
                                + orderDetail.getOrigin().getDetailAddress());
                        // 联系人姓名
                        startname.setText(FormatUtils.stringOrEmpty(orderDetail.getOrigin().getContactName()));
                        // 联系人电话
                        startphone.setText(FormatUtils.stringOrEmpty(orderDetail.getOrigin().getPhoneNumber()));
                        // 预计到达时间
                        endtime.setText(FormatUtils.formatMonthDayOrEmpty(orderDetail.getArriveDate()));
                        // 收车地址
                        endaddress.setText(orderDetail.getDestination().getProvince()
                                + orderDetail.getDestination().getCity()
                                + orderDetail.getDestination().getCounty()
                                + orderDetail.getDestination().getDetailAddress());
                        // 联系人姓名
                        endname.setText(FormatUtils.stringOrEmpty(orderDetail.getDestination().getContactName()));
                        // 联系人电话
                        endphone.setText(FormatUtils.stringOrEmpty(orderDetail.getDestination().getPhoneNumber()));
                        // 收方企业
                        rpCorname.setText(orderDetail.getReceiver().getCompanyName());
                        // 收方联系人姓名
                        rpContactname.setText(orderDetail.getReceiver().getContactName());
                        // 收方联系人电话
                        rpPhone.setText(orderDetail.getReceiver().getPhoneNumber());
                        // 收方地址
                        rpAddress.setText(orderDetail.getReceiver().getAddress());
                        // 委托方企业
                        dpCorname.setText(orderDetail.getCustomer().getCompanyName());
                        // 委托方联系人姓名
                        dpContactname.setText(orderDetail.getCustomer().getContactName());
                        // 委托方联系人电话
                        dpPhone.setText(orderDetail.getCustomer().getPhoneNumber());
                        // 委托方地址
                        dpAddress.setText(orderDetail.getCustomer().getAddress());
                        // 货物名称
                        goodsname.setText(FormatUtils.stringOrDash(orderDetail.getCargo().getCargoName()));
                        // 重量，件数，体积
                        goods.setText(FormatUtils.numberWithUnitOrDash(orderDetail.getCargo().getWeight(), "吨") + "  "
                                + FormatUtils.intWithUnitOrDash(orderDetail.getCargo().getQuantity(), "件") + "  "
                                + FormatUtils.numberWithUnitOrDash(orderDetail.getCargo().getVolume(), "m³"));
                        // 箱型，箱量，箱重量
                        boxs.setText(FormatUtils.stringOrDash(FormatUtils.boxTypeDesc(orderDetail.getCargo().getBoxType())) + "  "
                                + FormatUtils.intWithUnitOrDash(orderDetail.getCargo().getBoxQuantity(), "箱") + "  "
                                + FormatUtils.numberWithUnitOrDash(orderDetail.getCargo().getBoxWeight(), "吨"));
                        // 等级
                        rank.setText(FormatUtils.stringOrEmpty(orderDetail.getCargo().getGrade()));
                        // 品牌
                        brand.setText(FormatUtils.stringOrEmpty(orderDetail.getCargo().getBrand()));
                        // 规格
                        spec.setText(FormatUtils.stringOrDash(FormatUtils.specDesc(orderDetail.getCargo().getSpec())));
                        // 货物价格
                        perton.setText(FormatUtils.numberWithUnitOrDash(orderDetail.getCargo().getWorth(), "元"));
                        // 货物类型
                        spectype.setText(FormatUtils.stringOrDash(FormatUtils.specialTypeDesc(orderDetail.getCargo().getSpecialType())));
                        // 其他服务
                        otherServices.clear();
                        // Takes the service list from the response; the join below reads only each
                        // entry's getDesc().
                        otherServices.addAll(orderDetail.getOtherServiceList());
                        String services = "";
                        // Joins descriptions with "、" between entries and none before the first.
                        // Example: A, B, C give "A、B、C"; an empty list leaves "" and the view
                        // blank.
                        for (int i = 0; i < otherServices.size(); i++) {
                            if (i == 0) {
                                services = services + otherServices.get(i).getDesc();
                            } else {
                                services = services + "、" + otherServices.get(i).getDesc();
                            }
                        }
                        otherservice.setText(services);
                        // 费用包含
                        planFeeTypes.clear();
                        planFeeTypes.addAll(orderDetail.getPlanFeeTypeList());
                        String plans = "";
                        // The same join is used here: a single fee type X gives "X" with no
                        // separator.
                        for (int i = 0; i < planFeeTypes.size(); i++) {
                            if (i == 0) {
                                plans = plans + planFeeTypes.get(i).getDesc();
                            } else {
                                plans = plans + "、" + planFeeTypes.get(i).getDesc();
                            }
                        }
                        costinclude.setText(plans);
                        // 运费报价
                        price.setText(FormatUtils.numberWithUnitOrDash(orderDetail.getFreight().getPrice(), "元"));
                        // 运费值
                        totalprice.setText(FormatUtils.numberWithUnitOrDash(orderDetail.getFreight().getTotalAmount(), "元"));
                        // 箱费值
                        boxprice.setText(FormatUtils.numberWithUnitOrDash(orderDetail.getFreight().getBoxPrice(), "元"));
                        // 备注
                        remark.setText(FormatUtils.stringOrEmpty(orderDetail.getRemark()));
                    }

                    // The server's message is shown, and orderDetail keeps its previous value. If
                    // no load has succeeded, the confirm button keeps showing the network toast,
                    // and nothing here repeats the request.
                    @Override
                    public void onFailure(String msg, int errorCode) {
                        showLoading(false);
                        Toast.makeText(ChooseListPreviewActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 确认配载
     */
    private void confirmOrder() {
        // Shows the indicator, which both callbacks hide. The POST carries the same token,
        // inquiryId and planId as the detail request, so it confirms the plan that was previewed.
        showLoading(true);
        OkHttpUtils
                .post()
                .url("https://transport.example/app/order/confirm?")
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .addParams("inquiryId", inquiryId)
                .addParams("planId", planId)
                .build()
                .execute(new ModelCallback(BaseString.class, false, new ResultCallback<BaseString>() {
                    @Override
                    public void onSuccess(BaseString response) {
                        showLoading(false);
                        // Posted on the default EventBus before the next screen starts, while this
                        // activity is still alive.
                        EventBus.getDefault().post(new FinishEvent());
                        Intent intent = new Intent(ChooseListPreviewActivity.this, SubmitSuccessActivity.class);
                        // The response's data string is passed on as "bookingNumber".
                        intent.putExtra("bookingNumber", response.getData());
                        // Reads orderDetail, which the click guard ensured was non-null before
                        // this request was sent.
                        intent.putExtra("hasContract", orderDetail.isHasContract());
                        startActivity(intent);
                        // Finishing after startActivity removes the preview from the back stack,
                        // so pressing back on the success screen does not return here.
                        finish();
                    }

                    @Override
                    public void onFailure(String msg, int errorCode) {
                        showLoading(false);
                        // The user stays on the preview with orderDetail intact, so pressing
                        // confirm again sends the request again.
                        Toast.makeText(ChooseListPreviewActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

}
