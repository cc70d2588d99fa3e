/*
 * Shows the full detail of one order, fetched over HTTP, in a single layout of text and image
 * views. newInstance stores an order ID and a status label as arguments. onCreateView inflates the
 * layout, reads both values back, starts the request through initView, and then binds the view
 * fields with the generated binder. On success the callback keeps the returned order and writes
 * formatted values into the views; on failure it shows the server message as a toast.
 * onDestroyView unbinds the views, and the success callback checks a bound field so that a late
 * response does not write into a layout that is gone or not yet bound.
 */
package briroza.xinglian.ui.order.transiting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.framework.base.BasicFragment;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.home.order.OrderOtherService;
import briroza.xinglian.logic.model.home.order.PlanFeeType;
import briroza.xinglian.logic.model.order.OrderAppVO;
import briroza.xinglian.utils.FormatUtils;
import briroza.xinglian.utils.StringUtils;

/**
 * Uses rootView and getAppContext from BasicFragment and overrides its initView, initData and
 * initListener hooks; its view fields are filled by the generated ViewBinder.
 */
public class TransitingOrderFragment extends BasicFragment {

        /**
         * Latest order returned by the server; it is set first in onSuccess and then read by the
         * rest of that callback and by the UI-thread runnable.
         */
        private OrderAppVO orderData;
        private String orderId;
        /**
         * Label shown as-is in the state view; it comes from the caller through newInstance, not
         * from the order data.
         */
        private String stateText;
        /**
         * These two lists are reused buffers: each successful response clears and refills them
         * from the order, so descriptions from an earlier response never carry over into the
         * joined text.
         */
        private List<OrderOtherService> otherServices = new ArrayList<OrderOtherService>();
        private List<PlanFeeType> planFeeTypes = new ArrayList<PlanFeeType>();



        @Override
        @Nullable
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                rootView = inflater.inflate(R.layout.fragment_trorder, container, false);
                // getArguments() returns null unless the fragment was built with newInstance or
                // given arguments some other way, and this line would then throw a
                // NullPointerException; both keys must match those written in newInstance exactly.
                orderId = getArguments().getString("ORDER_ID");
                stateText = getArguments().getString("Overstate");
                // initView starts the HTTP request before ButterKnife.bind on the lines below
                // runs, so the view fields are still null at this point; the success callback
                // relies on its state == null check for any response handled while they are
                // unbound.
                initView();
                initData();
                initListener();
                // Binding must follow the inflate, since the binder searches rootView for every ID
                // and throws if any one is missing.
                ButterKnife.bind(this, rootView);
                return rootView;
        }

        /**
         * Fields are package-private rather than private because the generated binder in the same
         * package assigns them directly.
         */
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
        /**
         * The start views show the order's origin and deliver date, and the end views below show
         * its destination and arrive date, as filled in loadOrderDetail.
         */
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
        /**
         * The rp views show the order's receiver and the dp views show its customer, each with
         * company name, contact, phone and address.
         */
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

        /**
         * Parameter order is status label first, then order ID. Both go into the bundle under the
         * keys onCreateView reads, and arguments are kept when the system recreates the fragment,
         * which plain fields would not be.
         */
        public static TransitingOrderFragment newInstance(String stateText, String orderId) {
                TransitingOrderFragment f = new TransitingOrderFragment();
                Bundle args = new Bundle();
                args.putString("ORDER_ID", orderId);
                args.putString("Overstate", stateText);


                f.setArguments(args);
                return f;
        }



        /**
         * The request is the only work done here and it completes asynchronously, so initView
         * returns before any order data is available.
         */
        @Override
        protected void initView() {
                loadOrderDetail();
        }

        @Override
        protected void initData() {

        }

        @Override
        protected void initListener() {

        }

        @Override
        public void onDestroyView() {
                super.onDestroyView();
                // Must stay paired with the bind in onCreateView: the fragment can create a new
                // view later and bind again, and the old views should not stay referenced in
                // between.
                ButterKnife.unbind(this);
        }


        /**
         * Sends a GET with the order ID and the login token as query parameters;
         * StarLinkApplication.loginInfo must already be set, because its token is read while the
         * request is built. ModelCallback parses the response into an OrderAppVO and passes it to
         * the ResultCallback below.
         */
        private void loadOrderDetail() {


                    OkHttpUtils
                            .get()
                    .addParams("orderId", orderId)
                                    .addParams("token", StarLinkApplication.loginInfo.getToken())
                            .url("https://api.example/app/order/get?")
                            .build()
                            .execute(new ModelCallback(OrderAppVO .class, true, new ResultCallback<OrderAppVO >() {
                                    @Override
                                    public void onSuccess(OrderAppVO orderData) {
                                            // The parameter shadows the field of the same name, so
                                            // the field is written through the outer-class
                                            // qualifier; from here both names refer to the same
                                            // object, which is why the transport-time calculation
                                            // below can use the plain name.
                                            TransitingOrderFragment.this.orderData = orderData;
                                            // getActivity() returns null once the fragment is
                                            // detached, and the bound views are null after
                                            // onDestroyView, so nothing is shown in either case.
                                            if (getActivity() == null || state == null) {
                                                    return;
                                            }
                                            // Only the order-time write is posted through
                                            // runOnUiThread; the remaining setText calls below run
                                            // directly on whatever thread delivers onSuccess, and
                                            // may run before the posted one.
                                            getActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                            ordertime.setText(FormatUtils.formatDateTimeCompact(TransitingOrderFragment.this.orderData.getPosttime())); //下单时间
                                                    }
                                            });

                                            state.setText(stateText);// 运输状态
                                            transporttype.setText(FormatUtils.transportTypeDesc(TransitingOrderFragment.this.orderData.getTransportType()));//运输服务
                                            transportclause.setText(FormatUtils.transportClauseDesc(TransitingOrderFragment.this.orderData.getTransportClause()));//运输条款
                                            delivertype.setText(FormatUtils.releaseCargoTypeDesc(TransitingOrderFragment.this.orderData.getReleaseCargoType()));//放货类型
                                            // If either date formats to an empty string, the view
                                            // shows 0天; otherwise the day count comes from
                                            // FormatUtils.daysBetween, called with the deliver
                                            // date first and the arrive date second.
                                            if(StringUtils.isEmpty(FormatUtils.formatDate(TransitingOrderFragment.this.orderData.getArriveDate())) ||
                                                    StringUtils.isEmpty(FormatUtils.formatDate(TransitingOrderFragment.this.orderData.getDeliverDate())) ){//起运或送达时间为空时

                                                    transporttime.setText(0+"天");                              //运输时长

                                            }else {
                                                    transporttime.setText(FormatUtils
                                                            .daysBetween(TransitingOrderFragment.this.orderData.getDeliverDate(), orderData.getArriveDate()) + "天");                              //运输时长

                                            }

                                            starttime.setText(FormatUtils.formatMonthDayOrEmpty(TransitingOrderFragment.this.orderData.getDeliverDate()));//起始取货时间
                                            // The four address parts are joined with no separator,
                                            // so parts "A", "B", "C", "D" give "ABCD". getOrigin
                                            // must be non-null, and a null part would appear as
                                            // the text "null", as Java string concatenation does.
                                            startaddress.setText(TransitingOrderFragment.this.orderData.getOrigin().getProvince() + TransitingOrderFragment.this.orderData.getOrigin().getCity() + TransitingOrderFragment.this.orderData.getOrigin().getCounty() + TransitingOrderFragment.this.orderData.getOrigin().getDetailAddress());
                                            ;//详细起始地址
                                            startname.setText(FormatUtils.stringOrEmpty(TransitingOrderFragment.this.orderData.getOrigin().getContactName()));//姓名
                                            startphone.setText(FormatUtils.stringOrEmpty(TransitingOrderFragment.this.orderData.getOrigin().getPhoneNumber()));//手机号


                                            endtime.setText(FormatUtils.formatMonthDayOrEmpty(TransitingOrderFragment.this.orderData.getArriveDate()));//结束时间
                                            endaddress.setText(TransitingOrderFragment.this.orderData.getDestination().getProvince() + TransitingOrderFragment.this.orderData.getDestination().getCity() + TransitingOrderFragment.this.orderData.getDestination().getCounty() + TransitingOrderFragment.this.orderData.getDestination().getDetailAddress());
                                            ;//详细地址
                                            endname.setText(FormatUtils.stringOrEmpty(TransitingOrderFragment.this.orderData.getDestination().getContactName()));//姓名
                                            endphone.setText(FormatUtils.stringOrEmpty(TransitingOrderFragment.this.orderData.getDestination().getPhoneNumber()));//电话


                                            // getReceiver here and getCustomer below must return
                                            // non-null objects, since each value is read from them
                                            // directly.
                                            rpCorname.setText(TransitingOrderFragment.this.orderData.getReceiver().getCompanyName());//公司名称
                                            rpContactname.setText(TransitingOrderFragment.this.orderData.getReceiver().getContactName());//联系人
                                            rpPhone.setText(TransitingOrderFragment.this.orderData.getReceiver().getPhoneNumber());//联系电话
                                            rpAddress.setText(TransitingOrderFragment.this.orderData.getReceiver().getAddress());//联系地址


                                            dpCorname.setText(TransitingOrderFragment.this.orderData.getCustomer().getCompanyName());//公司名称
                                            dpContactname.setText(TransitingOrderFragment.this.orderData.getCustomer().getContactName());//联系人
                                            dpPhone.setText(TransitingOrderFragment.this.orderData.getCustomer().getPhoneNumber());//联系电话
                                            dpAddress.setText(TransitingOrderFragment.this.orderData.getCustomer().getAddress());//联系地址


                                            goodsname.setText(FormatUtils.stringOrDash(TransitingOrderFragment.this.orderData.getCargo().getCargoName()));
                                            // Weight in 吨, quantity in 件 and volume in m³ are each
                                            // formatted by their own helper and then joined with
                                            // two spaces, so the three values appear in one line
                                            // of text.
                                            goods.setText(FormatUtils.numberWithUnitOrDash(TransitingOrderFragment.this.orderData.getCargo().getWeight(), "吨") + "  " + FormatUtils.intWithUnitOrDash(TransitingOrderFragment.this.orderData.getCargo().getQuantity(), "件") + "  " + FormatUtils.numberWithUnitOrDash(TransitingOrderFragment.this.orderData.getCargo().getVolume(), "m³"));//货物   重量  数量  体积
                                            boxs.setText(FormatUtils.boxTypeDesc(TransitingOrderFragment.this.orderData.getCargo().getBoxType()) + "  " + FormatUtils.intWithUnitOrDash(TransitingOrderFragment.this.orderData.getCargo().getBoxQuantity(), "箱") + "  " + FormatUtils.numberWithUnitOrDash(TransitingOrderFragment.this.orderData.getCargo().getBoxWeight(), "吨"));
                                            rank.setText(FormatUtils.stringOrEmpty(TransitingOrderFragment.this.orderData.getCargo().getGrade()));
                                            brand.setText(FormatUtils.stringOrEmpty(TransitingOrderFragment.this.orderData.getCargo().getBrand()));
                                            spec.setText(FormatUtils.specDesc(TransitingOrderFragment.this.orderData.getCargo().getSpec()));
                                            perton.setText(FormatUtils.numberWithUnitOrDash(TransitingOrderFragment.this.orderData.getCargo().getWorth(), "元"));//货值
                                            spectype.setText(FormatUtils.specialTypeDesc(TransitingOrderFragment.this.orderData.getCargo().getSpecialType()));


                                            // Joins the service descriptions with 、 and no leading
                                            // separator: A, B, C give "A、B、C", a single one gives
                                            // "A", and an empty list leaves the view empty.
                                            // getOtherServiceList must not return null, since
                                            // ArrayList.addAll throws NullPointerException on a
                                            // null collection.
                                            otherServices.clear();
                                            otherServices.addAll(TransitingOrderFragment.this.orderData.getOtherServiceList());
                                            String serviceStr = "";

                                            for (int i = 0; i < otherServices.size(); i++) {
                                                    if (i == 0)
                                                            serviceStr += otherServices.get(i).getDesc();
                                                    else
                                                            serviceStr += "、" + otherServices.get(i).getDesc();
                                            }

                                            otherservice.setText(serviceStr);//其他
                                            // Same join as for the services above, applied to the
                                            // plan fee types and shown in costinclude; the same
                                            // non-null rule holds for getPlanFeeTypeList.
                                            planFeeTypes.clear();
                                            planFeeTypes.addAll(TransitingOrderFragment.this.orderData.getPlanFeeTypeList());
                                            String feeStr = "";
                                            for (int i = 0; i < planFeeTypes.size(); i++) {
                                                    if (i == 0)
                                                            feeStr += planFeeTypes.get(i).getDesc();
                                                    else
                                                            feeStr += "、" + planFeeTypes.get(i).getDesc();
                                            }
                                            costinclude.setText(feeStr);//费用明细

                                            // The three freight amounts all carry the 元 unit;
                                            // getFreight must be non-null, as it is read for each
                                            // of them.
                                            price.setText(FormatUtils.numberWithUnitOrDash(TransitingOrderFragment.this.orderData.getFreight().getPrice(), "元"));//单价
                                            totalprice.setText(FormatUtils.numberWithUnitOrDash(TransitingOrderFragment.this.orderData.getFreight().getTotalAmount(), "元"));//总价
                                            boxprice.setText(FormatUtils.numberWithUnitOrDash(TransitingOrderFragment.this.orderData.getFreight().getBoxPrice(), "元"));//箱价
                                            remark.setText(FormatUtils.stringOrEmpty(TransitingOrderFragment.this.orderData.getRemark()));//备注


                                    }

                                    @Override
                                    public void onFailure(String msg, int code) {
                                            // Touches no view field, so the state check used on
                                            // the success path is not needed here.
                                            Toast.makeText(getAppContext(), msg, Toast.LENGTH_SHORT).show();
                                    }
                            }));




        }

}
