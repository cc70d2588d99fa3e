/*
 * Binds TransitingActivity's tablayout and pager fields to the views with the same ids in the
 * given source, and sets both back to null on unbind so the activity keeps no view references
 * afterwards.
 */
package briroza.xinglian.ui.order.transiting;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import briroza.xinglian.R;

public class TransitingActivity$$ViewBinder<T extends briroza.xinglian.ui.order.transiting.TransitingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {

        View view;
        // findRequiredView throws if the id is not in the inflated layout, so a layout without
        // either view fails here rather than leaving a null field.
        view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
        target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
        view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    }

    @Override
    public void unbind(T target) {
        target.tablayout = null;
        target.pager = null;
    }
}
