/*
 * Shows the stations of a planned route (PlanVO.StationIO) as RecyclerView rows with a date line,
 * a station name, an origin/destination tag and a list of service descriptions. onCreateViewHolder
 * inflates item_rute_list into a RouteViewHolder, and onBindViewHolder fills it through
 * bindStation. bindStation decides what to show from the station type's key and its arrival time.
 * Service rows are generated as TextViews on each bind, and the ZeroPercentLine is shown only when
 * the station has at least one service.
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
import briroza.xinglian.utils.FormatUtils;

public class RuteAdapter extends RecyclerView.Adapter<RuteAdapter.RouteViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list; getItemCount and
     * bindStation read it directly.
     */
    private List<PlanVO.StationIO> stations = new ArrayList<>();
    private CommonAddressAdapter.AddressClickListener itemClickListener;

    private Context context;

    public RuteAdapter(Context context, List<PlanVO.StationIO> data) {
        this.context = context;
        this.stations = data;
    }

    @Override
    public RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRouteHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RouteViewHolder holder, int position) {
        bindStation(holder, position);
    }

    @Override
    public int getItemCount() {
        return stations.size();
    }

    /************************************
     * 自定义ViewHolder
     ************************************/
    class RouteViewHolder extends RecyclerView.ViewHolder {
        TextView timeView;
        TextView addressView;
        TextView addressTipView;
        LinearLayout serviceListLayout;
        ZeroPercentLine zeroPercentLine;

        /**
         * Finds the row's child views once per inflated row so bindStation can reuse them.
         */
        public RouteViewHolder(View itemView) {
            super(itemView);

            timeView = (TextView) itemView.findViewById(R.id.time);
            addressView = (TextView) itemView.findViewById(R.id.address);
            addressTipView = (TextView) itemView.findViewById(R.id.addresstip);
            serviceListLayout = (LinearLayout) itemView.findViewById(R.id.serviceTransportList);
            zeroPercentLine = (ZeroPercentLine) itemView.findViewById(R.id.zeropercent);
        }

    }

    /************************************
     * 绑定数据的几个方法
     ************************************/
    public RouteViewHolder createRouteHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_rute_list, parent, false);
        RouteViewHolder holder = new RouteViewHolder(itemView);

        return holder;
    }

    /**
     * Visibility is set in both branches of every check because the holder may have shown a
     * different station before.
     */
    public void bindStation(final RouteViewHolder holder, final int position) {
        // For the origin the date is always shown with the 日发 suffix, even when its arrival time
        // is negative; every other station uses 日到.
        if (stations.get(position).getType().getKey().equals("origin")) {
            holder.timeView.setVisibility(View.VISIBLE);
            holder.timeView.setText(
                    FormatUtils.formatMonthDay(stations.get(position).getArrivalTime()) + "日发"
            );
        } else {
            // A negative arrival time hides the date for non-origin stations: a stop with
            // arrivalTime -1 gets its time view set to GONE, so its space collapses.
            if (stations.get(position).getArrivalTime() < 0) {
                holder.timeView.setVisibility(View.GONE);
            } else {
                holder.timeView.setVisibility(View.VISIBLE);
                holder.timeView.setText(
                        FormatUtils.formatMonthDay(stations.get(position).getArrivalTime()) + "日到"
                );
            }
        }

        holder.addressView.setText(stations.get(position).getOriginName());
        // Only origin and destination get the bracketed tag built from the type's getDesc; every
        // other type hides the tag view.
        if (stations.get(position).getType().getKey().equals("origin") || stations.get(position).getType().getKey().equals("destination")) {
            holder.addressTipView.setVisibility(View.VISIBLE);
            holder.addressTipView.setText("(" + stations.get(position).getType().getDesc() + ")");
        } else {
            holder.addressTipView.setVisibility(View.GONE);
        }
        holder.addressView.setText(stations.get(position).getOriginName());

        // One LayoutParams object is shared by every service TextView created in this bind;
        // setMargins takes pixels, so the bottom gap is 10 px.
        LinearLayout.LayoutParams serviceLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // Cleared first so a recycled holder does not keep service rows from an earlier station.
        holder.serviceListLayout.removeAllViews();
        if (stations.get(position).getServiceList() == null || stations.get(position).getServiceList().size() == 0) {
            // INVISIBLE rather than GONE keeps the space the line takes in the row when a station
            // has no services.
            holder.zeroPercentLine.setVisibility(View.INVISIBLE);
        } else {
            holder.zeroPercentLine.setVisibility(View.VISIBLE);
            // One 14sp TextView in the secondary text color is added per service, showing that
            // service's getDesc.
            for (int j = 0; j < stations.get(position).getServiceList().size(); ++j) {
                TextView serviceinfoView = new TextView(context);
                serviceLayoutParams.setMargins(0, 0, 0, 10);

                serviceinfoView.setTextSize(14);
                serviceinfoView.setTextColor(context.getResources().getColor(R.color.vice_text_color));
                serviceinfoView.setText(stations.get(position).getServiceList().get(j).getDesc());
                serviceinfoView.setLayoutParams(serviceLayoutParams);
                holder.serviceListLayout.addView(serviceinfoView);
            }
        }

        /*点击item事件监听*/
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the holder at click time, not taken from the
                    // bind-time parameter.
                    int position = holder.getLayoutPosition();
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }
}
