/*
 * Lists quoted shipping plans for one inquiry. Each row shows the transport type and clause, the
 * plan type label, the deliver and arrive dates, the duration and three prices. Every row has two
 * buttons that open a plan detail screen or an order preview screen. Both screens receive the
 * plan's id under "planid" and the adapter's inquiry id under "inquiryId". The inquiry id is fixed
 * at construction and shared by all rows, while the plan id is read from the row's plan when a
 * button is tapped.
 */
package briroza.xinglian.logic.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.logic.model.order.ChooseListVO;
import briroza.xinglian.ui.order.placeorder.ChooseListPlanViewDetail;
import briroza.xinglian.ui.order.placeorder.ChooseListPreviewActivity;
import briroza.xinglian.utils.FormatUtils;

public class ChooseListPlanAdapter extends RecyclerView.Adapter {
    private List<ChooseListVO> plans = new ArrayList<ChooseListVO>();
    private Context context;
    private CommonAddressAdapter.AddressClickListener itemClickListener;
    /**
     * Passed unchanged to both target activities so they can relate the chosen plan to its
     * inquiry.
     */
    private String inquiryId;

    public ChooseListPlanAdapter(Context context, List plans,String inquiryId) {
        this.context = context;
        this.plans = plans;
        this.inquiryId= inquiryId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((PlanViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    public PlanViewHolder createItemViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.item_chooselistplan_list,parent,false);
        PlanViewHolder holder = new PlanViewHolder(view);
        return holder;
    }

    public void bindItemViewHolder(final PlanViewHolder holder, final int position){
        // Type and clause codes are turned into display text by FormatUtils, while the plan type
        // supplies its own description.
        holder.transportTypeText.setText(FormatUtils.transportTypeDesc(plans.get(position).getTransportType()));
        holder.transportClauseText.setText(FormatUtils.transportClauseDesc(plans.get(position).getTransportClause()));
        holder.recommendText.setText(plans.get(position).getPlanType().getDesc());
        // Visibility and the highlight colour are set on every bind, so a recycled row shows the
        // plan type label visibly and in the dominant colour.
        holder.recommendText.setVisibility(View.VISIBLE);
        holder.recommendText.setTextColor(this.context.getResources().getColor(R.color.global_dominant_color));
        // The deliver date is followed by "发" and the arrive date is wrapped in "预 … 达", both
        // formatted by FormatUtils as month and day.
        holder.deliverDateText.setText(FormatUtils.formatDashMonthDay(plans.get(position).getPlanDeliverDate())+"发");
        holder.arriveDateText.setText("预 "+FormatUtils.formatDashMonthDay(plans.get(position).getPlanArriveDate())+"达");
        // The total day count is shown as it is, so a seven-day plan reads "耗时7天".
        holder.durationText.setText("耗时"+plans.get(position).getTotalDay()+"天");
        // All three prices come from the profit amount fields, each formatted with an empty unit
        // after the yuan sign.
        holder.tonPriceText.setText("吨单价    ￥"+FormatUtils.numberWithUnitOrDash(plans.get(position).getProfitTonTotalAmount(),""));
        holder.boxPriceText.setText("箱单价    ￥"+FormatUtils.numberWithUnitOrDash(plans.get(position).getProfitBoxPriceTotalAmount(),""));
        holder.totalText.setText("总    计    ￥"+FormatUtils.numberWithUnitOrDash(plans.get(position).getProfitTotalAmount(),""));
        holder.orderButton.setText("去下单");

        if(itemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    itemClickListener.onItemClick(holder.itemView,pos);
                }
            });
        }

        // The bind-time position is captured, so the plan opened is the one at that index when the
        // button is tapped.
        holder.detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,ChooseListPlanViewDetail.class);
                intent.putExtra("planid",plans.get(position).getPlanId());
                intent.putExtra("inquiryId",inquiryId);
                context.startActivity(intent);
            }
        });

        // Sends the same two extras as the detail button, but opens the order preview screen.
        holder.orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,ChooseListPreviewActivity.class);
                intent.putExtra("planid",plans.get(position).getPlanId());
                intent.putExtra("inquiryId",inquiryId);
                context.startActivity(intent);
            }
        });
    }

    class PlanViewHolder extends RecyclerView.ViewHolder{
        TextView transportTypeText;
        TextView transportClauseText;
        TextView recommendText;

        TextView deliverDateText;
        TextView arriveDateText;
        TextView durationText;

        TextView tonPriceText;
        TextView boxPriceText;
        TextView totalText;

        /**
         * Both buttons are plain TextViews in the layout and act as buttons only through the click
         * listeners set during binding.
         */
        TextView detailButton;
        TextView  orderButton;

        public PlanViewHolder(View itemView) {
            super(itemView);
            this.transportTypeText = (TextView) itemView.findViewById(R.id.transporttype);
            this.transportClauseText =(TextView)itemView.findViewById(R.id.transportclause);
            this.recommendText = (TextView) itemView.findViewById(R.id.recomand);
            this.deliverDateText = (TextView) itemView.findViewById(R.id.startsend);
            this.arriveDateText = (TextView) itemView.findViewById(R.id.endget);
            this.durationText = (TextView) itemView.findViewById(R.id.time);
            this.tonPriceText = (TextView) itemView.findViewById(R.id.worth);
            this.boxPriceText = (TextView) itemView.findViewById(R.id.boxPrice);
            this.totalText = (TextView) itemView.findViewById(R.id.total);
            this.detailButton = (TextView) itemView.findViewById(R.id.detailc_c);
            this.orderButton = (TextView) itemView.findViewById(R.id.delivery_c);

        }
    }
}
