/*
 * Feeds a ViewPager with one GlideFragment per image URL, building each page's fragment from the
 * URL at that index; the page count equals the list size.
 */
package briroza.xinglian.logic.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import briroza.xinglian.ui.home.homebase.GlideFragment;

public class BannerPagerAdapter extends FragmentPagerAdapter {
    private List<String> imageUrls;
    @Override
    public Fragment getItem(int position) {
        return GlideFragment.newInstance(imageUrls.get(position));
    }


    @Override
    public int getCount() {
        return imageUrls.size();
    }

    protected BannerPagerAdapter() {
        super(null);
    }
}
