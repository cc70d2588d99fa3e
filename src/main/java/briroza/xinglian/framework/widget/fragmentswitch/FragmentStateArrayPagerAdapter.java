/*
 * Pages through a list of Fragment instances. addAll appends to the list and notifies observers,
 * getItem returns the stored instance for a position, and getCount is the list size.
 */
package briroza.xinglian.framework.widget.fragmentswitch;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 由一组 Fragment 实例构成的 FragmentStatePagerAdapter；getItem 返回所存的实例
 */
public class FragmentStateArrayPagerAdapter<T extends Fragment> extends FragmentStatePagerAdapter {

    private final List<T> items = new ArrayList<>();

    public FragmentStateArrayPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 追加并刷新
     */
    public void addAll(Collection<? extends T> fragments) {
        // Appending keeps earlier pages at their positions; notifyDataSetChanged lets an observer
        // such as FragmentSwitcher react.
        items.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
