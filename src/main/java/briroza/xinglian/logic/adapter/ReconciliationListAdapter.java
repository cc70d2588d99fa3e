/*
 * Binds a list of ReconcilitionVo settlement statements to RecyclerView rows. Each row shows the
 * settlement number, a start~end date range, a status text, one generated row per order, the total
 * amount and a check button. RecyclerView calls onCreateViewHolder to inflate
 * item_reconciliation_layout into a ReconciliationViewHolder, then onBindViewHolder to fill it
 * through bindReconciliation. The order rows are built in code on every bind rather than declared
 * in the layout. The check button opens CheckReconiliationActivity with the statement's
 * settlementId, and an optional OnItemClickListener set through setOnItemClickListener receives
 * whole-row clicks.
 */
package briroza.xinglian.logic.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.logic.model.persion.ReconcilitionVo;
import briroza.xinglian.ui.persion.reconciliation.CheckReconiliationActivity;
import briroza.xinglian.utils.DensityUtils;
import briroza.xinglian.utils.FormatUtils;

public class ReconciliationListAdapter extends RecyclerView.Adapter<ReconciliationListAdapter.ReconciliationViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list, so the adapter reads that
     * same list object and getItemCount follows its current size.
     */
    private List<ReconcilitionVo> reconciliations = new ArrayList<>();

    /**
     * Used to inflate rows, create the generated order views, resolve colors and start
     * CheckReconiliationActivity.
     */
    private Context context;

    public ReconciliationListAdapter(Context context, List<ReconcilitionVo> data) {
        this.context = context;
        this.reconciliations = data;
    }
    /**
     * Callback for whole-row clicks; postion is the holder's layout position at the moment of the
     * click, not the position it was bound with.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int postion);
    }

    /**
     * Read only inside bindReconciliation, so a listener set after rows were bound reaches only
     * rows bound afterwards.
     */
    private OnItemClickListener itemClickListener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public ReconciliationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createReconciliationHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ReconciliationViewHolder holder, int position) {
        bindReconciliation(holder, position);
    }

    @Override
    public int getItemCount() {
        return reconciliations.size();
    }


    /************************************
     * 自定义ViewHolder
     ************************************/
    class ReconciliationViewHolder extends RecyclerView.ViewHolder {
        TextView settlementNoView;
        TextView timeView;
        TextView stateView;
        LinearLayout orderListLayout;
        TextView totalPriceView;
        TextView checkButton;

        /**
         * Looks up each child view once per inflated row so that binding does not repeat
         * findViewById; an id missing from item_reconciliation_layout would leave its field null.
         */
        public ReconciliationViewHolder(View itemView) {
            super(itemView);

            settlementNoView = (TextView) itemView.findViewById(R.id.ordrenumber);
            timeView = (TextView) itemView.findViewById(R.id.time);
            stateView = (TextView) itemView.findViewById(R.id.state);
            orderListLayout = (LinearLayout) itemView.findViewById(R.id.orderlist);
            totalPriceView = (TextView) itemView.findViewById(R.id.totalprice);
            checkButton = (TextView) itemView.findViewById(R.id.check_btn);
        }
    }


    /************************************
     * 绑定数据的几个方法
     ************************************/
    public ReconciliationViewHolder createReconciliationHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the root's layout params be resolved against it.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_reconciliation_layout, parent, false);
        ReconciliationViewHolder holder = new ReconciliationViewHolder(itemView);

        return holder;
    }

    /**
     * Fills every view of a possibly recycled holder from reconciliations.get(position); each
     * field is set on every bind so nothing from the item the holder showed before remains.
     */
    public void bindReconciliation(final ReconciliationViewHolder holder, final int position) {
        /*设置订单号*/
        holder.settlementNoView.setText(reconciliations.get(position).getSettlementNo());

        /*设置时间*/
        holder.timeView.setText(
                FormatUtils.formatDateSlash(reconciliations.get(position).getOrderStartTime()) +
                        "~" +
                        FormatUtils.formatDateSlash(reconciliations.get(position).getOrderEndTime())
        );

        /*设置状态*/
        holder.stateView.setText(FormatUtils.customerSettlementStatusDesc(reconciliations.get(position).getCustomerSettlementstatus()));
        // The status color is the same for every status value; only the text changes.
        holder.stateView.setTextColor(context.getResources().getColor(R.color.global_dominant_color));

        /*订单列表列表*/
        holder.orderListLayout.removeAllViews();
        // orderListLayout was emptied just above because holders are recycled: without that, a
        // holder first bound to a statement with 3 orders and reused for one with 2 would show 5
        // rows. One row is built here for each entry of getOrderList().
        for (int i = 0; i < reconciliations.get(position).getOrderList().size(); ++i) {
            // Each order row is a full-width RelativeLayout whose height comes from
            // DensityUtils.dpToPx(context, 40), so its children can be placed by rules.
            RelativeLayout.LayoutParams orderInfoLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    DensityUtils.dpToPx(context, 40)
            );

            RelativeLayout orderInfoLayout = new RelativeLayout(context);
            orderInfoLayout.setLayoutParams(orderInfoLayoutParams);


            RelativeLayout.LayoutParams orderNoParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            // The order number sits at the left edge with a left margin from dpToPx(context, 10)
            // and is centred vertically in the row.
            orderNoParams.setMargins(DensityUtils.dpToPx(context, 10), 0, 0, 0);
            orderNoParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

            TextView orderNoView = new TextView(context);
            //布局属性
            orderNoView.setTextSize(14);
            orderNoView.setTextColor(context.getResources().getColor(R.color.main_text_color));
            orderNoView.setText("订单号:" + reconciliations.get(position).getOrderList().get(i).getOrderNo());
            orderNoView.setLayoutParams(orderNoParams);
            orderInfoLayout.addView(orderNoView);


            RelativeLayout.LayoutParams  amountLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            // The amount mirrors the order number: a right margin of the same size, vertically
            // centred and pinned to the right edge of the row.
            amountLayoutParams.setMargins(0, 0, DensityUtils.dpToPx(context, 10), 0);
            amountLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            amountLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);

            TextView amountView = new TextView(context);
            //布局属性
            amountView.setTextSize(14);
            amountView.setTextColor(context.getResources().getColor(R.color.main_text_color));
            amountView.setText("￥ " + FormatUtils.numberWithUnitOrDash(reconciliations.get(position).getOrderList().get(i).getAmount(), ""));
            amountView.setLayoutParams(amountLayoutParams);
            orderInfoLayout.addView(amountView);

            RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    DensityUtils.dpToPx(context, 1)
            );

            // The divider is an ImageView whose background is the parting-line color, pinned to
            // the row's bottom, so a separator appears under every order including the last.
            dividerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);

            ImageView divider = new ImageView(context);
            divider.setBackgroundResource(R.color.main_parting_line_color);
            divider.setLayoutParams(dividerParams);

            orderInfoLayout.addView(divider);

            holder.orderListLayout.addView(orderInfoLayout);
        }

        /*合计金额*/
        holder.totalPriceView.setText("￥ " + FormatUtils.numberWithUnitOrDash(reconciliations.get(position).getAmount(), ""));
        /*查看对账单*/
        holder.checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound, while the row click below
                // asks the holder for its layout position at click time.
                Intent intent =new Intent(context, CheckReconiliationActivity.class);
                // The extra key settlementId must match the key the receiving activity reads.
                intent.putExtra("settlementId", reconciliations.get(position).getSettlementId());
                context.startActivity(intent);
            }
        });

        /*点击item事件监听*/
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read when the click happens, so the callback gets the
                    // row's current place even if items moved after binding.
                    int position = holder.getLayoutPosition();
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }
}
