/*
 * Binds TransitingTrackFragment's list and refreshLayout fields to the views with those ids in the
 * given source, and sets both back to null on unbind.
 */
package briroza.xinglian.ui.order.transiting;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import briroza.xinglian.R;

public class TransitingTrackFragment$$ViewBinder<T extends TransitingTrackFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
        // After unbind this field is null, which the fragment's success callback checks for.
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.list = null;
        target.refreshLayout = null;
    }
}
