/*
 * Renders one row per route station of a plan: a date label, the station name with an origin or
 * destination tag, and the station's services as stacked text views. Each bind resets time
 * visibility and clears old service views, because holders are recycled and would otherwise keep a
 * previous station's state.
 */
package briroza.xinglian.logic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.framework.widget.ZeroPercentLine;
import briroza.xinglian.logic.model.home.inquiry.PlanVO;
import briroza.xinglian.logic.model.home.inquiry.StationService;
import briroza.xinglian.utils.FormatUtils;

public class QuotationDetailAdapter extends RecyclerView.Adapter<QuotationDetailAdapter.DetailViewHolder> {

    class DetailViewHolder extends RecyclerView.ViewHolder {
        TextView time;
        TextView address;
        TextView addressTip;
        LinearLayout serviceList;
        ZeroPercentLine zeroPercentLine;
        public DetailViewHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.time);
            address = (TextView) itemView.findViewById(R.id.address);
            addressTip = (TextView) itemView.findViewById(R.id.addresstip);
            serviceList = (LinearLayout) itemView.findViewById(R.id.serviceTransportList);
            zeroPercentLine = (ZeroPercentLine) itemView.findViewById(R.id.zeropercent);
        }
    }

    private List<PlanVO.StationIO> stations = new ArrayList<>();
    private Context context;

    public QuotationDetailAdapter (Context context,List<PlanVO.StationIO> stations) {
        this.context = context;
        this.stations = stations;
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final DetailViewHolder detailViewHolder = new DetailViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_quotationdetail_list,parent,false));
        return detailViewHolder;
    }

    @Override
    public void onBindViewHolder(final DetailViewHolder holder, int position) {
        // Reset first, since a recycled holder may have been hidden by an earlier station whose
        // arrival time was negative.
        holder.time.setVisibility(View.VISIBLE);
        // The origin always shows its formatted date with 日发; other stations show an arrival date
        // with 日到, or hide the label when the arrival time is negative.
        if(stations.get(position).getType().getKey().equals("origin")) {
            holder.time.setText(FormatUtils.formatMonthDay(stations.get(position).getArrivalTime()) + "日发");
        } else {
            if (stations.get(position).getArrivalTime() < 0) {
                holder.time.setVisibility(View.GONE);
            } else {
                holder.time.setText(FormatUtils.formatMonthDay(stations.get(position).getArrivalTime()) + "日到");
            }
        }
        // Every station, not only the origin, takes its displayed name from getOriginName.
        holder.address.setText(stations.get(position).getOriginName());
        // Only origin and destination get their type description in parentheses; intermediate
        // stations hide the tag.
        if(stations.get(position).getType().getKey().equals("origin") || stations.get(position).getType().getKey().equals("destination")) {
            holder.addressTip.setVisibility(View.VISIBLE);
            holder.addressTip.setText("(" + stations.get(position).getType().getDesc() + ")");
        } else {
            holder.addressTip.setVisibility(View.GONE);
        }

        // One LayoutParams instance is shared by every service TextView in this row, each getting
        // a 10 px bottom margin.
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // 复用的 holder 可能已带有上次绑定的服务项
        holder.serviceList.removeAllViews();
        // With services, the divider line shows and one 14sp TextView per service is appended;
        // with a null or empty list the line is INVISIBLE, so it keeps its space in the layout.
        if (stations.get(position).getServiceList() != null && stations.get(position).getServiceList().size() != 0) {
            holder.zeroPercentLine.setVisibility(View.VISIBLE);
            for (int i = 0; i < stations.get(position).getServiceList().size(); i++) {
                TextView text = new TextView(context);
                lp.setMargins(0, 0, 0, 10);
                text.setTextSize(14);
                text.setTextColor(context.getResources().getColor(R.color.vice_text_color));
                text.setText(((StationService) stations.get(position).getServiceList().get(i)).getDesc());
                text.setLayoutParams(lp);
                holder.serviceList.addView(text);
            }
        } else {
            holder.zeroPercentLine.setVisibility(View.INVISIBLE);
        }

        // Row taps report getLayoutPosition at tap time; no row listener is attached while
        // listener is null.
        if(listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    listener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return stations.size();
    }

    private CommonAddressAdapter.AddressClickListener listener;
}
