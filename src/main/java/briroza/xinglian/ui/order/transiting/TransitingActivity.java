/*
 * Hosts an order's transit screens as tabs. initView reads the order id, business number, state
 * and a track flag from the launching intent, titles the toolbar with the business number, and
 * gives a LogisticsAdapter to a ViewPager linked to a TabLayout. A posted task then spreads the
 * tabs evenly with fixed side margins by reflecting into the tab layout. initListener runs after
 * initView and relies on the pager set up there to jump to the track page. Every destroy posts an
 * OrderRefreshEvent on the default EventBus.
 */
package briroza.xinglian.ui.order.transiting;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;

import briroza.xinglian.R;
import briroza.xinglian.common.event.OrderRefreshEvent;
import briroza.xinglian.framework.base.BasicActivity;
import briroza.xinglian.logic.adapter.LogisticsAdapter;

public class TransitingActivity extends BasicActivity {

    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.pager)
    ViewPager pager;

    private LogisticsAdapter adapter;
    private String orderId;
    private String bizNo;
    private String overstate;
    private boolean showTrack;


    @Override
    public int getLayoutId() {
        return R.layout.activity_transiting;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // getExtras() is dereferenced directly, so the intent must carry extras; an absent string
        // key yields null and an absent "track" key yields false.
        orderId = getIntent().getExtras().getString("orderId");
        bizNo = getIntent().getExtras().getString("bizno");
        overstate = getIntent().getExtras().getString("Overstate");
        showTrack = getIntent().getExtras().getBoolean("track");
        initToolbar("订单号:" + bizNo, true);
        adapter = new LogisticsAdapter(getSupportFragmentManager(), this, orderId, overstate);
        pager.setAdapter(adapter);
        // Pages up to three positions away from the current one stay created while swiping, so
        // switching tabs does not rebuild their fragments.
        pager.setOffscreenPageLimit(3);
        tablayout.setupWithViewPager(pager);
        // Posted so the margin change runs after initialisation finishes, once the tab strip has
        // its child tab views.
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
        if (showTrack) {
            // Index 2 is the adapter's third page; launching with "track" set opens straight on
            // it.
            pager.setCurrentItem(2);
        }
    }

    /**
     * Reads the private "mTabStrip" field declared on the TabLayout's runtime class to get the
     * strip that holds the tabs. It then gives every tab width 0 and weight 1, so tabs share the
     * width equally, removes their padding and sets the given dip margins on both sides. If that
     * class does not declare the field, the stack trace is printed and the tabs keep their layout.
     */
    public void setTabMargins(TabLayout tabLayout, int leftDip, int rightDip) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // applyDimension multiplies the dip value by the system display density and the cast
        // truncates; for example, 30 dip at density 1.5 gives 45 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is cleared so that the margins alone set the gap between tabs.
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This also runs when the activity is recreated, for example on rotation, because a
        // recreate destroys the old instance first.
        EventBus.getDefault().post(new OrderRefreshEvent(1000));
    }
}
