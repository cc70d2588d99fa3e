/*
 * Shows one page of a PagerAdapter at a time inside this layout and makes the adapter's
 * startUpdate, instantiateItem, setPrimaryItem, destroyItem and finishUpdate calls itself.
 * currentItem and currentPosition track the single live page and are cleared together, to null and
 * -1. A registered observer re-checks the page whenever the adapter reports a change.
 */
package briroza.xinglian.framework.widget.fragmentswitch;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 一次只显示 PagerAdapter 的一页（不可滑动，不保留其他页）；切换时销毁上一页。
 * 适配器以本 View 为容器，所以本 View 须有 id。
 */
public class FragmentSwitcher extends FrameLayout {

    private PagerAdapter adapter;
    private Object currentItem;
    /**
     * -1 means no page is shown; it also lets setCurrentItem accept position 0 the first time.
     */
    private int currentPosition = -1;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };

    public FragmentSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        // The old page is destroyed while this.adapter still refers to the old adapter, because
        // destroyCurrent calls through that field.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
            destroyCurrent();
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            dataSetChanged();
        }
    }

    public void setCurrentItem(int position) {
        // A call for the position already shown is ignored, so repeating a position does not
        // rebuild its page.
        if (adapter == null || position == currentPosition || position < 0 || position >= adapter.getCount()) {
            return;
        }
        // Removal and creation happen between startUpdate and finishUpdate; with a fragment
        // adapter, finishUpdate is where the queued fragment changes are committed.
        adapter.startUpdate(this);
        if (currentItem != null) {
            adapter.destroyItem(this, currentPosition, currentItem);
        }
        currentItem = adapter.instantiateItem(this, position);
        currentPosition = position;
        adapter.setPrimaryItem(this, position, currentItem);
        adapter.finishUpdate(this);
    }

    /**
     * 适配器内容变化：尚未显示时显示第一页；当前页已不存在时改显示仍存在的一页
     */
    private void dataSetChanged() {
        int count = adapter.getCount();
        if (currentItem == null) {
            if (count > 0) {
                setCurrentItem(0);
            }
        } else if (currentPosition >= count || adapter.getItemPosition(currentItem) == PagerAdapter.POSITION_NONE) {
            // With page 3 shown and count now 2, page 1 is shown. With count 0 the position is -1
            // and nothing is shown. destroyCurrent resets currentPosition, so the same position
            // can be opened again.
            int position = Math.min(currentPosition, count - 1);
            destroyCurrent();
            setCurrentItem(position);
        }
    }

    private void destroyCurrent() {
        if (currentItem != null) {
            adapter.startUpdate(this);
            adapter.destroyItem(this, currentPosition, currentItem);
            adapter.finishUpdate(this);
            currentItem = null;
            currentPosition = -1;
        }
    }
}
