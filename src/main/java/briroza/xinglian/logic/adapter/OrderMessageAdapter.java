/*
 * Lists order messages in a RecyclerView, each row showing a formatted post time and the message
 * text. Creation and binding are delegated to createMessageViewHolder and bindMessageViewHolder,
 * which both work on item_ordermessage_layout. While binding, three line views are shown or hidden
 * by the row's place in the list: first, last or middle. The result therefore depends on
 * messages.size() at bind time.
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
import briroza.xinglian.logic.model.persion.OrderMessageVo;
import briroza.xinglian.utils.FormatUtils;

public class OrderMessageAdapter extends RecyclerView.Adapter{

    private List<OrderMessageVo> messages = new ArrayList<>();

    private OnItemClickListener itemClickListener;


    private Context context;

    /**
     * Keeps the caller's list rather than a copy, so the row count and binding follow that list.
     */
    public OrderMessageAdapter(Context context, List messages) {
        this.context = context;
        this.messages = messages;
    }


    class MessageViewHolder extends RecyclerView.ViewHolder {

        TextView timeText;
        TextView contentText;
        LinearLayout lineView;
        LinearLayout topLine;
        LinearLayout bottomLine;



        public MessageViewHolder(View itemView) {
            super(itemView);

            this.timeText = (TextView) itemView.findViewById(R.id.time);
            this.contentText = (TextView) itemView.findViewById(R.id.contenttext);
            this.lineView = (LinearLayout) itemView.findViewById(R.id.line);
            this.topLine = (LinearLayout) itemView.findViewById(R.id.topline);
            this.bottomLine = (LinearLayout) itemView.findViewById(R.id.bottomline);
        }
    }


    public MessageViewHolder createMessageViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ordermessage_layout,parent,false);
        MessageViewHolder holder = new MessageViewHolder(view);
        return holder;
    }

    public void bindMessageViewHolder(final MessageViewHolder holder, int position) {
        holder.timeText.setText(FormatUtils.formatDateTime(messages.get(position).getPosttime()));
        holder.contentText.setText(messages.get(position).getContent());

        // Each branch sets all three line views, because a recycled holder would otherwise keep
        // another row's visibility. With 3 messages, row 0 shows line and topLine, row 1 shows
        // only line, and row 2 shows only bottomLine. A single message takes the first branch, so
        // its bottomLine stays hidden.
        if (position == 0){
            holder.lineView.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.GONE);
            holder.topLine.setVisibility(View.VISIBLE);
        }else if (position == messages.size()-1) {
            holder.lineView.setVisibility(View.GONE);
            holder.topLine.setVisibility(View.GONE);
            holder.bottomLine.setVisibility(View.VISIBLE);
        }else{
            holder.lineView.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.GONE);
            holder.topLine.setVisibility(View.GONE);
        }


        // Click handling is wired only if a listener exists when the row binds. The position is
        // read at click time through getLayoutPosition, so it follows later moves.
        if (itemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = holder.getLayoutPosition();
                    itemClickListener.onItemClick(holder.itemView,position);
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMessageViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createMessageViewHolder is the only place holders are created
        // here.
        bindMessageViewHolder((MessageViewHolder) holder,position);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}
