/*
 * Shows the photos picked for a complaint as thumbnails, each with a delete button. The adapter
 * owns no data: both the count and the images come from the static
 * TransitingComplaintActivity.imageUrls list, so the activity and this adapter read and change the
 * same list. A delete asks for confirmation in a dialog, removes the URL, updates the two
 * TextViews handed in by the caller and redraws all rows.
 */
package briroza.xinglian.logic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import briroza.xinglian.R;
import briroza.xinglian.framework.base.BasicDialog;
import briroza.xinglian.ui.order.transiting.TransitingComplaintActivity;
import briroza.xinglian.utils.DialogUtils;
import briroza.xinglian.utils.ImageLoaderUtils;

public class ComplaintAlbumAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Supplied by the screen; it is shown only while more than four photos remain after a
     * deletion.
     */
    TextView limitView;
    /**
     * Supplied by the screen; it is set to the remaining photo count after each deletion.
     */
    TextView countView;
    /**
     * Reuses the row click callback type from CommonAddressAdapter rather than declaring its own.
     */
    private CommonAddressAdapter.AddressClickListener itemClickListener;

    public ComplaintAlbumAdapter(Context context, TextView limitView, TextView countView) {
        this.context = context;
        this.limitView = limitView;
        this.countView = countView;
    }

    public void setOnItemClickListener(CommonAddressAdapter.AddressClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createItemViewHolder(parent, viewType);
    }

    public ComplaintAlbumViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ComplaintAlbumViewHolder(LayoutInflater.from(context).inflate(R.layout.item_complaintalbum_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ComplaintAlbumViewHolder) holder, position);
    }

    public void bindItem(final ComplaintAlbumViewHolder holder, final int position) {
        // position indexes the shared static list directly, so that list must hold at least
        // getItemCount entries while binding.
        ImageLoaderUtils.loadImage(context, TransitingComplaintActivity.imageUrls.get(position), holder.photoView);
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showDialog(context, "是否要取消该相片", "确定", new BasicDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(BasicDialog dialog) {
                        dialog.dismiss();
                        // Removes by the position captured at bind time; notifyDataSetChanged
                        // below rebinds every row, so each delete button gets its new position.
                        TransitingComplaintActivity.imageUrls.remove(position);
                        // Example: with six photos, deleting one leaves five, which is over four,
                        // so the limit view stays visible; deleting from five leaves four and
                        // hides it.
                        if (TransitingComplaintActivity.imageUrls.size() > 4) {
                            limitView.setVisibility(View.VISIBLE);
                        } else {
                            limitView.setVisibility(View.GONE);
                        }
                        countView.setText(String.valueOf(TransitingComplaintActivity.imageUrls.size()));
                        notifyDataSetChanged();
                    }
                }, "取消", new BasicDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(BasicDialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
        });

        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so the reported position matches the current layout.
                    final int pos = holder.getLayoutPosition();
                    itemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count is read from the shared static list on each call, so it reflects the
        // removals made above.
        return TransitingComplaintActivity.imageUrls.size();
    }

    class ComplaintAlbumViewHolder extends RecyclerView.ViewHolder {
        ImageView photoView;
        ImageView deleteView;

        public ComplaintAlbumViewHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(R.id.img);
            deleteView = (ImageView) itemView.findViewById(R.id.deleate);
        }
    }
}
