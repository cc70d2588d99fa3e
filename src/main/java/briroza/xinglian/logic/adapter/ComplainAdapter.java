/*
 * Lists complaint records in a RecyclerView, one card per ComplainIdVo from the list given to the
 * constructor. onCreateViewHolder and onBindViewHolder only cast and hand off to the public
 * createItemViewHolder and bindItem, so those two methods are where row behaviour lives. Each bind
 * writes the order number, a joined cargo summary line, the remark and an optional first photo.
 * When a listener has been set, it also wires the row tap to that listener.
 */
package briroza.xinglian.logic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.logic.model.persion.ComplainIdVo;
import briroza.xinglian.utils.FormatUtils;
import briroza.xinglian.utils.ImageLoaderUtils;

public class ComplainAdapter extends RecyclerView.Adapter {
    private Context context;
    private ComplainAdapter.ComplainItemClickListener listener;
    /**
     * The constructor replaces this empty default with the caller's list, held by reference; that
     * list must not be null, since getItemCount and every bind read it directly.
     */
    private List<ComplainIdVo> items = new ArrayList<>();

    public ComplainAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(ComplainAdapter.ComplainItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ComplainViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Passes parent with attachToRoot false, so the row takes its layout params from the
        // RecyclerView without being added to it here.
        return new ComplainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_evaluate_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ComplainViewHolder) holder, position);
    }

    public void bindItem(final ComplainViewHolder holder, final int position) {
        holder.orderNoView.setText("订单号: " + String.valueOf(items.get(position).getOrderNo()));
        // The shared evaluate layout has a tip badge, but complaints carry no rating, so it is
        // hidden on every bind.
        holder.tipView.setVisibility(View.GONE);
        // The summary is post date, cargo name, weight, quantity and volume, each part joined by
        // two spaces, with unit labels handed to the FormatUtils helpers.
        holder.titleView.setText(FormatUtils.formatDateSlash(items.get(position).getPosttime()) + "  "
                + items.get(position).getCargoName() + "  "
                + FormatUtils.numberWithUnitOrDash(items.get(position).getWeight(), "吨") + "  "
                + FormatUtils.intWithUnitOrDash(items.get(position).getQuantity(), "件") + "  "
                + FormatUtils.numberWithUnitOrDash(items.get(position).getVolume(), "m³"));
        holder.imageLayout.setTag(items.get(position));
        // Resetting to the placeholder first keeps a recycled holder from showing the previous
        // row's photo while the new one loads or when this row has none.
        holder.imageView.setImageResource(R.mipmap.img_default);
        List<String> imguRLs = new ArrayList<>();
        if (items.get(position).getImgList() != null) {

            imguRLs.addAll(items.get(position).getImgList());
        }
        // Compares against the tag set to this item just above; only the first image URL is
        // loaded, through the no-cache loader.
        if (holder.imageLayout.getTag() != null && holder.imageLayout.getTag().equals(items.get(position)) && imguRLs.size() > 0) {
            //加载图片
            ImageLoaderUtils.loadImageNoCache(context, items.get(position).getImgList().get(0), holder.imageView, R.mipmap.img_default, R.mipmap.img_default);
        }
        // With no URLs the image view is taken out of the layout rather than left showing the
        // placeholder.
        if (imguRLs.size() <= 0) {
            holder.imageView.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
        }
        holder.contentView.setText(items.get(position).getRemark());

        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind time, so
                    // it stays correct after rows are inserted or removed without a rebind.
                    final int pos = holder.getLayoutPosition();
                    listener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ComplainViewHolder extends RecyclerView.ViewHolder {
        TextView orderNoView;
        TextView tipView;
        ImageView imageView;
        LinearLayout imageLayout;
        TextView titleView;
        TextView contentView;

        public ComplainViewHolder(View itemView) {
            super(itemView);

            orderNoView = (TextView) itemView.findViewById(R.id.number);
            tipView = (TextView) itemView.findViewById(R.id.tip);
            imageView = (ImageView) itemView.findViewById(R.id.img);
            imageLayout = (LinearLayout) itemView.findViewById(R.id.imglayout);
            titleView = (TextView) itemView.findViewById(R.id.title_text);
            contentView = (TextView) itemView.findViewById(R.id.content_text);
        }
    }


    /**
     * Callback for row taps; position is the holder's layout position at the moment of the click.
     */
    public interface ComplainItemClickListener {
        void onItemClick(View v, int position);
    }

}
