/*
 * Lists evaluations left on orders, one card per NewCommentVo, and reuses the same row layout as
 * the complaint list. Each bind shows the order number, a rating badge whose text and colour
 * follow the evaluate value, an optional first photo, a joined cargo summary and the remark text.
 * The RecyclerView overrides delegate creation and binding to the public createItemViewHolder and
 * bindItem. Row taps go to the listener when one is set.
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
import briroza.xinglian.logic.model.persion.NewCommentVo;
import briroza.xinglian.utils.FormatUtils;
import briroza.xinglian.utils.ImageLoaderUtils;

public class EvaluateAdapter extends RecyclerView.Adapter {
    private Context context;
    private EvaluateItemClickListener listener;
    /**
     * The constructor replaces this with the caller's list, held by reference; that list must not
     * be null.
     */
    private List<NewCommentVo> evaluations = new ArrayList<>();

    public EvaluateAdapter(Context context, List evaluations) {
        this.context = context;
        this.evaluations = evaluations;
    }

    public void setOnItemClickListener(EvaluateItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public EvaluateViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new EvaluateViewHolder(LayoutInflater.from(context).inflate(R.layout.item_evaluate_layout, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((EvaluateViewHolder) holder, position);
    }

    public void bindItem(final EvaluateViewHolder holder, final int position) {
        holder.orderNoView.setText("订单号: " + String.valueOf(evaluations.get(position).getOrderNo()));
        // Text and colour come from the same value: evaluateDesc gives the label and evaluateKey
        // picks the colour.
        holder.tipView.setText(FormatUtils.evaluateDesc(evaluations.get(position).getEvaluate()));
        // The key "positive" gets the dominant colour and "moderate" gets yellow; every other key
        // falls through to red.
        if (FormatUtils.evaluateKey(evaluations.get(position).getEvaluate()).equals("positive")) {
            holder.tipView.setTextColor(context.getResources().getColor(R.color.global_dominant_color));
        } else if (FormatUtils.evaluateKey(evaluations.get(position).getEvaluate()).equals("moderate")) {
            holder.tipView.setTextColor(context.getResources().getColor(R.color.embellishment_yellow));
        } else {
            holder.tipView.setTextColor(context.getResources().getColor(R.color.embellishment_red));
        }
        holder.imageLayout.setTag(evaluations.get(position));
        // The placeholder is set first, so a recycled holder never keeps the previous row's photo
        // while loading or when this row has none.
        holder.imageView.setImageResource(R.mipmap.img_default);
        // Copies the image URLs into a fresh list, so a null list on the item reads as empty in
        // the checks below.
        List<String> imguRLs = new ArrayList<>();
        if (evaluations.get(position).getImgList() != null) {
            imguRLs.addAll(evaluations.get(position).getImgList());
        }
        // Compares against the tag set to this item just above; only the first URL is loaded,
        // through the no-cache loader.
        if (holder.imageLayout.getTag() != null && holder.imageLayout.getTag().equals(evaluations.get(position)) && imguRLs.size() > 0) {
            //加载图片
            ImageLoaderUtils.loadImageNoCache(context, imguRLs.get(0), holder.imageView, R.mipmap.img_default, R.mipmap.img_default);
        }
        // With no photo the image view is hidden entirely instead of leaving the placeholder
        // visible.
        if (imguRLs.size() <= 0) {
            holder.imageView.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
        }
        // Post date, cargo name, weight, quantity and volume, each separated by two spaces, with
        // unit labels handed to the FormatUtils helpers.
        holder.titleView.setText(FormatUtils.formatDateSlash(evaluations.get(position).getPosttime()) + "  "
                + evaluations.get(position).getCargoName() + "  "
                + FormatUtils.numberWithUnitOrDash(evaluations.get(position).getWeight(), "吨") + "  "
                + FormatUtils.intWithUnitOrDash(evaluations.get(position).getQuantity(), "件") + "  "
                + FormatUtils.numberWithUnitOrDash(evaluations.get(position).getVolume(), "m³"));
        holder.contentView.setText(evaluations.get(position).getRemark());

        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when tapped, so it stays right after inserts or
                    // removals that did not rebind this row.
                    final int pos = holder.getLayoutPosition();
                    listener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return evaluations.size();
    }

    class EvaluateViewHolder extends RecyclerView.ViewHolder {
        TextView orderNoView;
        TextView tipView;
        ImageView imageView;
        LinearLayout imageLayout;
        TextView titleView;
        TextView contentView;

        public EvaluateViewHolder(View itemView) {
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
     * Row tap callback; the position is the layout position at click time.
     */
    public interface EvaluateItemClickListener {
        void onItemClick(View v, int position);
    }

}
