/*
 * Connects the address screen's list, refresh layout and empty/error tip views to the activity's
 * fields. Every lookup is required, so a layout missing one of these five ids fails at bind time,
 * and no click handlers are attached here.
 */
package briroza.xinglian.ui.persion.address;

import android.view.View;

import butterknife.ButterKnife;

import briroza.xinglian.R;

public class UserAddressActivity$$ViewBinder<T extends briroza.xinglian.ui.persion.address.UserAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.useraddress_list, "field 'useraddressList'");
    target.useraddressList = finder.castView(view, R.id.useraddress_list, "field 'useraddressList'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recycleview_img, "field 'recycleviewImg'");
    target.recycleviewImg = finder.castView(view, R.id.recycleview_img, "field 'recycleviewImg'");
    view = finder.findRequiredView(source, R.id.recycleview_tv, "field 'recycleviewTv'");
    target.recycleviewTv = finder.castView(view, R.id.recycleview_tv, "field 'recycleviewTv'");
    view = finder.findRequiredView(source, R.id.tip_layout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tip_layout, "field 'tipLayout'");
  }

  /**
   * Clears all five bound fields so the activity stops referring to the views.
   */
  @Override
  public void unbind(T target) {
    target.useraddressList = null;
    target.refreshLayout = null;
    target.recycleviewImg = null;
    target.recycleviewTv = null;
    target.tipLayout = null;
  }
}
