/*
 * Binds TransitingRuteFragment's list field to the RecyclerView with id list in the given source,
 * and sets it back to null on unbind.
 */
package briroza.xinglian.ui.order.transiting;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import briroza.xinglian.R;

public class TransitingRuteFragment$$ViewBinder<T extends TransitingRuteFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
    }

    @Override
    public void unbind(T target) {
        target.list = null;
    }
}
