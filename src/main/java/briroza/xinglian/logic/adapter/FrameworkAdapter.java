/*
 * Supplies the three tabs of the framework contract pager: all contracts, effective ones, and
 * cancelled or expired ones. The titles array fixes the page count and the tab labels. getItem
 * builds the matching fragment for each index.
 */
package briroza.xinglian.logic.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import briroza.xinglian.framework.base.BasicFragment;
import briroza.xinglian.ui.persion.contract.FContractAllFragment;
import briroza.xinglian.ui.persion.contract.FContractCancelFragment;
import briroza.xinglian.ui.persion.contract.FContractEffectiveFragment;

/**
 * 框架合同
 */

public class FrameworkAdapter extends FragmentPagerAdapter {

    private String[] titles = {"全部","有效","取消/过期"};
    private Context context;
    public FrameworkAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        BasicFragment fragment = null;
        // Index 0 maps to the all list and index 1 to the effective list. Any other index falls
        // through to the cancel/expiry fragment. Each fragment gets the same listContract
        // argument.
        if (position == 0){
            fragment = new FContractAllFragment().newInstance("listContract");
        }else if (position == 1){
            fragment = new FContractEffectiveFragment().newInstance("listContract");
        }else{
            fragment = new FContractCancelFragment().newInstance("listContract");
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
