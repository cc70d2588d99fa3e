/*
 * Adds a header view to a RecyclerView only when its adapter is a
 * HeaderAndFooterRecyclerViewAdapter that has no header yet.
 */
package briroza.xinglian.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewUtils {

    /**
     * 添加一个Headview，如果需要，
     * @param recyclerView RecycleView
     * @param headerView 头View
     */
    public static void addHeaderViewIfNeeded(RecyclerView recyclerView, View headerView) {
        //防止重复添加Headerview
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
            // The count check keeps repeated calls from stacking duplicate headers, and a later
            // call with a different view is ignored. Any other adapter, or no adapter, leaves the
            // list unchanged.
            if (headerAndFooterRecyclerViewAdapter.getHeaderViewsCount() == 0) {
                headerAndFooterRecyclerViewAdapter.addHeaderView(headerView);
            }
        }
    }
}
