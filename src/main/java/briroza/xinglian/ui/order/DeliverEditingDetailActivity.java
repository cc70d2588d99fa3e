/*
 * Shows a read-only detail page for one order. It takes the order id from the launching intent's
 * extras and requests the order over HTTP with the logged-in user's token. On success it copies
 * the returned OrderAppVO, field by field, into the views that ButterKnife bound in initView. The
 * order's other services and fee types are joined into single strings separated by 、. When the
 * screen is destroyed it posts an OrderRefreshEvent on the default EventBus.
 */
package briroza.xinglian.ui.order;

import android.os.Bundle;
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
import briroza.xinglian.common.event.OrderRefreshEvent;
import briroza.xinglian.framework.base.BasicActivity;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.home.order.OrderOtherService;
import briroza.xinglian.logic.model.home.order.PlanFeeType;
import briroza.xinglian.logic.model.order.OrderAppVO;
import briroza.xinglian.utils.FormatUtils;
import briroza.xinglian.utils.StringUtils;

/**
 * The view fields have no access modifier so the binder in this package can assign them. They stay
 * null until ButterKnife.bind runs in initView.
 */
public class DeliverEditingDetailActivity extends BasicActivity {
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
    @Bind(R.id.boxprice)
    TextView boxprice;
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



    /**
     * Read from the "orderId" extra in initListener and sent as the orderId query parameter of the
     * request.
     */
    private String orderId;

    /**
     * Holds the most recent successful response; it stays null until the first request succeeds,
     * and a failed request leaves it unchanged.
     */
    private OrderAppVO orderInfo;
    /**
     * Kept as fields and cleared before each refill, so a repeated load replaces the old entries
     * instead of adding to them.
     */
    private List<OrderOtherService> otherServices =new ArrayList<>();
    private List<PlanFeeType> planFeeTypes =new ArrayList<>();


    /**
     * This layout must contain every id bound below, because ButterKnife.bind throws on the first
     * id it cannot find.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_delivereditingdetali;
    }

    @Override
    protected void initView() {
        // The toolbar is set up before binding. After ButterKnife.bind(this), every @Bind field
        // refers to its view. No code in this class may touch the views before this point.
        initToolbar("订单详情",true);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The activity expects to be started with extras holding an "orderId" string.
        // Bundle.getString returns null when that key is absent.
        Bundle bundle = this.getIntent().getExtras();
        orderId = bundle.getString("orderId");
        // The order request starts as soon as the id is read. Nothing else in this class starts it
        // again.
        showNetworkError();
    }

    /**
     * Sends a GET request with the order id and the session token. The loading indicator stays on
     * until either callback runs. ModelCallback receives OrderAppVO.class and passes an OrderAppVO
     * to onSuccess.
     */
    private void showNetworkError(){
        showLoading(true);
        // The token is read from the static StarLinkApplication.loginInfo, so a login session must
        // exist before this screen opens.
        OkHttpUtils.get()
                .addParams("orderId",orderId)
                .addParams("token",StarLinkApplication.loginInfo.getToken())
                .url("https://transport.example/app/order/get?")
                .build()
                .execute(new ModelCallback(OrderAppVO.class, true, new ResultCallback<OrderAppVO>() {
                    @Override
                    public void onSuccess(OrderAppVO response) {
                        // The indicator is hidden first, so it goes away even if one of the
                        // setText calls below throws.
                        showLoading(false);
                        orderInfo=response;
                        ordernumber.setText(orderInfo.getOrderNo());
                        state.setText(FormatUtils.overviewOrderAppStatusDesc(orderInfo.getOverviewStatus()));
                        ordertime.setText(FormatUtils.formatDateTimeCompact(orderInfo.getPosttime()));
                        transporttype.setText(FormatUtils.transportTypeDesc(orderInfo.getTransportType()));
                        transportclause.setText(FormatUtils.transportClauseDesc(orderInfo.getTransportClause()));
                        delivertype.setText(FormatUtils.releaseCargoTypeDesc(orderInfo.getReleaseCargoType()));
                        // A duration is shown only when both dates format to non-empty text;
                        // otherwise the view shows 0天. The deliver date is passed first and the
                        // arrive date second. For example, if daysBetween returns 3, the view
                        // reads 3天.
                        if(!StringUtils.isEmpty(FormatUtils.formatDate(orderInfo.getArriveDate())) && !StringUtils.isEmpty(FormatUtils.formatDate(orderInfo.getDeliverDate()))){
                            transporttime.setText(FormatUtils.daysBetween(orderInfo.getDeliverDate(), orderInfo.getArriveDate()) + "天");
                        }else{
                            transporttime.setText("0天");
                        }
                        starttime.setText(FormatUtils.formatMonthDayOrEmpty(orderInfo.getDeliverDate()));
                        // The address is the four origin parts joined with no separator: province,
                        // city, county, then the detail address. The destination address below is
                        // built the same way.
                        startaddress.setText(orderInfo.getOrigin().getProvince()+orderInfo.getOrigin().getCity()+orderInfo.getOrigin().getCounty()+orderInfo.getOrigin().getDetailAddress());
                        startname.setText(FormatUtils.stringOrEmpty(orderInfo.getOrigin().getContactName()));
                        startphone.setText(FormatUtils.stringOrEmpty(orderInfo.getOrigin().getPhoneNumber()));
                        endtime.setText(FormatUtils.formatMonthDayOrEmpty(orderInfo.getArriveDate()));
                        endaddress.setText(orderInfo.getDestination().getProvince()+orderInfo.getDestination().getCity()+orderInfo.getDestination().getCounty()+orderInfo.getDestination().getDetailAddress());
                        endname.setText(FormatUtils.stringOrEmpty(orderInfo.getDestination().getContactName()));
                        endphone.setText(FormatUtils.stringOrEmpty(orderInfo.getDestination().getPhoneNumber()));
                        // Receiver and customer values are set exactly as returned. Unlike the
                        // origin and destination contacts above, they do not go through
                        // stringOrEmpty or stringOrDash.
                        rpCorname.setText(orderInfo.getReceiver().getCompanyName());
                        rpContactname.setText(orderInfo.getReceiver().getContactName());
                        rpPhone.setText(orderInfo.getReceiver().getPhoneNumber());
                        rpAddress.setText(orderInfo.getReceiver().getAddress());
                        dpCorname.setText(orderInfo.getCustomer().getCompanyName());
                        dpContactname.setText(orderInfo.getCustomer().getContactName());
                        dpPhone.setText(orderInfo.getCustomer().getPhoneNumber());
                        dpAddress.setText(orderInfo.getCustomer().getAddress());
                        goodsname.setText(FormatUtils.stringOrDash(orderInfo.getCargo().getCargoName()));
                        // Three cargo measures are joined by two spaces: weight with 吨, quantity
                        // with 件, and volume with m³. Each value is formatted by its own helper.
                        goods.setText(FormatUtils.numberWithUnitOrDash(orderInfo.getCargo().getWeight(),"吨")+"  "+FormatUtils.intWithUnitOrDash(orderInfo.getCargo().getQuantity(),"件")+"  "+FormatUtils.numberWithUnitOrDash(orderInfo.getCargo().getVolume(),"m³"));
                        // The box line follows the same pattern: the box type description, the box
                        // count with 箱, and the box weight with 吨.
                        boxs.setText(FormatUtils.boxTypeDesc(orderInfo.getCargo().getBoxType())+"  "+FormatUtils.intWithUnitOrDash(orderInfo.getCargo().getBoxQuantity(),"箱")+"  "+FormatUtils.numberWithUnitOrDash(orderInfo.getCargo().getBoxWeight(),"吨"));
                        rank.setText(FormatUtils.stringOrEmpty(orderInfo.getCargo().getGrade()));
                        brand.setText(FormatUtils.stringOrEmpty(orderInfo.getCargo().getBrand()));
                        spec.setText(FormatUtils.specDesc(orderInfo.getCargo().getSpec()));
                        perton.setText(FormatUtils.numberWithUnitOrDash(orderInfo.getCargo().getWorth(),"元"));
                        spectype.setText(FormatUtils.specialTypeDesc(orderInfo.getCargo().getSpecialType()));
                        otherServices.clear();
                        otherServices.addAll(orderInfo.getOtherServiceList());
                        String others="";
                        // The first description is added without a prefix and each later one is
                        // preceded by 、. For example, descriptions A, B and C give A、B、C, and an
                        // empty list leaves the view with empty text.
                        for(int i=0;i<otherServices.size();i++){
                            if(i==0){
                                others+=otherServices.get(i).getDesc();
                            }
                            else {
                                others+="、"+otherServices.get(i).getDesc();
                            }
                        }
                        otherservice.setText(others);
                        planFeeTypes.clear();
                        planFeeTypes.addAll(orderInfo.getPlanFeeTypeList());
                        String fees="";
                        // The fee types are joined the same way, and the result fills costinclude.
                        for(int i=0;i<planFeeTypes.size();i++){
                            if(i==0){
                                fees+=planFeeTypes.get(i).getDesc();
                            }
                            else{
                                fees+="、"+planFeeTypes.get(i).getDesc();
                            }
                        }
                        costinclude.setText(fees);
                        // Unit price, total amount and box price all come from the freight object
                        // and all carry the unit 元.
                        price.setText(FormatUtils.numberWithUnitOrDash(orderInfo.getFreight().getPrice(),"元"));
                        totalprice.setText(FormatUtils.numberWithUnitOrDash(orderInfo.getFreight().getTotalAmount(),"元"));
                        boxprice.setText(FormatUtils.numberWithUnitOrDash(orderInfo.getFreight().getBoxPrice(),"元"));
                        remark.setText(FormatUtils.stringOrEmpty(orderInfo.getRemark()));
                    }

                    @Override
                    public void onFailure(String error, int code) {
                        showLoading(false);
                        Toast.makeText(DeliverEditingDetailActivity.this,error, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first, then the event is posted. Android also destroys the activity
        // when it recreates it for a configuration change, so subscribers can receive this event
        // more than once while the user stays on the screen.
        super.onDestroy();
        EventBus.getDefault().post(new OrderRefreshEvent(1000));
    }
}
