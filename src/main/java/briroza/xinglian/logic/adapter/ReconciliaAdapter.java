/*
 * Supplies three fixed reconciliation tabs to a ViewPager, creating a new fragment for each
 * position and marking every page as changed so the pager rebuilds them on refresh.
 */
package briroza.xinglian.logic.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import briroza.xinglian.ui.persion.reconciliation.ReconciliationAllFragment;
import briroza.xinglian.ui.persion.reconciliation.ReconciliationPendFragment;
import briroza.xinglian.ui.persion.reconciliation.ReconciliationProcessFragment;

public class ReconciliaAdapter extends FragmentPagerAdapter {

	private Context context;
	private String[] titles = { "全部", "待对账", "已对账" };

	public ReconciliaAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;

	}

	@Override
	public Fragment getItem(int position) {
		// Position 0 gives the all-records fragment, 1 the pending one, and any other position the
		// processed one; each receives its own position.
		return (position == 0) ? ReconciliationAllFragment.newInstance(position) : (
				position == 1 ?ReconciliationPendFragment.newInstance(position) : ReconciliationProcessFragment.newInstance(position)) ;
		
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}


	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
