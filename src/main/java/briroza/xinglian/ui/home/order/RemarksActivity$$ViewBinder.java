/*
 * Finds remarks_content in the source and assigns it to RemarksActivity.remarksContent, throwing
 * if the layout lacks that id. unbind sets the field back to null.
 */
package briroza.xinglian.ui.home.order;

import android.view.View;

import butterknife.ButterKnife;

import briroza.xinglian.R;

public class RemarksActivity$$ViewBinder<T extends briroza.xinglian.ui.home.order.RemarksActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.remarks_content, "field 'remarksContent'");
    target.remarksContent = finder.castView(view, R.id.remarks_content, "field 'remarksContent'");
  }

  @Override
  public void unbind(T target) {
    target.remarksContent = null;
  }
}
