/*
 * Shows the settlement detail of one order, identified by the orderId and settlementId extras of
 * the launching intent. initView sets the toolbar and binds the views. initListener reads both ids
 * and calls showNetworkError, which requests the settlement order and fills each text view from
 * the response through FormatUtils. Tapping the message row opens DeliverEditingDetailActivity for
 * the same orderId.
 */
package briroza.xinglian.ui.persion.reconciliation;

import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.http.okhttp.OkHttpUtils;

import briroza.xinglian.R;
import briroza.xinglian.framework.base.BasicActivity;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.persion.SettlementVo;
import briroza.xinglian.ui.order.DeliverEditingDetailActivity;
import briroza.xinglian.utils.FormatUtils;

public class ReconciliationDetailActivity extends BasicActivity {


    @Bind(R.id.ordernumber)
    TextView ordernumber;
    @Bind(R.id.message)
    RelativeLayout message;
    @Bind(R.id.goodsname)
    TextView goodsname;
    @Bind(R.id.transporttype)
    TextView transporttype;
    @Bind(R.id.transportclause)
    TextView transportclause;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.goods)
    TextView goods;
    @Bind(R.id.boxs)
    TextView boxs;
    @Bind(R.id.startaddress)
    TextView startaddress;
    @Bind(R.id.endaddress)
    TextView endaddress;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.order_freight)
    TextView orderFreight;
    @Bind(R.id.weight)
    TextView weight;
    @Bind(R.id.boxquantity)
    TextView boxquantity;
    @Bind(R.id.actual_freight)
    TextView actualFreight;
    @Bind(R.id.changeorder)
    TextView changeorder;
    @Bind(R.id.changeport)
    TextView changeport;
    @Bind(R.id.emurrage)
    TextView emurrage;
    @Bind(R.id.storagefee)
    TextView storagefee;
    @Bind(R.id.cargo)
    TextView cargo;
    @Bind(R.id.paid)
    TextView paid;
    @Bind(R.id.total)
    TextView total;
    @Bind(R.id.boxprice)
    TextView boxprice;
    /**
     * Read in initListener. It is sent with the request and forwarded on a message-row click, and
     * is null when the intent carries no such extra.
     */
    private String orderId;
    private String settlementId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reconciliationdetail;
    }

    @Override
    protected void initView() {
        initToolbar("查看订单对账详情", true);
        // Binding must precede any use of the fields. The request started from initListener writes
        // to them in its success callback.
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Both ids must be read before the request below, which sends them as query parameters.
        orderId= getIntent().getStringExtra("orderId");
        settlementId = getIntent().getStringExtra("settlementId");
        showNetworkError();
    }

    /**
     * Despite its name, this method loads the settlement detail. It shows the loading indicator
     * and sends settlementId, orderId and the login token. Both outcomes hide the indicator first:
     * success fills every field and failure shows a toast.
     */
    private void showNetworkError(){
        showLoading(true);
        OkHttpUtils.get()
                .addParams("settlementId", settlementId)
                .addParams("orderId", orderId)
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .url("https://app.freight.example/app/settlement/getSettlementOrder")
                .build()
                .execute(new ModelCallback(SettlementVo.class, true, new ResultCallback<SettlementVo>() {
                    @Override
                    public void onSuccess(SettlementVo response) {
                        showLoading(false);
                        ordernumber.setText(response.getOrderNo());
                        goodsname.setText(response.getCargoName());
                        // Transport type, transport clause and box type are passed through
                        // FormatUtils description helpers, not shown raw.
                        transporttype.setText(FormatUtils.transportTypeDesc(response.getTransportType()));
                        transportclause.setText(FormatUtils.transportClauseDesc(response.getTransportClause()));
                        time.setText(FormatUtils.formatDateSlash(response.getPosttime()));
                        // Joins cargo weight in tons, piece count and volume in cubic meters,
                        // separated by two spaces. The boxs line below joins box type, box count
                        // and box weight the same way.
                        goods.setText(FormatUtils.numberWithUnitOrDash(response.getWeight(), "吨")
                                + "  " + FormatUtils.intWithUnitOrDash(response.getQuantity(), "件")
                                + "  " + FormatUtils.numberWithUnitOrDash(response.getVolume(), "m³"));
                        boxs.setText(FormatUtils.boxTypeDesc(response.getBoxType())
                                + "  " + FormatUtils.intWithUnitOrDash(response.getBoxQuantity(), "箱")
                                + "  " + FormatUtils.numberWithUnitOrDash(response.getBoxWeight(), "吨"));
                        startaddress.setText(response.getOriginName());
                        endaddress.setText(response.getDestinationName());
                        price.setText(FormatUtils.numberWithUnitOrDash(response.getPrice(),"元"));
                        // Each money row pairs a response amount with the yuan unit. Freight,
                        // actual freight, box price and the fee rows are each formatted
                        // separately.
                        orderFreight.setText(FormatUtils.numberWithUnitOrDash(response.getTotalAmount(),"元"));
                        weight.setText(FormatUtils.numberWithUnitOrDash(response.getActualWeight(),"吨"));
                        boxquantity.setText(FormatUtils.intWithUnitOrDash(response.getSentBoxQuantity(),"箱"));
                        actualFreight.setText(FormatUtils.numberWithUnitOrDash(response.getActualMoney(),"元"));
                        boxprice.setText(FormatUtils.numberWithUnitOrDash(response.getBoxPrice(),"元"));
                        changeorder.setText(FormatUtils.numberWithUnitOrDash(response.getChangeBillFee(),"元"));
                        changeport.setText(FormatUtils.numberWithUnitOrDash(response.getChangePortFee(),"元"));
                        emurrage.setText(FormatUtils.numberWithUnitOrDash(response.getDemurrage(),"元"));
                        storagefee.setText(FormatUtils.numberWithUnitOrDash(response.getStorageCharge(),"元"));
                        cargo.setText(FormatUtils.numberWithUnitOrDash(response.getCargoDamage(),"元"));
                        paid.setText(FormatUtils.numberWithUnitOrDash(response.getHavedProceedMoney(),"元"));
                        // Passes an empty unit and puts the yuan sign in front of the amount.
                        total.setText("￥ " + FormatUtils.numberWithUnitOrDash(response.getAmount(), ""));

                    }

                    @Override
                    public void onFailure(String detailMessage, int code) {
                        showLoading(false);
                        // On failure the fields keep their layout defaults. Only the message is
                        // shown.
                        Toast.makeText(ReconciliationDetailActivity.this, detailMessage, Toast.LENGTH_SHORT).show();
                    }

                }));
    }

    /**
     * Bound through the message row's click. Only orderId is forwarded, not settlementId.
     */
    @OnClick(R.id.message)
    public void onClick() {
        Intent messageIntent = new Intent(this, DeliverEditingDetailActivity.class);
        messageIntent.putExtra("orderId",orderId);
        startActivity(messageIntent);
    }
}
