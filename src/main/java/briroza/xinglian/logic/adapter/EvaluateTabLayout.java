/*
 * Acts as a pager adapter with four evaluation tabs, each an EvaluateFragment built with its tab
 * index, 0 to 3, as the argument. The titles array sets both the page count and the tab labels.
 */
package briroza.xinglian.logic.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import briroza.xinglian.ui.persion.evaluate.EvaluateFragment;

public class EvaluateTabLayout extends FragmentStatePagerAdapter {
    private Context context;
    private String[] titles = {"全部", "好评", "中评", "差评"};
    FragmentManager fragmentManager;

    public EvaluateTabLayout(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        new EvaluateFragment();
        // As a FragmentStatePagerAdapter, it destroys pages far from the current one and saves
        // their state, so this may be called again for the same position.
        fragment = EvaluateFragment.newInstance(position);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
