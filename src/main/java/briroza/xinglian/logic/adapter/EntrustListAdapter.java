/*
 * Lists settlements for entrust contracts, one card per ReconcilitionVo. Each bind fills the
 * settlement number, the order date range and a status text coloured by its status key. It then
 * rebuilds an inner list of order rows in code from getOrderList and finally shows the settlement
 * total. The holder keeps the layout's original status colours, so a reused row can be reset when
 * its status has no colour of its own. Row taps reach the listener through the layout position
 * read at click time.
 */
package briroza.xinglian.logic.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.logic.model.persion.ReconcilitionVo;
import briroza.xinglian.utils.DensityUtils;
import briroza.xinglian.utils.FormatUtils;

public class EntrustListAdapter extends RecyclerView.Adapter {
    private Context context;
    private EntrustListItemClickListener listener;
    /**
     * The caller's list, held by reference; both it and each item's order list must not be null.
     */
    private List<ReconcilitionVo> orders;

    public EntrustListAdapter(Context context, List<ReconcilitionVo> orders) {
        this.context = context;
        this.orders = orders;
    }

    public void setOnItemClickListener(EntrustListItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public EntrustListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new EntrustListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_etryust_layout, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((EntrustListViewHolder) holder, position);
    }

    public void bindItem(final EntrustListViewHolder holder, final int position) {
        holder.orderNoView.setText(orders.get(position).getSettlementNo());
        // Start and end dates are each formatted by formatDateSlash and joined with "~", giving
        // "start~end".
        holder.timeView.setText(FormatUtils.formatDateSlash(orders.get(position).getOrderStartTime()) + "~" + FormatUtils.formatDateSlash(orders.get(position).getOrderEndTime()));

        holder.stateView.setText(FormatUtils.customerSettlementStatusDesc(orders.get(position).getCustomerSettlementstatus()));
        // Only pending and processed statuses set a colour. Any other status gets back the colour
        // the view had from the layout.
        if (FormatUtils.customerSettlementStatusKey(orders.get(position).getCustomerSettlementstatus()).equals("pending")) {
            holder.stateView.setTextColor(context.getResources().getColor(R.color.global_dominant_color));
        } else if (FormatUtils.customerSettlementStatusKey(orders.get(position).getCustomerSettlementstatus()).equals("processed")) {
            holder.stateView.setTextColor(context.getResources().getColor(R.color.embellishment_green));
        } else {
            holder.stateView.setTextColor(holder.defaultStateColors);
        }

        // Recycled holders still carry the rows of the previous item
        holder.orderListLayout.removeAllViews();
        // One 40dp row is added per order, so an item with three orders adds three rows, 120dp in
        // all.
        for (int i = 0; i < orders.get(position).getOrderList().size(); i++) {
            // The height goes through DensityUtils because LayoutParams sizes are in pixels, not
            // dp.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 40));
            final RelativeLayout layout = new RelativeLayout(context);
            layout.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParamsTv = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 10dp left margin for the order number; the amount below mirrors it with a 10dp
            // right margin.
            layoutParamsTv.setMargins(DensityUtils.dpToPx(context, 10), 0, 0, 0);
            layoutParamsTv.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            TextView orderNoView = new TextView(context);
            orderNoView.setTextSize(14f);
            orderNoView.setTextColor(context.getResources().getColor(R.color.main_text_color));
            orderNoView.setText("订单号:" + orders.get(position).getOrderList().get(i).getOrderNo());
            orderNoView.setLayoutParams(layoutParamsTv);
            layout.addView(orderNoView);

            RelativeLayout.LayoutParams layoutParamsTv2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParamsTv2.setMargins(0, 0, DensityUtils.dpToPx(context, 10), 0);
            layoutParamsTv2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            // Pins the amount to the right edge, opposite the left-aligned order number, with both
            // vertically centred in the 40dp row.
            layoutParamsTv2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
            TextView amountView = new TextView(context);
            amountView.setTextSize(14f);
            amountView.setTextColor(context.getResources().getColor(R.color.main_text_color));
            amountView.setText("￥:" + orders.get(position).getOrderList().get(i).getAmount());
            amountView.setLayoutParams(layoutParamsTv2);
            layout.addView(amountView);

            // A full-width 1dp divider at the bottom of each order row, drawn by an ImageView
            // filled with the parting line colour.
            RelativeLayout.LayoutParams layoutParamsIv = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 1));
            layoutParamsIv.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
            ImageView line = new ImageView(context);
            line.setBackgroundResource(R.color.main_parting_line_color);
            line.setLayoutParams(layoutParamsIv);
            layout.addView(line);

            holder.orderListLayout.addView(layout);

        }
        // The total is read from the settlement itself, not summed from the order amounts shown
        // above.
        holder.totalPriceView.setText("￥:" + String.valueOf(orders.get(position).getAmount()));
        holder.checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so the reported position stays current after list
                    // changes.
                    final int pos = holder.getLayoutPosition();
                    listener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    class EntrustListViewHolder extends RecyclerView.ViewHolder {
        TextView orderNoView;
        TextView timeView;
        TextView stateView;
        /**
         * Captured in the constructor, before any bind has recoloured stateView, so it holds the
         * layout's own colours for the reset in bindItem.
         */
        ColorStateList defaultStateColors;
        LinearLayout orderListLayout;
        TextView totalPriceView;
        TextView checkButton;

        public EntrustListViewHolder(View itemView) {
            super(itemView);
            orderNoView = (TextView) itemView.findViewById(R.id.ordrenumber);
            timeView = (TextView) itemView.findViewById(R.id.time);
            stateView = (TextView) itemView.findViewById(R.id.state);
            defaultStateColors = stateView.getTextColors();
            orderListLayout = (LinearLayout) itemView.findViewById(R.id.orderlist);
            totalPriceView = (TextView) itemView.findViewById(R.id.totalprice);
            checkButton = (TextView) itemView.findViewById(R.id.check_btn);
        }
    }


    /**
     * Row tap callback; position is the holder's layout position at click time.
     */
    public interface EntrustListItemClickListener {
        void onItemClick(View v, int position);
    }

}
