/*
 * Shows the images held in CompleteCommentActivity.uploadedImages, a static list shared with that
 * activity, as thumbnails with a delete icon. The adapter holds no data of its own: the item
 * count, binding and deletion all read and change that shared list directly. Deleting asks for
 * confirmation, then removes the entry, updates the add button and the count view passed in by the
 * caller, and rebinds every row.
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
import briroza.xinglian.ui.order.completed.CompleteCommentActivity;
import briroza.xinglian.utils.DialogUtils;
import briroza.xinglian.utils.ImageLoaderUtils;

public class CommentAlbumAdapter extends RecyclerView.Adapter {
    private Context context;
    private CommonAddressAdapter.AddressClickListener itemClickListener;
    /**
     * View supplied by the caller that shows how many images remain after a deletion.
     */
    TextView countText;
    /**
     * Add button supplied by the caller; its visibility is recomputed after each deletion.
     */
    TextView addButton;

    /**
     * The third argument is the count view, and both views belong to the screen hosting the list.
     */
    public CommentAlbumAdapter(Context context,  TextView addButton,TextView t) {
        this.context = context;
        this.addButton = addButton;
        this.countText=t;
    }

    public void setOnItemClickListener(CommonAddressAdapter.AddressClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((CommentAlbumViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // Reads the static list on every call, so the count follows whatever the activity has
        // added.
        return CompleteCommentActivity.uploadedImages.size();
    }

    public CommentAlbumViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_complaintalbum_list, parent, false);
        CommentAlbumViewHolder holder = new CommentAlbumViewHolder(view);
        return holder;
    }


    public void bindItemViewHolder(final CommentAlbumViewHolder holder, final int position) {
        ImageLoaderUtils.loadImage(context, CompleteCommentActivity.uploadedImages.get(position),holder.image);
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first button confirms and the second cancels, and each one closes the dialog
                // itself.
                DialogUtils.showDialog(context, "是否要取消该相片", "确定", new BasicDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(BasicDialog dialog) {
                        dialog.dismiss();
                        // Removes by the index captured at bind time; the notifyDataSetChanged
                        // below rebinds all rows, so their captured indices match the shortened
                        // list again.
                        CompleteCommentActivity.uploadedImages.remove(position);
                        if(CompleteCommentActivity.uploadedImages.size()>4){
                            addButton.setVisibility(View.VISIBLE);
                        }else{
                            addButton.setVisibility(View.GONE);
                        }
                        // The count shows the new size, for example 3 after one of 4 images is
                        // deleted.
                        countText.setText(String.valueOf(CompleteCommentActivity.uploadedImages.size()));
                        CommentAlbumAdapter.this.notifyDataSetChanged();
                    }
                }, "取消", new BasicDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(BasicDialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
        });

        // Row clicks are wired only if a listener was registered before binding.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    itemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    class CommentAlbumViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView deleteButton;

        public CommentAlbumViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.img);
            this.deleteButton = (ImageView) itemView.findViewById(R.id.deleate);
        }
    }



}
