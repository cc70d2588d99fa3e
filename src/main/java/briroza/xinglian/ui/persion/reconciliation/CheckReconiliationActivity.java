/*
 * Shows one settlement statement, identified by the settlementId in the launching intent's extras,
 * and lets the user confirm it. initListener reads that id and loads the statement, whose amount,
 * status, date range, number and order list fill the header views and the adapter. Tapping an
 * order opens its detail with both the order and statement ids, and the confirm button asks in a
 * dialog before calling the confirm endpoint. A successful confirm posts a
 * ReconciliationUpdateEvent and closes the screen, and each destruction of the activity posts a
 * CheckReconciliationClosedEvent.
 */
package briroza.xinglian.ui.persion.reconciliation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.common.event.CheckReconciliationClosedEvent;
import briroza.xinglian.common.event.ReconciliationUpdateEvent;
import briroza.xinglian.framework.base.BasicActivity;
import briroza.xinglian.framework.base.BasicDialog;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.adapter.CheckReconiliationAdapter;
import briroza.xinglian.logic.model.base.BaseBoolean;
import briroza.xinglian.logic.model.persion.CheckReconcilitionVo;
import briroza.xinglian.utils.DialogUtils;
import briroza.xinglian.utils.FormatUtils;
import briroza.xinglian.utils.RecycleViewDivider;

/**
 * 对账单详情
 */
public class CheckReconiliationActivity extends BasicActivity {
    @Bind(R.id.total)
    TextView total;
    @Bind(R.id.tip)
    TextView tip;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.ordernumber)
    TextView ordernumber;
    @Bind(R.id.list)
    RecyclerView list;
    @Bind(R.id.btn_ok)
    Button btnOk;
    private CheckReconiliationAdapter adapter;
    /**
     * The adapter holds this same list, so it is refilled in place and followed by
     * notifyDataSetChanged.
     */
    private List<CheckReconcilitionVo.OrderIO> orderList = new ArrayList<>();
    /**
     * Set once from the intent extras in initListener, then sent with both the load and confirm
     * requests and passed to each order's detail screen.
     */
    private String settlementId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkreconiliation;
    }

    @Override
    protected void initView() {
        initToolbar("查看对账单", true);
        ButterKnife.bind(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new RecycleViewDivider(this, 0, 0, getResources().getColor(R.color.main_background_color)));
        adapter = new CheckReconiliationAdapter(this, orderList);
        list.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Uses the adapter built in initView, so initView must have run first.
        adapter.setOnItemClickListener(new CheckReconiliationAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(CheckReconiliationActivity.this, ReconciliationDetailActivity.class);
                intent.putExtra("orderId", orderList.get(position).getOrderId());
                intent.putExtra("settlementId", settlementId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initListener() {
        Bundle bundle = getIntent().getExtras();
        // Every request below depends on this id to pick the statement.
        settlementId = bundle.getString("settlementId");
        showNetworkError();
    }

    private void showNetworkError() {
        showLoading(true);
        OkHttpUtils.get().addParams("token", StarLinkApplication.loginInfo.getToken()).addParams("settlementId", settlementId)
                .url("https://api.logistics.example/app/settlement/get").build()
                .execute(new ModelCallback(CheckReconcilitionVo.class, true, new ResultCallback<CheckReconcilitionVo>() {
                    @Override
                    public void onSuccess(CheckReconcilitionVo response) {
                        showLoading(false);
                        // The amount arrives as a string and is parsed with Double.valueOf before
                        // formatting, so it must be numeric; the label reads receivable fee with a
                        // yuan sign.
                        total.setText("应收费用: ￥" + FormatUtils.numberWithUnitOrDash(Double.valueOf(response.getAmount()), ""));
                        tip.setText(FormatUtils.customerSettlementStatusDesc(response.getCustomerSettlementstatus()));
                        tip.setTextColor(getResources().getColor(R.color.global_dominant_color));
                        // Start and end order dates are each formatted with slashes and joined by
                        // a tilde, as start~end.
                        time.setText("订单日期: " + FormatUtils.formatDateSlash(response.getOrderStartTime()) + "~" + FormatUtils.formatDateSlash(response.getOrderEndTime()));
                        ordernumber.setText("对账单号: " + response.getSettlementNo());
                        // Clearing before adding keeps a reload from duplicating orders.
                        orderList.clear();
                        orderList.addAll(response.getOrderList());
                        adapter.notifyDataSetChanged();
                        // The confirm button is hidden once the statement is already processed;
                        // nothing here shows it again, so it stays hidden for the life of the
                        // screen.
                        if (FormatUtils.customerSettlementStatusKey(response.getCustomerSettlementstatus()).equals("processed")) {
                            btnOk.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        showLoading(false);
                        Toast.makeText(CheckReconiliationActivity.this,msg,Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @OnClick(R.id.btn_ok)
    public void onClick() {
        DialogUtils.showDialog(CheckReconiliationActivity.this, "是否确认对账", "确定", new BasicDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(BasicDialog dialog) {
                // The request is asynchronous, so the dialog closes at once while the loading
                // indicator covers the wait.
                confirmSettlement();
                dialog.dismiss();
            }
        }, "取消", new BasicDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(BasicDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 确认对账
     */
    private void confirmSettlement() {
        showLoading(true);
        OkHttpUtils.get().addParams("token", StarLinkApplication.loginInfo.getToken()).addParams("settlementId", settlementId)
                .url("https://api.logistics.example/app/settlement/confirm?").build()
                .execute(new ModelCallback(BaseBoolean.class, false, new ResultCallback<BaseBoolean>() {
                    @Override
                    public void onSuccess(BaseBoolean response) {
                        showLoading(false);
                        // The update event is posted before finishing so subscribers learn the
                        // statement changed; on failure nothing is posted and the screen stays
                        // open for another try.
                        de.greenrobot.event.EventBus.getDefault().post(new ReconciliationUpdateEvent());
                        finish();
                        Toast.makeText(CheckReconiliationActivity.this,"对账成功!",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        showLoading(false);
                        Toast.makeText(CheckReconiliationActivity.this,msg,Toast.LENGTH_SHORT).show();
                    }
                }));
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destruction, whether after a confirm, a back press or anything else that
        // destroys the activity, so subscribers cannot tell from it whether the statement was
        // confirmed.
        de.greenrobot.event.EventBus.getDefault().post(new CheckReconciliationClosedEvent());
    }
}
