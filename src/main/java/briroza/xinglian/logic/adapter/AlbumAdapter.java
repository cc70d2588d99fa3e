/*
 * Shows a list of image URLs in a RecyclerView, one item_album_list row per entry, loading each
 * picture through ImageLoaderUtils. The caller supplies the list and may register a click
 * listener, which must be set before rows are bound because binding is where it gets attached.
 */
package briroza.xinglian.logic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.utils.ImageLoaderUtils;

public class AlbumAdapter extends RecyclerView.Adapter {
    /**
     * Replaced by the constructor argument, so the adapter reads the caller's list itself and
     * shows changes to it only after a notify call.
     */
    private List<String> photos = new ArrayList<String>();
    private Context context;
    private CommonAddressAdapter.AddressClickListener itemClickListener;

    /**
     * The list is raw-typed but each entry is read as a string and handed to the image loader.
     */
    public AlbumAdapter(Context context, List photos) {
        this.context = context;
        this.photos = photos;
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
        bindItemViewHolder((AlbumViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public AlbumViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_album_list, parent, false);
        AlbumViewHolder holder = new AlbumViewHolder(view);
        return holder;
    }


    public void bindItemViewHolder(final AlbumViewHolder holder, final int position) {
        ImageLoaderUtils.loadImage(context, photos.get(position),holder.image);

        // A listener registered after a row was bound does not reach that row until it is bound
        // again.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than taken from the bind-time
                    // argument, so the index reported matches the row's current place after items
                    // move.
                    int pos = holder.getLayoutPosition();
                    itemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    class AlbumViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.img);
        }
    }



}
