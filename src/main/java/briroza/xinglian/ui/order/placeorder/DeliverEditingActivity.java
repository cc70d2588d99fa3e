/*
 * Shows the details of one inquiry order. It reads an inquiry id and a state label from the
 * launching intent, requests the inquiry from the server with the logged-in user's token, and
 * fills the bound text views from the returned InquiryAppVO. Control runs from initView, which
 * sets the toolbar and binds the views, to initListener, which stores the extras and starts the
 * request. The response arrives in onSuccess or onFailure, and both first hide the loading
 * indicator. The views and the two lists are written only from those callbacks.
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

public class DeliverEditingActivity extends BasicActivity{
    @Bind(R.id.ordernumber)
    TextView ordernumber;
    @Bind(R.id.time_null_tv)
    TextView timeNullTv;
    @Bind(R.id.ordertime)
    TextView ordertime;
    @Bind(R.id.state)
    TextView state;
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

    /**
     * Set from the extras in initListener and sent as the inquiryId request parameter, so it must
     * be assigned before showNetworkError runs.
     */
    private String inquiryId;
    /**
     * State label passed by the caller under the key Overstate; it is shown as-is in the state
     * view and is not taken from the server response.
     */
    private String overstate;
    /**
     * Holds the latest successful response; it is assigned in onSuccess before any view is filled
     * from it.
     */
    private InquiryAppVO inquiryVO;
    /**
     * Reused between responses: each success clears it and refills it from the response before the
     * joined text is built.
     */
    private List<OrderOtherService> otherServiceList = new ArrayList<>();
    private List<PlanFeeType> planFeeTypeList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_deliverediting;
    }

    @Override
    protected void initView() {
        // The toolbar title and back flag are set before ButterKnife.bind, which assigns every
        // @Bind field through the matching ViewBinder. The response callbacks write to those
        // fields, so this binding must already have happened when a response arrives.
        initToolbar("订单详情", true);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Both values are read through getExtras(), so the activity expects to be started with a
        // Bundle holding these keys. Keys are case-sensitive, and Overstate starts with a capital
        // O.
        inquiryId = getIntent().getExtras().getString("inquiryId");
        overstate = getIntent().getExtras().getString("Overstate");
        // The request starts only after inquiryId is stored, because its value is read when the
        // query parameters are added.
        showNetworkError();
    }

    /**
     * Despite its name, this method sends the detail request. It turns the loading indicator on
     * and issues a GET with token and inquiryId as query parameters. It passes a ModelCallback
     * built for InquiryAppVO, whose ResultCallback receives either an InquiryAppVO in onSuccess or
     * a message and error code in onFailure.
     */
    private void showNetworkError() {
        showLoading(true);

        // The token comes from the application-wide loginInfo, so this request relies on a
        // logged-in session being present.
        OkHttpUtils.get()
            .addParams("token", StarLinkApplication.loginInfo.getToken())
            .addParams("inquiryId", inquiryId)
            .url("https://api.example/app/inquiry/send/get?")
            .build()
            .execute(new ModelCallback(InquiryAppVO.class, true, new ResultCallback<InquiryAppVO>() {
                @Override
                public void onSuccess(InquiryAppVO vo) {
                    showLoading(false);

                    inquiryVO = vo;
                    ordernumber.setText(inquiryVO.getBizNo());
                    ordertime.setText(FormatUtils.formatDateTimeCompact(inquiryVO.getPosttime()));
                    state.setText(overstate);
                    transporttype.setText(FormatUtils.transportTypeDesc(inquiryVO.getTransportType()));
                    transportclause.setText(FormatUtils.transportClauseDesc(inquiryVO.getTransportClause()));
                    delivertype.setText(FormatUtils.releaseCargoTypeDesc(inquiryVO.getReleaseCargoType()));
                    // transport time in days, 0 when either planned date is missing
                    if(StringUtils.isEmpty(FormatUtils.formatDate(inquiryVO.getPlanArriveDate()))|| StringUtils.isEmpty(FormatUtils.formatDate(inquiryVO.getPlanDeliverDate()))){
                        transporttime.setText("0天");
                    }else{
                        // daysBetween receives the deliver date first and the arrive date second;
                        // a result of 3 is shown as 3天. This branch is taken only when both dates
                        // format to non-empty text.
                        transporttime.setText(FormatUtils.daysBetween(inquiryVO.getPlanDeliverDate(), inquiryVO.getPlanArriveDate())+"天");
                    }

                    starttime.setText(FormatUtils.formatMonthDayOrEmpty(inquiryVO.getPlanDeliverDate()));
                    // The four address parts are joined with no separator, and Java string
                    // concatenation writes any null part as the text null.
                    String address = inquiryVO.getOrigin().getProvince()+inquiryVO.getOrigin().getCity()+inquiryVO.getOrigin().getCounty()+inquiryVO.getOrigin().getDetailAddress();
                    startaddress.setText(address);
                    startname.setText(FormatUtils.stringOrEmpty(inquiryVO.getOrigin().getContactName()));
                    startphone.setText(FormatUtils.stringOrEmpty(inquiryVO.getOrigin().getPhoneNumber()));
                    endtime.setText(FormatUtils.formatMonthDayOrEmpty(inquiryVO.getPlanArriveDate()));
                    String address2 = inquiryVO.getDestination().getProvince()+inquiryVO.getDestination().getCity()+inquiryVO.getDestination().getCounty()+inquiryVO.getDestination().getDetailAddress();
                    endaddress.setText(address2);
                    endname.setText(FormatUtils.stringOrEmpty(inquiryVO.getDestination().getContactName()));
                    endphone.setText(FormatUtils.stringOrEmpty(inquiryVO.getDestination().getPhoneNumber()));
                    // Receiver and customer values are written directly, without the stringOrEmpty
                    // wrapper used for the origin and destination contacts.
                    rpCorname.setText(inquiryVO.getReceiver().getCompanyName());
                    rpContactname.setText(inquiryVO.getReceiver().getContactName());
                    rpPhone.setText(inquiryVO.getReceiver().getPhoneNumber());
                    rpAddress.setText(inquiryVO.getReceiver().getAddress());
                    dpCorname.setText(inquiryVO.getCustomer().getCompanyName());
                    dpContactname.setText(inquiryVO.getCustomer().getContactName());
                    dpPhone.setText(inquiryVO.getCustomer().getPhoneNumber());
                    dpAddress.setText(inquiryVO.getCustomer().getAddress());
                    goodsname.setText(FormatUtils.stringOrDash(inquiryVO.getCargoName()));
                    // Weight, quantity and volume are each formatted with their own unit by a
                    // separate call and separated by two spaces; the box line below follows the
                    // same layout.
                    goods.setText(FormatUtils.numberWithUnitOrDash(inquiryVO.getWeight(), "吨") + "  "
                            + FormatUtils.intWithUnitOrDash(inquiryVO.getQuantity(), "件") + "  "
                            + FormatUtils.numberWithUnitOrDash(inquiryVO.getVolume(), "m³"));
                    boxs.setText(FormatUtils.boxTypeDesc(inquiryVO.getBoxType()) + "  "
                            + FormatUtils.intWithUnitOrDash(inquiryVO.getBoxQuantity(), "箱") + "  "
                            + FormatUtils.numberWithUnitOrDash(inquiryVO.getBoxWeight(), "吨"));
                    rank.setText(FormatUtils.stringOrEmpty(inquiryVO.getGrade()));
                    brand.setText(FormatUtils.stringOrEmpty(inquiryVO.getBrand()));
                    spec.setText(FormatUtils.specDesc(inquiryVO.getSpec()));
                    perton.setText(FormatUtils.numberWithUnitOrDash(inquiryVO.getWorth(), "元"));
                    spectype.setText(FormatUtils.specialTypeDesc(inquiryVO.getSpecialType()));

                    // join descriptions with "、"
                    otherServiceList.clear();
                    // ArrayList.addAll throws on a null collection, so the response is expected to
                    // carry this list, possibly empty.
                    otherServiceList.addAll(inquiryVO.getOtherServiceList());
                    String others = "";
                    // Only the first description is appended bare and later ones get a leading 、.
                    // Descriptions A, B and C become A、B、C, and an empty list leaves an empty
                    // string.
                    for (int i = 0; i < otherServiceList.size(); i++) {
                        if (i == 0) {
                            others += otherServiceList.get(i).getDesc();
                        } else {
                            others += ("、" + otherServiceList.get(i).getDesc());
                        }
                    }
                    otherservice.setText(others);

                  // Fee types are joined the same way as the services. The list is cleared first,
                  // so a second response does not append to the entries of the first.
                  planFeeTypeList.clear();
                    planFeeTypeList.addAll(inquiryVO.getPlanFeeTypeList());
                    String plans = "";
                    for (int i = 0; i < planFeeTypeList.size(); i++) {
                        if (i == 0) {
                            plans += planFeeTypeList.get(i).getDesc();
                        } else {
                            plans += ("、" + planFeeTypeList.get(i).getDesc());
                        }
                    }
                    costinclude.setText(plans);

                    remark.setText(FormatUtils.stringOrEmpty(inquiryVO.getRemark()));


                }

                @Override
                public void onFailure(String msg, int errorCode) {
                    showLoading(false);
                    // The server's message is shown as a short toast, and the views keep whatever
                    // text they already had.
                    Toast.makeText(DeliverEditingActivity.this,msg, Toast.LENGTH_SHORT).show();


                }
            }));
    }


    
}
