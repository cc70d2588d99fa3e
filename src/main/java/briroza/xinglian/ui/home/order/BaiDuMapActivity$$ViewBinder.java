/*
 * Attaches the views of a BaiDuMapActivity to its fields and connects its two click handlers. bind
 * looks up each view by id in source, casts it to the field's declared type and stores it on the
 * target. The back and submit views also get a listener that forwards to target.onClick, which
 * tells them apart by view id. unbind clears the same eight fields, so the activity holds no views
 * after unbinding.
 */
package briroza.xinglian.ui.home.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import briroza.xinglian.R;

public class BaiDuMapActivity$$ViewBinder<T extends BaiDuMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is absent from source, and the
    // description string names the field and method in that error, so a layout without this id
    // stops binding here.
    view = finder.findRequiredView(source, R.id.order_back, "field 'orderBack' and method 'onClick'");
    target.orderBack = finder.castView(view, R.id.order_back, "field 'orderBack'");
    // A DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on back or
    // submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
    view = finder.findRequiredView(source, R.id.address_message, "field 'addressMessage'");
    target.addressMessage = finder.castView(view, R.id.address_message, "field 'addressMessage'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_search, "field 'lvSearch'");
    target.lvSearch = finder.castView(view, R.id.lv_search, "field 'lvSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
  }

  /**
   * Nulls exactly the fields set in bind; any view field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.orderBack = null;
    target.title = null;
    target.bmapView = null;
    target.addressMessage = null;
    target.address = null;
    target.submit = null;
    target.lvSearch = null;
    target.llSearch = null;
  }
}
