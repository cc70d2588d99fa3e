/*
 * Binds reconciliation orders to rows of item_checkreconciliation_layout, writing the order
 * number, freight, extra charge and amount payable as labelled yuan strings. Amounts pass through
 * FormatUtils.numberWithUnitOrDash with an empty unit, so only its number-or-dash output follows
 * the currency sign. Clicks are reported through the adapter's own ItemClickListener with the
 * row's current layout position.
 */
package briroza.xinglian.logic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.logic.model.persion.CheckReconcilitionVo;
import briroza.xinglian.utils.FormatUtils;

public class CheckReconiliationAdapter extends RecyclerView.Adapter {
    /**
     * Overwritten by the constructor, so the adapter shares the caller's list and shows its edits
     * after a notify call.
     */
    private List<CheckReconcilitionVo.OrderIO> orders = new ArrayList<CheckReconcilitionVo.OrderIO>();
    private Context context;
    private ItemClickListener itemClickListener;

    public CheckReconiliationAdapter(Context context, List orders) {
        this.context = context;
        this.orders = orders;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ReconciliationViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }


    public ReconciliationViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_checkreconciliation_layout, parent, false);
        ReconciliationViewHolder holder = new ReconciliationViewHolder(view);
        return holder;
    }

    public void bindItemViewHolder(final ReconciliationViewHolder holder, int position) {
        // Each label is a fixed Chinese prefix followed by the value; for example an order number
        // "A1" shows as "订单号:A1".
        holder.orderNumberText.setText("订单号:"+orders.get(position).getOrderNo());
        holder.freightText.setText("实际运费: ￥"+ FormatUtils.numberWithUnitOrDash(orders.get(position).getFreightCharge(),""));
        holder.extraChargeText.setText("额外费用: ￥"+FormatUtils.numberWithUnitOrDash(orders.get(position).getOtherCharge(),""));
        holder.payableText.setText("本次应付款: ￥"+FormatUtils.numberWithUnitOrDash(orders.get(position).getAmount(),""));

        // The listener is attached only if one was registered before this row was bound.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time so the reported index follows the row if the list has
                    // shifted since binding.
                    int pos = holder.getLayoutPosition();
                    itemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    /**
     * Looks up the text views once per inflated row, so binding only has to set text.
     */
    class ReconciliationViewHolder extends RecyclerView.ViewHolder {
        TextView orderNumberText;
        TextView freightText;
        TextView extraChargeText;
        TextView totalText;
        TextView payableText;

        public ReconciliationViewHolder(View itemView) {
            super(itemView);
            this.orderNumberText = (TextView) itemView.findViewById(R.id.ordernumber);
            this.freightText = (TextView) itemView.findViewById(R.id.actual_freight);
            this.extraChargeText = (TextView) itemView.findViewById(R.id.extra_feer);
            this.totalText = (TextView)itemView.findViewById(R.id.total);
            this.payableText = (TextView) itemView.findViewById(R.id.actual_total);
        }
    }

    /**
     * Receives the clicked row view and its layout position.
     */
    public interface ItemClickListener {
        void onItemClick(View v, int position);
    }
}
