/*
 * Hosts a tabbed statement list in which the TabLayout mirrors a ViewPager fed by
 * ReconciliaAdapter. Each page selection posts an IntEvent on the default EventBus so the matching
 * list fragment reloads. A ReconciliationUpdateEvent refreshes the adapter and jumps to the third
 * page. After each tab rebuild, setTabIndicatorMargins uses reflection to set every tab's width
 * and side margins.
 */
package briroza.xinglian.ui.persion.reconciliation;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;

import briroza.xinglian.R;
import briroza.xinglian.common.event.IntEvent;
import briroza.xinglian.common.event.ReconciliationUpdateEvent;
import briroza.xinglian.framework.base.BasicActivity;
import briroza.xinglian.logic.adapter.ReconciliaAdapter;

public class ReconciliationListActivity extends BasicActivity {
    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.pager)
    ViewPager pager;
    ReconciliaAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reconciliation;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        initToolbar("对账单", true);
        ButterKnife.bind(this);
        adapter = new ReconciliaAdapter(getSupportFragmentManager(), this);
        pager.setAdapter(adapter);
        // Keeps the three neighbouring pages alive, so switching tabs keeps their fragments and
        // their loaded lists.
        pager.setOffscreenPageLimit(3);
        tablayout.setupWithViewPager(pager);
        // Posted so the margins are applied after this setup finishes, once setupWithViewPager has
        // created the tab views being adjusted.
        tablayout.post(new Runnable() {
            @Override
            public void run() {
                //调整pading
                setTabIndicatorMargins(tablayout, 30, 30);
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
                // Page 1 posts 108, which the pending fragment reloads on, and page 2 posts 109,
                // which the processed fragment reloads on; other positions post nothing.
                switch (position) {
                    case 0:
                        EventBus.getDefault().post(new IntEvent(107));
                        break;
                    case 1:
                        EventBus.getDefault().post(new IntEvent(108));
                        break;
                    case 2:
                        EventBus.getDefault().post(new IntEvent(109));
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
     * Reaches the private mTabStrip LinearLayout declared on tabLayout's runtime class and gives
     * each tab view zero padding, a width of 0 with weight 1 so the tabs split the row equally,
     * and the converted margins. For example, 30 dp at a display density of 2.0 becomes 60 px on
     * each side.
     */
    public void setTabIndicatorMargins(TabLayout tabLayout, int internalDP, int externalDP) {
        Class<?> tablayout = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tablayout.getDeclaredField("mTabStrip");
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
        int i = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, internalDP, Resources.getSystem().getDisplayMetrics());
        int j = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, externalDP, Resources.getSystem().getDisplayMetrics());
        for (int k = 0; k < llTab.getChildCount(); k++) {
            View child = llTab.getChildAt(k);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = i;
            params.rightMargin = j;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the bus stops holding and calling this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The adapter refresh may rebuild the tabs, so the margins are posted again. Switching to page
     * 2 posts IntEvent 109 through onPageSelected only if page 2 was not already selected.
     */
    public void onEventMainThread(ReconciliationUpdateEvent event) {
        adapter.notifyDataSetChanged();
        tablayout.post(new Runnable() {
            @Override
            public void run() {
                setTabIndicatorMargins(tablayout, 30, 30);
            }
        });
        pager.setCurrentItem(2);
    }
}
