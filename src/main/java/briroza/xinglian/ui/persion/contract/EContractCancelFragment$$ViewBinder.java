/*
 * Copies the five views that EContractCancelFragment declares with @Bind from a source into its
 * fields, and clears them again. bind must run before the fragment uses any of those fields.
 * unbind resets each field to null, and the fragment's network callbacks test tipLayout for null
 * to tell that its view is gone.
 */
package briroza.xinglian.ui.persion.contract;

import android.view.View;

import butterknife.ButterKnife;

import briroza.xinglian.R;

public class EContractCancelFragment$$ViewBinder<T extends EContractCancelFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports an error naming the field instead of handing back null, so a layout
    // missing any of these ids stops bind there.
    view = finder.findRequiredView(source, R.id.recycleview_img, "field 'recycleviewImg'");
    target.recycleviewImg = finder.castView(view, R.id.recycleview_img, "field 'recycleviewImg'");
    view = finder.findRequiredView(source, R.id.recycleview_tv, "field 'recycleviewTv'");
    target.recycleviewTv = finder.castView(view, R.id.recycleview_tv, "field 'recycleviewTv'");
    view = finder.findRequiredView(source, R.id.tip_layout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tip_layout, "field 'tipLayout'");
    view = finder.findRequiredView(source, R.id.recyclerview_order_content, "field 'recyclerviewOrderContent'");
    target.recyclerviewOrderContent = finder.castView(view, R.id.recyclerview_order_content, "field 'recyclerviewOrderContent'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override public void unbind(T target) {
    target.recycleviewImg = null;
    target.recycleviewTv = null;
    target.tipLayout = null;
    target.recyclerviewOrderContent = null;
    target.refreshLayout = null;
  }
}
