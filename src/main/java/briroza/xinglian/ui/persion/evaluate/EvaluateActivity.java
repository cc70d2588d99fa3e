/*
 * Shows the user's evaluations as tabbed pages. initView binds the views, gives the pager an
 * EvaluateTabLayout adapter and links the tab layout to it. Once the tabs exist, it rewrites each
 * tab's layout params so the tabs share the width evenly with fixed side margins. The margin step
 * reaches the tab strip by reflection and runs from a posted Runnable.
 */
package briroza.xinglian.ui.persion.evaluate;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.lang.reflect.Field;

import briroza.xinglian.R;
import briroza.xinglian.framework.base.BasicActivity;
import briroza.xinglian.logic.adapter.EvaluateTabLayout;

/**
 * 我的评价
 */
public class EvaluateActivity extends BasicActivity {


    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.pager)
    ViewPager pager;
    private PagerAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate;
    }


    @Override
    protected void initView() {
        initToolbar("我的评价", true);

        // Must come before the pager and tab layout are used below, because the fields are null
        // until binding.
        ButterKnife.bind(this);

        adapter = new EvaluateTabLayout(getSupportFragmentManager(), this);
        pager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild them.
        pager.setOffscreenPageLimit(3);
        tablayout.setupWithViewPager(pager);

        // Posting runs the margin change after the current pass, once the tab strip holds one view
        // per tab.
        tablayout.post(new Runnable() {
            @Override
            public void run() {
                setTabMargins(tablayout, 30, 30);
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    // Reaches the TabLayout's internal tab strip by reflection to give every tab equal weight and side margins.
    public void setTabMargins(TabLayout tabLayout, int leftDP, int rightDP) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to pixels with the system display metrics. For example, 30dp at density 2.0
        // gives 60px, and the int cast drops any fraction.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDP, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDP, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the width left after the
            // margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

}
