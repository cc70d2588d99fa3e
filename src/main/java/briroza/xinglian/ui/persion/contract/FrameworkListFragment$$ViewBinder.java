/*
 * Finds the tab layout and view pager in a FrameworkListFragment's view by id and casts each to
 * its field's type. A missing id fails the lookup instead of leaving a field null, and unbind sets
 * both fields back to null.
 */
package briroza.xinglian.ui.persion.contract;

import android.view.View;

import butterknife.ButterKnife;

import briroza.xinglian.R;

public class FrameworkListFragment$$ViewBinder<T extends briroza.xinglian.ui.persion.contract.FrameworkListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
