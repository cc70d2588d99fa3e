/*
 * Lists electronic contracts, one row per EContractVo in the list passed to the constructor.
 * Binding writes the contract number with a fixed label, the signing date and the framework
 * contract number into the row. It also hides the tip view and forwards row taps to the listener
 * if one is set. The create and bind overrides only cast and delegate to the public
 * createItemViewHolder and bindItem.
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
import briroza.xinglian.logic.model.persion.EContractVo;
import briroza.xinglian.utils.FormatUtils;

public class EContractAdapter extends RecyclerView.Adapter {
    private Context context;
    private EContractAdapter.EContractItemClickListener listener;
    /**
     * The constructor swaps this empty default for the caller's list, held by reference; that list
     * must not be null.
     */
    private List<EContractVo> contracts = new ArrayList<>();

    public EContractAdapter(Context context, List contracts) {
        this.context = context;
        this.contracts = contracts;
    }

    public void setOnItemClickListener(EContractAdapter.EContractItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public EContractViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new EContractViewHolder(LayoutInflater.from(context).inflate(R.layout.item_econtract_layout, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((EContractViewHolder) holder, position);
    }

    public void bindItem(final EContractViewHolder holder, final int position) {
        holder.numberView.setText("合同号: " + contracts.get(position).getContractNo());
        // The layout's tip view is not used in this list, so it is hidden on every bind.
        holder.tipView.setVisibility(View.GONE);
        // contactTypeView shows the sign date formatted by formatDateSlash, and accountView shows
        // the framework contract number.
        holder.contactTypeView.setText(FormatUtils.formatDateSlash(contracts.get(position).getSignDate()));
        holder.accountView.setText(contracts.get(position).getFrameContractNo());
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taken at click time rather than from the bound position, so it is still
                    // current after the list changes.
                    final int pos = holder.getLayoutPosition();
                    listener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return contracts.size();
    }

    class EContractViewHolder extends RecyclerView.ViewHolder {
        TextView numberView;
        TextView tipView;
        TextView contactTypeView;
        TextView accountView;

        public EContractViewHolder(View itemView) {
            super(itemView);
            numberView = (TextView) itemView.findViewById(R.id.number);
            tipView = (TextView) itemView.findViewById(R.id.tip);
            contactTypeView = (TextView) itemView.findViewById(R.id.contact_type);
            accountView = (TextView) itemView.findViewById(R.id.account);
        }
    }


    /**
     * Row tap callback; position is the layout position at the moment of the click.
     */
    public interface EContractItemClickListener {
        void onItemClick(View v, int position);
    }

}
