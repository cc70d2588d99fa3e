/*
 * Feeds a four-tab order pager: the titles array supplies both the tab labels and the page count,
 * and getItem builds a new order fragment for each position.
 */
package briroza.xinglian.logic.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import briroza.xinglian.ui.order.AllofOrderFragment;
import briroza.xinglian.ui.order.CompletedFragment;
import briroza.xinglian.ui.order.DeliverOrderFragment;
import briroza.xinglian.ui.order.TransitingFragment;

public class TabLayoutAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private String[] titles = {"全部", "待下单", "运输中", "已完成"};
    FragmentManager fragmentManager;

    public TabLayoutAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public Fragment getItem(int info) {
        // Position 0 gives AllofOrderFragment, 1 DeliverOrderFragment, 2 TransitingFragment; any
        // other index falls through to CompletedFragment. A new instance is returned on every
        // call.
        return (info == 0) ? new AllofOrderFragment() : ((info == 1) ? new DeliverOrderFragment() : ((info == 2) ? new TransitingFragment() : new CompletedFragment()));

    }

    @Override
    public int getCount() {
        return titles.length;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes titles directly, so position must lie within 0 to 3.
        return titles[position];
    }
}
