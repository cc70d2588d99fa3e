/*
 * Shows a list of system messages in a RecyclerView: each row gets a title, a formatted post time
 * and, when the message has a cover URL, a cover image loaded without cache. RecyclerView calls
 * onCreateViewHolder, which inflates the row layout through createItemViewHolder, then
 * onBindViewHolder, which hands the holder to bindItem. The list given to the constructor is held
 * by reference, so changes to it appear once the owner notifies the adapter. A listener set
 * through setItemClickListener is attached at bind time, so it must be set before rows are bound
 * to reach them.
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
import briroza.xinglian.logic.model.persion.SystemMessageVo;
import briroza.xinglian.utils.FormatUtils;
import briroza.xinglian.utils.ImageLoaderUtils;
import briroza.xinglian.utils.StringUtils;

public class SystemMessageAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The empty list is replaced by the constructor's argument; getItemCount reads its size, so
     * that argument must not be null.
     */
    private List<SystemMessageVo> messages = new ArrayList<>();
    /**
     * Stays null until setItemClickListener is called; while null, bindItem attaches no row click
     * handler.
     */
    private SystemMessageItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SystemMessageViewHolder vh = (SystemMessageViewHolder) holder;
        bindItem(vh, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SystemMessageViewHolder vh = createItemViewHolder(parent, viewType);
        return vh;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param list    系统消息列表
     */
    public SystemMessageAdapter(Context context, List list) {
        this.context = context;
        this.messages = list;
    }

    /**
     * 点击事件接口
     */
    public interface SystemMessageItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setItemClickListener(SystemMessageItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 创建Item的视图
     *
     * @param parent   父容器
     * @param viewType 视图类型
     * @return ViewHolder
     */
    public SystemMessageViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new SystemMessageViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_systemmessage_layout, parent, false));
    }


    /**
     * 给Item服务
     *
     * @param holder   ViewHolder
     * @param position 位置
     */
    public void bindItem(final SystemMessageViewHolder holder, int position) {

        holder.titleText.setText(messages.get(position).getTitle());
        holder.timeText.setText(FormatUtils.formatDateTime(messages.get(position).getPosttime()));
        // The image container is tagged with the message it is bound to, and the image load below
        // runs when that tag equals the current message.
        holder.imageLayout.setTag(messages.get(position));
        // The default image is set first so a recycled row does not keep the previous message's
        // cover while the new one loads.
        holder.coverImage.setImageResource(R.mipmap.img_default);
        if (holder.imageLayout.getTag() != null && holder.imageLayout.getTag().equals(messages.get(position))) {
            ImageLoaderUtils.loadImageNoCache(context, messages.get(position).getCoverUrl(), holder.coverImage, R.mipmap.img_default,
                    R.mipmap.img_default);
        }
        // An empty cover URL hides the image view; any other value shows it with the image loaded
        // above.
        if (StringUtils.isEmpty(messages.get(position).getCoverUrl())) {
            holder.coverImage.setVisibility(View.GONE);
        } else {
            holder.coverImage.setVisibility(View.VISIBLE);
        }

        // Item点击事件
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than captured at bind time, so it
                    // follows rows that moved after binding.
                    int ps = holder.getLayoutPosition();
                    itemClickListener.onItemClick(holder.itemView, ps);
                }
            });
        }
    }


    /**
     * ViewHolder
     */
    class SystemMessageViewHolder extends RecyclerView.ViewHolder {
        LinearLayout imageLayout;
        TextView timeText;
        TextView titleText;
        ImageView coverImage;

        public SystemMessageViewHolder(View itemView) {
            super(itemView);

            timeText = (TextView) itemView.findViewById(R.id.time);
            titleText = (TextView) itemView.findViewById(R.id.contenttext);
            coverImage = (ImageView) itemView.findViewById(R.id.img);
            imageLayout = (LinearLayout) itemView.findViewById(R.id.imglayout);
        }
    }

}
