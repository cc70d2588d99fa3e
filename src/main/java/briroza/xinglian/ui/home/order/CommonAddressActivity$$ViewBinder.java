/*
 * Binds five CommonAddressActivity fields to views looked up by resource id in the given source,
 * and clears them on unbind. Each findRequiredView call throws, naming the quoted field, if the id
 * is missing from the layout. This means all five views must exist in activity_commonaddress.
 */
package briroza.xinglian.ui.home.order;

import android.view.View;

import butterknife.ButterKnife;

import briroza.xinglian.R;

public class CommonAddressActivity$$ViewBinder<T extends briroza.xinglian.ui.home.order.CommonAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comadd_list, "field 'comaddList'");
    // castView converts the found view to the field's declared type, which here is RecyclerView.
    target.comaddList = finder.castView(view, R.id.comadd_list, "field 'comaddList'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recycleview_img, "field 'recycleviewImg'");
    target.recycleviewImg = finder.castView(view, R.id.recycleview_img, "field 'recycleviewImg'");
    view = finder.findRequiredView(source, R.id.recycleview_tv, "field 'recycleviewTv'");
    target.recycleviewTv = finder.castView(view, R.id.recycleview_tv, "field 'recycleviewTv'");
    view = finder.findRequiredView(source, R.id.tip_layout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tip_layout, "field 'tipLayout'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the fields are null, so the activity must not touch these views again.
    target.comaddList = null;
    target.refreshLayout = null;
    target.recycleviewImg = null;
    target.recycleviewTv = null;
    target.tipLayout = null;
  }
}
