/*
 * Binds EntrustListFragment's tablayout and pager fields from a source by id and sets both back to
 * null on unbind. bind must run before initView uses them.
 */
package briroza.xinglian.ui.persion.contract;

import android.view.View;

import butterknife.ButterKnife;

import briroza.xinglian.R;

public class EntrustListFragment$$ViewBinder<T extends EntrustListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
  }

  @Override public void unbind(T target) {
    target.tablayout = null;
    target.pager = null;
  }
}
