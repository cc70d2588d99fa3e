/*
 * Checks how MainActivity ties TabBar taps to the single page in the fragment_switcher container
 * and to the toolbar title. shown() asserts that exactly one added fragment sits in that
 * container, with its view as the container's only child. tap() clicks a tab, lets the main looper
 * run the fragment transaction, and asserts that only that tab is selected. The test also shows
 * that the home page is detached while another tab shows and is the same instance when tab 0 is
 * tapped again.
 */
package briroza.xinglian.ui.root;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.framework.widget.TabBar;
import briroza.xinglian.ui.home.HomeFragment;
import briroza.xinglian.ui.order.OrderFragment;
import briroza.xinglian.ui.persion.PersionFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * TabBar, FragmentSwitcher and FragmentStateArrayPagerAdapter as MainActivity joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTabsTest {

    /**
     * Set by the test before shown() or title() is called, since both read from it.
     */
    private MainActivity main;

    /** The one page shown: the only fragment added to the switcher, its view the switcher's child. */
    private Fragment shown() {
        List<Fragment> added = new ArrayList<>();
        // getFragments can hold null entries, hence the null check. Matching on the container id
        // ignores fragments that live elsewhere.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f != null && f.isAdded() && f.getId() == R.id.fragment_switcher) added.add(f);
        }
        assertEquals(1, added.size());
        ViewGroup switcher = (ViewGroup) main.findViewById(R.id.fragment_switcher);
        assertEquals(1, switcher.getChildCount());
        // Ties the added fragment to what is on screen: its view must be the switcher's child, not
        // just a registered fragment.
        assertSame(switcher, added.get(0).getView().getParent());
        return added.get(0);
    }

    private void tap(TabBar tabs, int index) {
        tabs.getChildAt(index).performClick();
        // The tab switch is committed through the main looper, so idling it lets the new page
        // attach before the checks.
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            assertEquals(i == index, tabs.getChildAt(i).isSelected());
        }
    }

    private String title() {
        return ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString();
    }

    @Test
    public void tappingATabShowsThatPage() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabBar tabs = (TabBar) main.findViewById(R.id.tabbar);
        assertEquals(3, tabs.getChildCount());
        assertTrue(tabs.getChildAt(0).isSelected());
        Fragment home = shown();
        assertTrue(home instanceof HomeFragment);

        tap(tabs, 1);
        assertTrue(shown() instanceof OrderFragment);
        // The old page is removed, not merely hidden, which is why shown() finds only one
        // fragment.
        assertFalse(home.isAdded());
        assertEquals("订单", title());

        tap(tabs, 2);
        assertTrue(shown() instanceof PersionFragment);
        assertEquals("我的", title());

        tap(tabs, 0);
        // assertSame proves the home fragment is reused rather than created anew.
        assertSame(home, shown());
    }
}
