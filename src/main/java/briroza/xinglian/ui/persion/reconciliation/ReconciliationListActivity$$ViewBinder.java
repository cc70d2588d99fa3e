/*
 * Copies two views from the activity layout into the statement list activity. bind looks up the
 * tab strip and the pager by ID, fails with the quoted field description if either ID is absent,
 * and casts each view to its field's type. unbind sets both fields back to null.
 */
package briroza.xinglian.ui.persion.reconciliation;

import android.view.View;

import butterknife.ButterKnife;

import briroza.xinglian.R;

public class ReconciliationListActivity$$ViewBinder<T extends briroza.xinglian.ui.persion.reconciliation.ReconciliationListActivity>
        implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source
    ) {
        View view;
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
