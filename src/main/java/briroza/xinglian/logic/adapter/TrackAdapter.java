/*
 * Renders a shipment's route as a list of stations; each row shows a date, the station name, a
 * label for origin and destination, and one block per transport service built in code. For each
 * service the row gets a tappable header (status icon, service name, percentage, expand hint and
 * arrow), a two-column detail table of titles and formatted values that starts hidden, and a
 * spacer. Whether a table is open is stored on the service model through setIsopen and read back
 * on every bind, so the state survives row recycling. ServiceTransportConverter turns each service
 * into the display fields held in the shared serviceTransportTemp field.
 */
package briroza.xinglian.logic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.framework.widget.ZeroPercentLine;
import briroza.xinglian.logic.model.order.WayViewVo;
import briroza.xinglian.logic.model.order.wayview.ServiceTransportIO;
import briroza.xinglian.logic.model.order.wayview.ServiceTransportTempIO;
import briroza.xinglian.logic.model.order.wayview.TransitDetailVO;
import briroza.xinglian.utils.DensityUtils;
import briroza.xinglian.utils.FormatUtils;
import briroza.xinglian.utils.ServiceTransportConverter;

public class TrackAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<TransitDetailVO.StationIO> stations = new ArrayList<>();
    /**
     * Overwritten for every service inside bindItem; it only holds the converted fields of the
     * service currently being laid out.
     */
    private ServiceTransportTempIO serviceTransportTemp = new ServiceTransportTempIO();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TrackViewHolder vh = (TrackViewHolder) holder;
        bindItem(vh, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TrackViewHolder vh = createItemViewHolder(parent, viewType);
        return vh;
    }

    @Override
    public int getItemCount() {
        return stations.size();
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param list    站点列表
     */
    public TrackAdapter(Context context, List list) {
        this.context = context;
        this.stations = list;
    }

    /**
     * 创建Item的视图
     *
     * @param parent   父容器
     * @param viewType 视图类型
     * @return ViewHolder
     */
    public TrackViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new TrackViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_track_list, parent, false));
    }

    /**
     * 给Item服务
     *
     * @param holder   ViewHolder
     * @param position 位置
     */
    public void bindItem(final TrackViewHolder holder, final int position) {

        // Origin stations show their date with the departure suffix whatever the time value; other
        // stations hide the date line when the arrival time is negative, e.g. -1 hides it, while 0
        // or more is formatted with the arrival suffix.
        if (stations.get(position).getType().getKey().equals("origin")) {
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(FormatUtils.formatMonthDay(stations.get(position).getArrivalTime()) + "日发");
        } else {
            if (stations.get(position).getArrivalTime() < 0) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(FormatUtils.formatMonthDay(stations.get(position).getArrivalTime()) + "日到");
            }
        }

        holder.addressText.setText(stations.get(position).getOriginName());
        // Only origin and destination get the bracketed type description, e.g. a desc of X shows
        // as (X); every other stop hides the tip view.
        if (stations.get(position).getType().getKey().equals("origin") || stations.get(position).getType().getKey().equals("destination")) {
            holder.addressTipText.setText("(" + stations.get(position).getType().getDesc() + ")");
            holder.addressTipText.setVisibility(View.VISIBLE);
        } else {
            holder.addressTipText.setVisibility(View.GONE);
        }
        holder.addressText.setText(stations.get(position).getOriginName());
        // The holder may be recycled from another station, so its service views are cleared before
        // rebuilding; without this, blocks from the old station would stay and new ones would pile
        // up below them.
        holder.transportList.removeAllViews();
        for (int i = 0; i < stations.get(position).getServiceTransportList().size(); i++) {
            // Converts this service into display strings for name and percentage; the raw entry is
            // still read below for the way-view list and open flag.
            this.serviceTransportTemp = ServiceTransportConverter.convert(stations.get(position).getServiceTransportList().get(i));

            // 主线路的
            LinearLayout.LayoutParams mainLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mainLp.gravity = Gravity.CENTER_VERTICAL;
            mainLp.setMargins(0, 0, 0, DensityUtils.dp2px(context, 8));

            LinearLayout trackLineBackground = new LinearLayout(context);
            trackLineBackground.setOrientation(LinearLayout.HORIZONTAL);
            trackLineBackground.setLayoutParams(mainLp);

            LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            iconLp.gravity = Gravity.CENTER_VERTICAL;
            final ImageView trackIcon = new ImageView(context);
            trackIcon.setBackgroundResource(R.mipmap.track_unselect);
            trackIcon.setLayoutParams(iconLp);
            trackLineBackground.addView(trackIcon);

            LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView trackTitle = new TextView(context);
            // The name sits 5dp right of the icon; the percentage below sits 10dp right of the
            // name and is drawn in red.
            titleLp.setMargins(DensityUtils.dp2px(context, 5), 0, 0, 0);
            trackTitle.setTextSize(14);
            trackTitle.setTextColor(context.getResources().getColor(R.color.main_text_color));
            trackTitle.setText(serviceTransportTemp.getService());
            trackTitle.setLayoutParams(titleLp);
            trackLineBackground.addView(trackTitle);

            LinearLayout.LayoutParams percentsLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView trackPercents = new TextView(context);
            percentsLp.setMargins(DensityUtils.dp2px(context, 10), 0, 0, 0);
            trackPercents.setTextSize(14);
            trackPercents.setTextColor(context.getResources().getColor(R.color.embellishment_red));
            trackPercents.setText(serviceTransportTemp.getPercents());
            trackPercents.setLayoutParams(percentsLp);
            trackLineBackground.addView(trackPercents);

            // Hint row, indented 20dp, holding the expand text and arrow whose text and image flip
            // with the open state.
            LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textLp.gravity = Gravity.CENTER_VERTICAL;
            textLp.setMargins(DensityUtils.dp2px(context, 20), 0, 0, 0);
            LinearLayout textBackground = new LinearLayout(context);
            textBackground.setOrientation(LinearLayout.HORIZONTAL);
            textBackground.setLayoutParams(textLp);

            final TextView expandText = new TextView(context);
            expandText.setTextSize(11);
            expandText.setTextColor(context.getResources().getColor(R.color.vice_text_color));
            expandText.setText("显示更多");
            expandText.setLayoutParams(iconLp);
            textBackground.addView(expandText);

            LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            imgLp.gravity = Gravity.CENTER_VERTICAL;
            imgLp.setMargins(DensityUtils.dp2px(context, 6), 0, 0, 0);
            final ImageView arrowIcon = new ImageView(context);
            arrowIcon.setBackgroundResource(R.mipmap.icon_arrow_up);
            arrowIcon.setLayoutParams(imgLp);
            textBackground.addView(arrowIcon);

            // trackDetail stacks the header row above the hint row and is the single tap target
            // that toggles the detail table.
            LinearLayout.LayoutParams detailLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            detailLp.gravity = Gravity.CENTER_VERTICAL;
            detailLp.setMargins(0, 0, 0, 0);
            LinearLayout trackDetail = new LinearLayout(context);
            trackDetail.setOrientation(LinearLayout.VERTICAL);
            trackDetail.setLayoutParams(detailLp);
            trackDetail.addView(trackLineBackground);
            trackDetail.addView(textBackground);

            // Left column of the detail table: one line per way-view entry showing its title,
            // indented 20dp.
            LinearLayout.LayoutParams detailAttrLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            detailAttrLp.gravity = Gravity.CENTER_VERTICAL;
            detailAttrLp.setMargins(DensityUtils.dp2px(context, 20), 0, 0, 0);
            LinearLayout attrs = new LinearLayout(context);
            attrs.setOrientation(LinearLayout.VERTICAL);
            attrs.setLayoutParams(detailAttrLp);
            // attrLp is shared by every cell in both columns, so each title and its value get the
            // same 10dp top spacing and stay on the same line.
            LinearLayout.LayoutParams attrLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            attrLp.setMargins(0, DensityUtils.dp2px(context, 10), 0, 0);
            for (WayViewVo item : stations.get(position).getServiceTransportList().get(i).getWayviewList()) {
                TextView tv = new TextView(context);
                tv.setTextSize(11);
                tv.setTextColor(context.getResources().getColor(R.color.vice_text_color));
                tv.setText(FormatUtils.stringWithUnitOrDash(item.getTitle(), ""));
                tv.setLayoutParams(attrLp);
                attrs.addView(tv);
            }

            // Right column: the value for each entry, in the same order as the titles in the left
            // column.
            LinearLayout.LayoutParams text2Lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            text2Lp.gravity = Gravity.CENTER_VERTICAL;
            LinearLayout contents = new LinearLayout(context);
            contents.setOrientation(LinearLayout.VERTICAL);
            contents.setLayoutParams(text2Lp);
            for (WayViewVo item : stations.get(position).getServiceTransportList().get(i).getWayviewList()) {
                TextView tv = new TextView(context);
                tv.setTextSize(11);
                text2Lp.setMargins(DensityUtils.dp2px(context, 15), 0, 0, 0);
                tv.setTextColor(context.getResources().getColor(R.color.vice_text_color));
                tv.setLayoutParams(attrLp);
                // Entries whose title contains 日期 hold a timestamp that must arrive as a Double;
                // it is truncated to long before formatting, e.g. 1.5E12 becomes 1500000000000. A
                // null value leaves the cell empty.
                if (item.getTitle().contains("日期")) {
                    if (item.getValue() != null) {
                        tv.setText(FormatUtils.formatDateSlash((long) ((Double) item.getValue()).doubleValue()));
                        Log.d("message__Long", FormatUtils.formatDateSlash((long) ((Double) item.getValue()).doubleValue()));
                    }
                } else {
                    // Other values are formatted by their runtime type; a null value or any type
                    // other than Double, Integer or String leaves the cell empty but still takes a
                    // row, keeping the columns aligned.
                    if (item.getValue() instanceof Double) {
                        tv.setText(FormatUtils
                                .numberWithUnitOrDash((Double) item.getValue(), ""));
                        Log.d("message__Double", FormatUtils
                                .numberWithUnitOrDash((Double) item.getValue(), "") + "");
                    } else if (item.getValue() instanceof Integer) {
                        tv.setText(FormatUtils
                                .intWithUnitOrDash((int) item.getValue(), ""));
                        Log.d("message__Integer", FormatUtils
                                .intWithUnitOrDash((int) item.getValue(), "") + "");
                    } else if (item.getValue() instanceof String) {
                        tv.setText(FormatUtils
                                .stringOrDash((String) item.getValue()));
                        Log.d("message__String", FormatUtils
                                .stringOrDash((String) item.getValue()) + "");
                    }
                }
                contents.addView(tv);
            }

            LinearLayout.LayoutParams detailInfoLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            detailInfoLp.gravity = Gravity.CENTER_VERTICAL;
            detailInfoLp.setMargins(0, 0, 0, 0);
            // layout puts the two columns side by side and is the part that is shown or hidden.
            final LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setLayoutParams(detailInfoLp);
            // Details start hidden unless the stored flag is open. The header's click handler
            // shows and hides them.
            layout.setVisibility(View.GONE);
            // Reapplies a saved open state: table visible, collapse text, selected icon and down
            // arrow.
            if (stations.get(position).getServiceTransportList().get(i).isopen()) {
                layout.setVisibility(View.VISIBLE);
                expandText.setText("收        起");
                trackIcon.setBackgroundResource(R.mipmap.track_select);
                arrowIcon.setBackgroundResource(R.mipmap.icon_arrow_down);
            }
            layout.addView(attrs);
            layout.addView(contents);
            // The loop index is copied into a final local so the click handler can find this same
            // service again.
            final int ls = i;


            trackDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles from the model flag, not from the view, and writes the new flag back
                    // so the next bind of this row restores the same state.
                    if (!stations.get(position).getServiceTransportList().get(ls).isopen()) {
                        layout.setVisibility(View.VISIBLE);
                        stations.get(position).getServiceTransportList().get(ls).setIsopen(true);
                        expandText.setText("收        起");
                        trackIcon.setBackgroundResource(R.mipmap.track_select);
                        arrowIcon.setBackgroundResource(R.mipmap.icon_arrow_down);
                    } else {
                        layout.setVisibility(View.GONE);
                        stations.get(position).getServiceTransportList().get(ls).setIsopen(false);
                        expandText.setText("显示更多");
                        trackIcon.setBackgroundResource(R.mipmap.track_unselect);
                        arrowIcon.setBackgroundResource(R.mipmap.icon_arrow_up);
                    }
                }
            });

            // Empty spacer whose only effect is its 20dp bottom margin, separating one service
            // block from the next.
            LinearLayout.LayoutParams marginP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            marginP.gravity = Gravity.CENTER_VERTICAL;
            marginP.setMargins(0, 0, 0, DensityUtils.dp2px(context, 20));
            LinearLayout marginLayout = new LinearLayout(context);
            marginLayout.setOrientation(LinearLayout.VERTICAL);
            marginLayout.setLayoutParams(marginP);
            // Each service adds three children in order: header, detail table, spacer.
            holder.transportList.addView(trackDetail);
            holder.transportList.addView(layout);
            holder.transportList.addView(marginLayout);
        }
    }


    /**
     * ViewHolder
     */
    class TrackViewHolder extends RecyclerView.ViewHolder {

        TextView timeText;
        TextView addressText;
        TextView addressTipText;
        ZeroPercentLine zeroPercentLine;
        LinearLayout transportList;

        public TrackViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.time);
            addressText = (TextView) itemView.findViewById(R.id.address);
            addressTipText = (TextView) itemView.findViewById(R.id.addresstip);
            transportList = (LinearLayout) itemView.findViewById(R.id.transportList);
            zeroPercentLine = (ZeroPercentLine) itemView.findViewById(R.id.zeropercent);
        }
    }

}
