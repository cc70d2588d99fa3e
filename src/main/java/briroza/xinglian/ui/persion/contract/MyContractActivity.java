/*
 * Shows a titled toolbar over tabs linked to a pager of ContractFirstAdapter pages, using the
 * layout that getLayoutId returns. initView binds the views, attaches the adapter and keeps three
 * off-screen pages on each side. After layout, it widens the space around each tab by reaching
 * TabLayout's private tab strip through reflection, as FrameworkListFragment does but with 60dp
 * per side.
 */
package briroza.xinglian.ui.persion.contract;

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
import briroza.xinglian.logic.adapter.ContractFirstAdapter;

/**
 * 我的合同
 */
public class MyContractActivity extends BasicActivity {
    private PagerAdapter adapter;
    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.pager)
    ViewPager pager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract;
    }

    @Override
    protected void initView() {
        initToolbar("我的合同", true);
        // tablayout and pager are null until this call, which looks them up in the activity's
        // content view, so that view must already be set.
        ButterKnife.bind(this);
        adapter = new ContractFirstAdapter(getSupportFragmentManager(), this);
        pager.setAdapter(adapter);
        pager.setOffscreenPageLimit(3);
        tablayout.setupWithViewPager(pager);
        //调整tablayout分割线
        tablayout.post(new Runnable() {
            @Override
            public void run() {
                setTabMargins(tablayout, 60, 60);
            }
        });
    }

    /**
     * 设置tablayout下划线的margin值
     */
    public void setTabMargins(TabLayout tabs, int leftDip, int rightDip) {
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

        // Example: 60dp per side at density 3.0 becomes 180 pixels. The system metrics are used,
        // not the activity's own resources.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 splits the strip evenly among the tabs, and each tab's
            // margins come out of its share.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
