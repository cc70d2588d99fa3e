/*
 * Shows a list of header views ahead of the rows of a wrapped adapter, as one combined adapter.
 * Positions below the header count are headers; every later position is passed to the inner
 * adapter minus that count. Header view types are Integer.MIN_VALUE plus the header's index, so
 * creating a holder can map the type back to the stored header view. An observer on the inner
 * adapter re-announces its changes shifted past the headers, so RecyclerView sees consistent
 * positions.
 */
package briroza.xinglian.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 包装一个 RecyclerView.Adapter，在其行之前显示头部 View
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** 头部的 viewType 为 TYPE_HEADER_VIEW + 头部序号 */
    private static final int TYPE_HEADER_VIEW = Integer.MIN_VALUE;

    private final RecyclerView.Adapter innerAdapter;
    private final List<View> headerViews = new ArrayList<>();

    /**
     * Each inner change is re-announced on this adapter with positions shifted by the current
     * header count; with two headers, an inner insert at 0 is announced at 2.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // A full data-set change needs no shifting.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Both ends are shifted: with one header, an inner move from 3 to 5 is reported as 4
            // to 6.
            notifyItemMoved(fromPosition + getHeaderViewsCount(), toPosition + getHeaderViewsCount());
        }
    };

    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        // Registered at construction so inner changes reach this adapter's own observers from the
        // start.
        innerAdapter.registerAdapterDataObserver(dataObserver);
    }

    public int getHeaderViewsCount() {
        return headerViews.size();
    }

    public void addHeaderView(View header) {
        // Headers without layout params get full width and content height as
        // RecyclerView.LayoutParams.
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerViews.add(header);
        // The new header's list index is also its adapter position, because headers come before
        // all inner rows.
        notifyItemInserted(headerViews.size() - 1);
    }

    @Override
    public int getItemCount() {
        return getHeaderViewsCount() + innerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headerCount = getHeaderViewsCount();
        if (position < headerCount) {
            // Each header gets its own type, for example header 1 gets Integer.MIN_VALUE + 1, so
            // each type maps back to one view.
            return TYPE_HEADER_VIEW + position;
        }
        return innerAdapter.getItemViewType(position - headerCount);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types in the range of the current headers are turned back into the header index; any
        // other type is created by the inner adapter.
        if (viewType >= TYPE_HEADER_VIEW && viewType < TYPE_HEADER_VIEW + getHeaderViewsCount()) {
            return new HeaderViewHolder(headerViews.get(viewType - TYPE_HEADER_VIEW));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int headerCount = getHeaderViewsCount();
        // Header holders wrap ready-made views and need no binding; inner rows are bound at their
        // unshifted position.
        if (position >= headerCount) {
            innerAdapter.onBindViewHolder(holder, position - headerCount);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
