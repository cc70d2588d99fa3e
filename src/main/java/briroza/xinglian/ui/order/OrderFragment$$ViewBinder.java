/*
 * Looks up the tab strip and pager views by id in the given source and stores them in the
 * fragment's fields, throwing with the quoted field name if either is missing; unbind clears both
 * fields.
 */
package briroza.xinglian.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import briroza.xinglian.R;

public class OrderFragment$$ViewBinder<T extends briroza.xinglian.ui.order.OrderFragment> implements ButterKnife.ViewBinder<T> {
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
