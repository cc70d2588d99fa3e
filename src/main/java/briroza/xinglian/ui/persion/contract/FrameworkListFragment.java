/*
 * Hosts a tab strip over a pager whose pages come from FrameworkAdapter, linked so the tabs follow
 * the pages. Whenever a page is selected, it posts a PageEvent on EventBus with one value per
 * index, and FContractEffectiveFragment reloads on 108. After the tabs are laid out, it widens the
 * space around each tab by reaching the strip's inner layout through reflection.
 */
package briroza.xinglian.ui.persion.contract;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;

import briroza.xinglian.R;
import briroza.xinglian.common.event.PageEvent;
import briroza.xinglian.framework.base.BasicFragment;
import briroza.xinglian.logic.adapter.FrameworkAdapter;

/**
 * 合同列表
 */
public class FrameworkListFragment extends BasicFragment {
    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.pager)
    ViewPager pager;
    private PagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_framework, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        initData();
        initListener();
        return rootView;
    }


    @Override
    protected void initView() {
        // The child fragment manager is used because the pages are fragments nested inside this
        // fragment.
        adapter = new FrameworkAdapter(getChildFragmentManager(), getActivity());
        pager.setAdapter(adapter);
        // Keeps three pages on each side of the current one retained, so switching within that
        // range does not recreate those page fragments.
        pager.setOffscreenPageLimit(3);
        tablayout.setupWithViewPager(pager);
        // Posted so it runs once the tab views exist, applying 30dp on both sides of each tab.
        tablayout.post(new Runnable() {
            @Override
            public void run() {
                setTabMargins(tablayout, 30, 30);
            }
        });
    }

    @Override
    protected void initData() {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Indexes 0, 1 and 2 map to 107, 108 and 109, and any other index posts nothing.
                // The listener is added after the pager is set up, so it fires on later
                // selections, not for the page first shown.
                switch (position) {
                    case 0:
                        EventBus.getDefault().post(new PageEvent(107));
                        break;
                    case 1:
                        EventBus.getDefault().post(new PageEvent(108));
                        break;
                    case 2:
                        EventBus.getDefault().post(new PageEvent(109));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initListener() {
    }

    /**
     * 设置tablayout下划线的margin值
     */
    public void setTabMargins(TabLayout tabs, int leftDip, int rightDip) {
        // mTabStrip is TabLayout's private LinearLayout with one child per tab. getDeclaredField
        // searches only the exact runtime class returned by getClass().
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout layout = null;
        try {
            layout = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to pixels with the system display metrics. Example: 30dp at density 2.0
        // gives 60 pixels.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 gives every tab an equal share of the strip, from which the
            // margins are then taken. Clearing the padding leaves only those margins as spacing.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the bound tab and pager fields once the view is gone.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
