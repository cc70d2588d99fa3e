/*
 * Lists the candidate transport schemes (FinalProfitVO) for a booking in a RecyclerView. Each row
 * shows the transport type and clause, the planned send and arrival dates, the days between them,
 * and three profit amounts. Row taps go to the listener given to setOnItemClickListener. The
 * detail button opens ViewDetailActivity for the scheme's plan id, and the deliver button starts
 * DeliverStepFActivity with the booking id held statically by SelectSchemeActivity.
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
import briroza.xinglian.logic.model.home.inquiry.FinalProfitVO;
import briroza.xinglian.ui.home.inquire.DeliverStepFActivity;
import briroza.xinglian.ui.home.inquire.SelectSchemeActivity;
import briroza.xinglian.ui.home.inquire.ViewDetailActivity;
import briroza.xinglian.utils.FormatUtils;

public class SelectSchemeAdapter extends
        RecyclerView.Adapter<SelectSchemeAdapter.SchemeViewHolder> {

    /**
     * The constructor replaces this with the caller's raw list, so both share the same
     * FinalProfitVO items.
     */
    private List<FinalProfitVO> schemes = new ArrayList<>();
    private Context context;
    /**
     * Reuses the click interface declared in CommonAddressAdapter; it receives the row view and
     * its position.
     */
    private CommonAddressAdapter.AddressClickListener itemClickListener;

    public SelectSchemeAdapter(Context context, List schemes) {
        this.context = context;
        this.schemes = schemes;
    }

    /**
     * Set this before binding: all three click handlers in onBindViewHolder are attached only when
     * this listener is non-null.
     */
    public void setOnItemClickListener(CommonAddressAdapter.AddressClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public SchemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View fragment = LayoutInflater.from(context).inflate(
                R.layout.item_selectscheme_list, parent, false);
        SchemeViewHolder viewHolder = new SchemeViewHolder(fragment);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return schemes.size();
    }

    @Override
    public void onBindViewHolder(final SchemeViewHolder holder, final int position) {
        // The transport type and the clause go through transportTypeDesc and transportClauseDesc.
        holder.transportType.setText(FormatUtils.transportTypeDesc(schemes.get(position).getTransportType()));
        holder.transportClause.setText(FormatUtils.transportClauseDesc(schemes.get(position).getTransportClause()));
        // Both planned dates are shown as month-day; the send date gets a send suffix and the
        // arrival date an expected-arrival wording.
        holder.startSendDate.setText(FormatUtils.formatDashMonthDay(schemes.get(position).getPlanDeliverDate()) + "发");
        holder.arriveDate.setText("预 " + FormatUtils.formatDashMonthDay(schemes.get(position).getPlanArriveDate()) + "达");
        // The transit length is FormatUtils.daysBetween(planDeliverDate, planArriveDate), shown
        // with a day suffix.
        holder.transitDays.setText("耗时" + FormatUtils.daysBetween(schemes.get(position).getPlanDeliverDate(), schemes.get(position).getPlanArriveDate()) + "天");
        // Ton price, box price and total use the profit amounts, each with a yuan sign and a label
        // padded with spaces to line up.
        holder.tonPrice.setText("吨单价    ￥" + FormatUtils.numberWithUnitOrDash(schemes.get(position).getProfitTonTotalAmount(), ""));
        holder.boxPrice.setText("箱单价    ￥" + FormatUtils.numberWithUnitOrDash(schemes.get(position).getProfitBoxPriceTotalAmount(), ""));
        holder.totalPrice.setText("总    计    ￥" + FormatUtils.numberWithUnitOrDash(schemes.get(position).getProfitTotalAmount(), ""));
        // The detail and deliver handlers sit inside this check too, so without a listener neither
        // button responds.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position at click time, not the bound one.
                    int pos = holder.getLayoutPosition();
                    itemClickListener.onItemClick(holder.itemView, pos);
                }
            });
            holder.detailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ViewDetailActivity.class);
                    // The detail screen receives the scheme's plan id under the key planid.
                    intent.putExtra("planid", schemes.get(position).getPlanId());
                    context.startActivity(intent);
                }
            });
            holder.deliverButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DeliverStepFActivity.class);
                    // The booking id comes from the static SelectSchemeActivity.currentBooking, so
                    // that screen must set it before a row is clicked; transport type and clause
                    // are passed as their display text, not as raw codes.
                    intent.putExtra("bookingId", SelectSchemeActivity.currentBooking.getBookingId());
                    intent.putExtra("transportType", FormatUtils.transportTypeDesc(schemes.get(position).getTransportType()));
                    intent.putExtra("transportClause", FormatUtils.transportClauseDesc(schemes.get(position).getTransportClause()));
                    context.startActivity(intent);

                }
            });
        }
    }

    /**
     * Looks up the row views once; recommend is found here but binding never sets it.
     */
    class SchemeViewHolder extends RecyclerView.ViewHolder {
        TextView transportType;
        TextView transportClause;
        TextView recommend;
        TextView startSendDate;
        TextView arriveDate;
        TextView transitDays;
        TextView tonPrice;
        TextView totalPrice;
        TextView boxPrice;
        TextView detailButton;
        TextView deliverButton;

        public SchemeViewHolder(View itemView) {
            super(itemView);
            transportType = (TextView) itemView.findViewById(R.id.transporttype);
            transportClause = (TextView) itemView.findViewById(R.id.transportclause);
            recommend = (TextView) itemView.findViewById(R.id.recomand);
            startSendDate = (TextView) itemView.findViewById(R.id.startsend);
            arriveDate = (TextView) itemView.findViewById(R.id.endget);
            transitDays = (TextView) itemView.findViewById(R.id.time);
            tonPrice = (TextView) itemView.findViewById(R.id.worth);
            totalPrice = (TextView) itemView.findViewById(R.id.total);
            boxPrice = (TextView) itemView.findViewById(R.id.boxPrice);
            detailButton = (TextView) itemView.findViewById(R.id.detailc_c);
            deliverButton = (TextView) itemView.findViewById(R.id.delivery_c);

        }
    }

}
