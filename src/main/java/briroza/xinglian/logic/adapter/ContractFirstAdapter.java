/*
 * Supplies two tab pages for the contract screen: a FrameworkListFragment at position 0 and an
 * EntrustListFragment at every other position. The page count and the tab titles both come from
 * the titles array.
 */
package briroza.xinglian.logic.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import briroza.xinglian.ui.persion.contract.EntrustListFragment;
import briroza.xinglian.ui.persion.contract.FrameworkListFragment;

public class ContractFirstAdapter extends FragmentPagerAdapter {

    private Context context;

    private String[] titles = {"框架合同", "委托合同"};

    public ContractFirstAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;

    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet, so
        // each page is created once and then kept by the manager.
        if (position == 0) {
            fragment = new FrameworkListFragment();
        } else {
            fragment = new EntrustListFragment();
        }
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
