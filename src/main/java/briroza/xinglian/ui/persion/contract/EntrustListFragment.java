/*
 * Hosts a tabbed pager of contract lists: a ViewPager filled by EntrustAdapter, with a TabLayout
 * linked to it whose tabs are spaced out afterwards. Selecting page 0, 1 or 2 posts
 * TabSelectedEvent 104, 105 or 106 on EventBus. The list fragments in the pager use these events
 * to reload from page 1. This fragment only posts and never registers with EventBus itself.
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
import briroza.xinglian.common.event.TabSelectedEvent;
import briroza.xinglian.framework.base.BasicFragment;
import briroza.xinglian.logic.adapter.EntrustAdapter;

/**
 * desc:  e合约列表
 */
public class EntrustListFragment extends BasicFragment {


    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.pager)
    ViewPager pager;
    //适配器
    private PagerAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_entrust, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        initData();
        initListener();
        return rootView;
    }


    @Override
    protected void initView() {
        adapter = new EntrustAdapter(getChildFragmentManager(),getActivity());
        pager.setAdapter(adapter);
        // Keeping up to three pages on each side of the current one keeps those fragments' views
        // alive, and with them their EventBus registrations, so they still receive the reload
        // events.
        pager.setOffscreenPageLimit(3);
        tablayout.setupWithViewPager(pager);

        // post defers the call to a later main-thread pass, after setupWithViewPager has filled
        // the tab strip with tab views.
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
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only a page change reaches this listener, and positions above 2 post nothing;
                // the first page shown loads through its own onCreateView instead.
                switch (position) {
                    case 0:
                        EventBus.getDefault().post(new TabSelectedEvent(104));//刷新bus
                      break;
                    case 1:
                        EventBus.getDefault().post(new TabSelectedEvent(105));
                        break;
                    case 2:
                        EventBus.getDefault().post(new TabSelectedEvent(106));
                        break;
                }
               
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    protected void initListener() {

    }


    /**
     * 自定义TabLayout距离
     */
    public void setTabMargins(TabLayout tabs, int beforeDp, int afterDp) {

        // Reaches TabLayout's private mTabStrip field by reflection, so this depends on that field
        // name in the support library in use; the strip is the LinearLayout that holds the tab
        // views.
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
        // Converts dp to pixels with the system display metrics; for example, 30dp at density 2.0
        // gives 60px on each side.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, beforeDp, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, afterDp, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip's width after the
            // margins, replacing the tab's own layout params.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;

            child.setLayoutParams(params);
            child.invalidate();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the views are unbound here; there is no EventBus registration to undo because this
        // fragment only posts.
        ButterKnife.unbind(this);
    }


}
