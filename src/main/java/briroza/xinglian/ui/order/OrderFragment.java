/*
 * Shows orders on a tab strip linked to a view pager whose pages come from TabLayoutAdapter, and
 * keeps that pager in step with the event bus. Each page selection is announced as an
 * OrderPageSelectedEvent. Incoming SelectOrderPageEvent and OrderSubmitJumpEvent move the pager,
 * and the latter also posts an OrderRefreshEvent. MainActivity.pendingTabIndex lets another screen
 * request a tab before this view exists; that request is used once the pager state has been
 * restored. Event registration and view binding open in onCreateView and close in onDestroyView,
 * so both last only as long as the view.
 */
package briroza.xinglian.ui.order;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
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
import briroza.xinglian.common.event.OrderPageSelectedEvent;
import briroza.xinglian.common.event.OrderRefreshEvent;
import briroza.xinglian.common.event.OrderSubmitJumpEvent;
import briroza.xinglian.common.event.SelectOrderPageEvent;
import briroza.xinglian.framework.base.BasicFragment;
import briroza.xinglian.logic.adapter.TabLayoutAdapter;
import briroza.xinglian.ui.root.MainActivity;

/**
 * 描述: 订单界面
 */
public class OrderFragment extends BasicFragment {

    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.pager)
    ViewPager pager;

    private TabLayoutAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order, container, false);
        //注册事件
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // After the pager's saved page is restored, which would otherwise undo the pending page.
        initListener();
    }

    @Override
    protected void initView() {
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        adapter = new TabLayoutAdapter(getChildFragmentManager(), getActivity());
        pager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tabs does not rebuild their fragments.
        pager.setOffscreenPageLimit(3);
        tablayout.setupWithViewPager(pager);
        // Deferred to the tab strip's message queue so the reflection below runs after view
        // creation has returned and the tabs made by setupWithViewPager are in place.
        tablayout.post(new Runnable() {
            @Override
            public void run() {
                setTabPadding(tablayout, 20, 20);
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
                // Maps page position to a code offset by 100, e.g. position 2 posts 102; any other
                // position posts nothing.
                switch (position) {
                    case 0:
                        EventBus.getDefault().post(new OrderPageSelectedEvent(100));
                        break;
                    case 1:
                        EventBus.getDefault().post(new OrderPageSelectedEvent(101));
                        break;
                    case 2:
                        EventBus.getDefault().post(new OrderPageSelectedEvent(102));
                        break;
                    case 3:
                        EventBus.getDefault().post(new OrderPageSelectedEvent(103));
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
        // -1 means no pending request; resetting it after use makes the request apply once, so a
        // later restore does not jump again.
        if (MainActivity.pendingTabIndex != -1) {
            pager.setCurrentItem(MainActivity.pendingTabIndex);
            MainActivity.pendingTabIndex = -1;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        //解绑事件
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置tab下的下划线 宽度
     *
     * @param tabs   TabLayout
     * @param left   dp
     * @param right  dp
     */
    public void setTabPadding(TabLayout tabs, int left, int right) {
        // Reads the tab layout's private mTabStrip field by reflection; if the field cannot be
        // found or read, the method returns without changing anything.
        Class tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        if (tabStrip == null) {
            return;
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        if (llTab == null) {
            return;
        }
        // Converts dp to pixels with the system display metrics, e.g. 20 dp at density 2.0 gives
        // 40 px; the cast drops any fraction.
        int left_dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, left, Resources.getSystem().getDisplayMetrics());
        int right_dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, right, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 gives every tab an equal share of the strip, and the
            // margins then take left plus right pixels off each tab's width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left_dp;
            params.rightMargin = right_dp;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * After an order is submitted, posts a refresh with code 1000 and returns to the first page.
     */
    public void onEventMainThread(OrderSubmitJumpEvent event) {
        EventBus.getDefault().post(new OrderRefreshEvent(1000));
        pager.setCurrentItem(0);
    }

    /**
     * The event value is used directly as the page index.
     */
    public void onEventMainThread(SelectOrderPageEvent event) {
        pager.setCurrentItem(event.getValue());
    }
}
