/*
 * Connects DeliveryBoxActivity's four annotated fields to the views in its layout, and sends taps
 * on the box-type row to the activity's onClick. ButterKnife.bind(this) in the activity finds this
 * binder by its class name and calls bind. unbind clears the same four fields.
 */
package briroza.xinglian.ui.home.inquire;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import briroza.xinglian.R;

public class DeliveryBoxActivity$$ViewBinder<T extends briroza.xinglian.ui.home.inquire.DeliveryBoxActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the inflated layout, and its message names the
    // field that could not be bound.
    view = finder.findRequiredView(source, R.id.boxtypes, "field 'boxtypes'");
    target.boxtypes = finder.castView(view, R.id.boxtypes, "field 'boxtypes'");
    view = finder.findRequiredView(source, R.id.boxtypec, "field 'boxtypec' and method 'onClick'");
    target.boxtypec = finder.castView(view, R.id.boxtypec, "field 'boxtypec'");
    // The debouncing listener drops a rapid repeat tap, so the picker is not asked to show twice
    // from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.boxtonnages, "field 'boxtonnages'");
    target.boxtonnages = finder.castView(view, R.id.boxtonnages, "field 'boxtonnages'");
    view = finder.findRequiredView(source, R.id.boxtonvalues, "field 'boxtonvalues'");
    target.boxtonvalues = finder.castView(view, R.id.boxtonvalues, "field 'boxtonvalues'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be released with the activity.
    target.boxtypes = null;
    target.boxtypec = null;
    target.boxtonnages = null;
    target.boxtonvalues = null;
  }
}
