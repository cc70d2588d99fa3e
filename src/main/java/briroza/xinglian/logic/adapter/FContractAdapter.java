/*
 * Shows framework contract records in a RecyclerView, one row per FContractVo in the list passed
 * to the constructor. onCreateViewHolder and onBindViewHolder only delegate to
 * createContractViewHolder and bindContractViewHolder. Those inflate item_contract_layout and fill
 * its five text views through FormatUtils. The list holds raw status, date and balance values,
 * which are turned into text only at bind time. A click listener, if one is set, is attached to
 * each row while it is bound.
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
import briroza.xinglian.logic.model.persion.FContractVo;
import briroza.xinglian.utils.FormatUtils;

public class FContractAdapter extends RecyclerView.Adapter {

    /**
     * Replaced by the constructor argument. The adapter keeps the caller's list itself rather than
     * a copy, so getItemCount and binding see whatever that list holds at the time.
     */
    private List<FContractVo> contracts = new ArrayList<>();

    private OnItemClickListener itemClickListener;


    private Context context;

    public FContractAdapter(Context context, List contracts) {
        this.context = context;
        this.contracts = contracts;
    }


    /**
     * Only rows bound after this call get a click handler, because bindContractViewHolder reads
     * the field when it binds a row.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class ContractViewHolder extends RecyclerView.ViewHolder {
        TextView numberText;
        TextView tipText;
        TextView contactTypeText;
        TextView accountText;
        TextView timeText;
        public ContractViewHolder(View itemView) {
            super(itemView);
            this.numberText = (TextView) itemView.findViewById(R.id.number);
            this.tipText = (TextView) itemView.findViewById(R.id.tip);
            this.contactTypeText = (TextView) itemView.findViewById(R.id.contact_type);
            this.accountText = (TextView) itemView.findViewById(R.id.account);
            this.timeText = (TextView) itemView.findViewById(R.id.time);
        }


    }

    /**
     * Inflates with attachToRoot false so RecyclerView can add the row itself. viewType is ignored
     * because every row uses the same layout.
     */
    public ContractViewHolder createContractViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_contract_layout,parent,false);
        ContractViewHolder holder = new ContractViewHolder(view);
        return holder;
    }

    public void bindContractViewHolder(final ContractViewHolder holder, int position) {
        holder.numberText.setText("合同号: " + contracts.get(position).getContractNo());
        holder.tipText.setText(FormatUtils.contractStatusDesc(contracts.get(position).getContractStatus()));
        // Status keys execution and nonexecution give the tip the dominant color, and every other
        // key gets the secondary text color. Both branches set a color, so a recycled row never
        // keeps the previous contract's color.
        if (FormatUtils.contractStatusKey(contracts.get(position).getContractStatus()).equals("execution") || FormatUtils.contractStatusKey(contracts.get(position).getContractStatus()).equals("nonexecution")) {
            holder.tipText.setTextColor(context.getResources().getColor(R.color.global_dominant_color));
        } else {
            holder.tipText.setTextColor(context.getResources().getColor(R.color.vice_text_color));
        }
        // contactTypeText holds the formatted sign date.
        holder.contactTypeText.setText(FormatUtils.formatDateSlash(contracts.get(position).getSignDate()));
        holder.accountText.setText(FormatUtils.balanceTypeDesc(contracts.get(position).getBalanceType()));
        // The validity period is shown as start~end, with each side formatted by formatDateSlash.
        holder.timeText.setText(FormatUtils.formatDateSlash(contracts.get(position).getExpiryStartTime())+"~"+FormatUtils.formatDateSlash(contracts.get(position).getExpiryEndTime()));

        if (itemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the row is clicked, not captured at bind time, so
                    // it follows the row if items are inserted or removed without a rebind.
                    int position = holder.getLayoutPosition();
                    itemClickListener.onItemClick(holder.itemView,position);
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createContractViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ContractViewHolder.
        bindContractViewHolder((ContractViewHolder) holder,position);
    }

    @Override
    public int getItemCount() {
        return contracts.size();
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

}
