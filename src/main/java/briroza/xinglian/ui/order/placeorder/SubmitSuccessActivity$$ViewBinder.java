/*
 * Binds the tip, number and jump views into a SubmitSuccessActivity and routes clicks on the jump
 * button to its onClick method. The unbind method clears the three view fields.
 */
package briroza.xinglian.ui.order.placeorder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import briroza.xinglian.R;

public class SubmitSuccessActivity$$ViewBinder<T extends SubmitSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tip, "field 'tip'");
    target.tip = finder.castView(view, R.id.tip, "field 'tip'");
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = finder.castView(view, R.id.number, "field 'number'");
    // Here the description names both the field and the method, because this one view also gets
    // the click listener.
    view = finder.findRequiredView(source, R.id.jump, "field 'jump' and method 'onClick'");
    target.jump = finder.castView(view, R.id.jump, "field 'jump'");
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  /**
   * The click listener stays attached to the jump view, and only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.tip = null;
    target.number = null;
    target.jump = null;
  }
}
