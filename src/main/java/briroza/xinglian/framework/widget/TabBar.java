/*
 * Lays out one equal-width text tab per entry of R.array.tab_titles in a horizontal row. A click
 * on a tab goes through setCurrentTab, which marks only that tab as selected so its selected text
 * colour shows. It then reports the index to the single listener. No tab is selected until
 * setCurrentTab is first called.
 */
package briroza.xinglian.framework.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import briroza.xinglian.R;

/**
 * 底部标签栏：每个 R.array.tab_titles 一个标签，选中一个标签时通知监听者
 */
public class TabBar extends LinearLayout {

    public interface OnCurrentTabChangedListener {
        void onCurrentTabChanged(int currentIndex);
    }

    private OnCurrentTabChangedListener listener;

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The selected state is listed first because the first matching state wins; the empty
        // state matches everything and supplies the grey default.
        ColorStateList textColors = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{Color.parseColor("#2F7CF6"), Color.parseColor("#999999")});
        String[] titles = getResources().getStringArray(R.array.tab_titles);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(context);
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(textColors);
            // A final copy of i is captured so each click handler keeps its own index.
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(index);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setOnCurrentTabChangedListener(OnCurrentTabChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 选中第 index 个标签并通知监听者（每次调用都通知，包括再次选中当前标签）
     */
    public void setCurrentTab(int index) {
        // An index outside 0 to count-1 deselects every tab, but the listener is still told that
        // index.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        if (listener != null) {
            listener.onCurrentTabChanged(index);
        }
    }
}
