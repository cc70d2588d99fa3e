/*
 * Builds the three tabs of the entrust contract screen: position 0 gives EContractAllFragment,
 * position 1 gives EContractEffectiveFragment, and any higher position gives
 * EContractCancelFragment. Every page is made through its newInstance factory with the same
 * "listEntrustContract" argument, so the three pages differ only by fragment class. The page count
 * and titles come from the titles array.
 */
package briroza.xinglian.logic.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import briroza.xinglian.framework.base.BasicFragment;
import briroza.xinglian.ui.persion.contract.EContractAllFragment;
import briroza.xinglian.ui.persion.contract.EContractCancelFragment;
import briroza.xinglian.ui.persion.contract.EContractEffectiveFragment;

public class EntrustAdapter extends FragmentPagerAdapter {

    private Context context;

    private String[] titles = {"全部", "有效", "取消/过期"};

    public EntrustAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;

    }

    @Override
    public Fragment getItem(int position) {
        // Declared as BasicFragment so that all three factory results fit one variable; it is
        // returned as a plain Fragment.
        BasicFragment fragment;
        if (position == 0) {
            new EContractAllFragment();
            fragment = EContractAllFragment.newInstance("listEntrustContract");
        } else if (position == 1) {
            new EContractEffectiveFragment();
            fragment = EContractEffectiveFragment.newInstance("listEntrustContract");
        } else {
            new EContractCancelFragment();
            fragment = EContractCancelFragment.newInstance("listEntrustContract");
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
