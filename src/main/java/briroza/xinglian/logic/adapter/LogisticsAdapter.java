/*
 * Supplies the four tabs of the cargo tracking pager, labelled info, route, tracking and sign-off.
 * getItem builds each page fragment on demand from the order number, and the first page also
 * receives the order type. The titles array sets the page count, so it must stay in step with the
 * switch cases.
 */
package briroza.xinglian.logic.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import briroza.xinglian.framework.base.BasicFragment;
import briroza.xinglian.ui.order.transiting.TransitingOrderFragment;
import briroza.xinglian.ui.order.transiting.TransitingRuteFragment;
import briroza.xinglian.ui.order.transiting.TransitingTrackFragment;
import briroza.xinglian.ui.order.transiting.TransitringConfirmFragment;

/**
 * 货物跟踪
 */

public class LogisticsAdapter extends FragmentPagerAdapter {

    private String[] titles = {"信息","路线","跟踪","签收"};
    private Context context;
    private String orderNo;
    private String orderType;


    public LogisticsAdapter(FragmentManager fm, Context context, String orderNo,String orderType) {
        super(fm);
        this.context = context;
        this.orderNo = orderNo;
        this.orderType = orderType;
    }

    @Override
    public Fragment getItem(int position) {

        BasicFragment fragment = null;
        // The cases cover indices 0 to 3, one per title. Adding a title without a matching case
        // leaves fragment null for that index.
        switch (position){
            case 0:
                // Only the info page needs orderType as well as orderNo.
                fragment = TransitingOrderFragment.newInstance(orderType,orderNo);
                break;
            case 1:
                fragment = TransitingRuteFragment.newInstance(orderNo);
                break;
            case 2:
                fragment = TransitingTrackFragment.newInstance(orderNo);
                break;
            case 3:
                fragment = TransitringConfirmFragment.newInstance(orderNo);
                break;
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
