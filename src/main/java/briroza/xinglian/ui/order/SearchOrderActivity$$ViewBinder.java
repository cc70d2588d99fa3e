/*
 * Wires SearchOrderActivity's eight view fields to views found by id in the source, throwing with
 * the quoted description when a required view is missing. The cancel text and the search icon also
 * get debounced click listeners that forward to the activity's onClick, which tells them apart by
 * view id.
 */
package briroza.xinglian.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import briroza.xinglian.R;

public class SearchOrderActivity$$ViewBinder<T extends briroza.xinglian.ui.order.SearchOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onClick'");
    target.cancle = finder.castView(view, R.id.cancle, "field 'cancle'");
    // DebouncingOnClickListener ignores clicks until its re-enable, posted to the main thread, has
    // run, so a quick double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    // The search field gets no listener; its text is read only when a search runs.
    view = finder.findRequiredView(source, R.id.searchName, "field 'searchName'");
    target.searchName = finder.castView(view, R.id.searchName, "field 'searchName'");
    view = finder.findRequiredView(source, R.id.search_img, "field 'searchImg' and method 'onClick'");
    target.searchImg = finder.castView(view, R.id.search_img, "field 'searchImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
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

  /**
   * Clears the fields only; the click listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.cancle = null;
    target.searchName = null;
    target.searchImg = null;
    target.recycleviewImg = null;
    target.recycleviewTv = null;
    target.tipLayout = null;
    target.recyclerviewOrderContent = null;
    target.refreshLayout = null;
  }
}
