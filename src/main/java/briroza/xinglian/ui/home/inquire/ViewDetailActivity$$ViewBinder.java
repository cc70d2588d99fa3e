/*
 * Connects ViewDetailActivity's eleven display views to its layout by id. bind looks each one up
 * as required and casts it into the field of the same name, and unbind sets every one of those
 * fields back to null. No click listeners are attached here.
 */
package briroza.xinglian.ui.home.inquire;

import android.view.View;

import butterknife.ButterKnife;

import briroza.xinglian.R;

public class ViewDetailActivity$$ViewBinder<T extends ViewDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes the lookup fail with the quoted field description, so the layout has to
   * define all eleven ids. castView converts each View to the field's declared type: TextView for
   * ten of them and RecyclerView for list.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.transporttype, "field 'transporttype'");
    target.transporttype = finder.castView(view, R.id.transporttype, "field 'transporttype'");
    view = finder.findRequiredView(source, R.id.transportclause, "field 'transportclause'");
    target.transportclause = finder.castView(view, R.id.transportclause, "field 'transportclause'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.tonprice, "field 'tonprice'");
    target.tonprice = finder.castView(view, R.id.tonprice, "field 'tonprice'");
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
    view = finder.findRequiredView(source, R.id.recomand, "field 'recomand'");
    target.recomand = finder.castView(view, R.id.recomand, "field 'recomand'");
    view = finder.findRequiredView(source, R.id.totaldate, "field 'totaldate'");
    target.totaldate = finder.castView(view, R.id.totaldate, "field 'totaldate'");
    view = finder.findRequiredView(source, R.id.include, "field 'include'");
    target.include = finder.castView(view, R.id.include, "field 'include'");
    view = finder.findRequiredView(source, R.id.boxprice, "field 'boxprice'");
    target.boxprice = finder.castView(view, R.id.boxprice, "field 'boxprice'");
    view = finder.findRequiredView(source, R.id.offerExpiryTime, "field 'offerExpiryTime'");
    target.offerExpiryTime = finder.castView(view, R.id.offerExpiryTime, "field 'offerExpiryTime'");
    view = finder.findRequiredView(source, R.id.expiry, "field 'expiry'");
    target.expiry = finder.castView(view, R.id.expiry, "field 'expiry'");
  }

  /**
   * Clears only the references held by the activity; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.transporttype = null;
    target.transportclause = null;
    target.list = null;
    target.tonprice = null;
    target.total = null;
    target.recomand = null;
    target.totaldate = null;
    target.include = null;
    target.boxprice = null;
    target.offerExpiryTime = null;
    target.expiry = null;
  }
}
