/*
 * Checks that HeaderAndFooterRecyclerViewAdapter puts a header ahead of an inner adapter's rows
 * and shifts the inner adapter's positions past it. Rows is a three-string inner adapter, and the
 * header is added through RecyclerViewUtils.addHeaderViewIfNeeded. A second call adds nothing,
 * which leaves one header and 4 items. The list is measured and laid out by hand, then inner
 * inserts and removes are observed on the wrapper and the laid-out children are checked again.
 */
package briroza.xinglian.utils;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HeaderAndFooterRecyclerViewAdapterTest {

    /**
     * Inner adapter: each row is a TextView showing the string at its position. items is changed
     * directly, followed by the matching notify call.
     */
    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<String> items = new ArrayList<>(Arrays.asList("a", "b", "c"));

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The empty body exists because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
        }
    }

    private static String text(RecyclerView list, int child) {
        return ((TextView) list.getChildAt(child)).getText().toString();
    }

    /**
     * Measures exactly 480 by 1000 and lays out at that size, so the RecyclerView creates its
     * children without waiting for a real frame.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1000);
    }

    @Test
    public void headerComesFirstAndRowsShiftBehindIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Rows rows = new Rows();
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(rows);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // With no animator, removed rows leave at once, so the child count matches the data right
        // after layout.
        list.setItemAnimator(null);
        list.setAdapter(adapter);
        TextView header = new TextView(activity);
        header.setText("H");
        RecyclerViewUtils.addHeaderViewIfNeeded(list, header);
        // The list already has a header, so this call adds nothing, as the count of 1 below shows.
        RecyclerViewUtils.addHeaderViewIfNeeded(list, new TextView(activity));
        activity.setContentView(list);

        assertEquals(1, adapter.getHeaderViewsCount());
        // 3 rows plus 1 header give 4 items. Child 0 is the header and the rows start at 1.
        assertEquals(4, adapter.getItemCount());
        layout(list);
        assertEquals("H", text(list, 0));
        assertEquals("a", text(list, 1));
        assertEquals("c", text(list, 3));

        // the inner adapter's notifications arrive shifted by the header
        final List<String> seen = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                seen.add("+" + start);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                seen.add("-" + start);
            }
        });
        rows.items.add(1, "x");
        rows.notifyItemInserted(1);
        rows.items.remove(0);
        rows.notifyItemRemoved(0);
        // An insert at inner position 1 arrives as 2, and a removal at inner 0 arrives as 1, each
        // shifted by the one header.
        assertEquals(Arrays.asList("+2", "-1"), seen);
        layout(list);
        // a,x,b,c minus "a" leaves x,b,c, and with the header that is 4 children: H, x, b, c.
        assertEquals(4, list.getChildCount());
        assertEquals("H", text(list, 0));
        assertEquals("x", text(list, 1));
        assertEquals("c", text(list, 3));
    }
}
