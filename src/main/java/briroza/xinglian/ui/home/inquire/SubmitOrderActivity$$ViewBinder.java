/*
 * Binds SubmitOrderActivity's number text and jump button from the source layout and sends jump
 * clicks to the no-argument onClick; unbind clears both fields.
 */
package briroza.xinglian.ui.home.inquire;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import briroza.xinglian.R;

public class SubmitOrderActivity$$ViewBinder<T extends SubmitOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = finder.castView(view, R.id.number, "field 'number'");
    view = finder.findRequiredView(source, R.id.jump, "field 'jump' and method 'onClick'");
    target.jump = finder.castView(view, R.id.jump, "field 'jump'");
    // Debounced, so a rapid double tap calls onClick once rather than twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.number = null;
    target.jump = null;
  }
}
