/*
 * Connects the message list screen's views to a MessageListActivity. bind looks up each view by id
 * in the source, casts it into the matching field on the target, and gives the system and order
 * rows click listeners that both forward to the target's onClick. unbind clears the same four
 * fields so the activity stops holding its views. The target's fields are null until bind has run,
 * and again after unbind.
 */
package briroza.xinglian.ui.persion.message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import briroza.xinglian.R;

public class MessageListActivity$$ViewBinder<T extends MessageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error ButterKnife raises when the layout has
    // no view with this id.
    view = finder.findRequiredView(source, R.id.system_count, "field 'systemCount'");
    target.systemCount = finder.castView(view, R.id.system_count, "field 'systemCount'");
    view = finder.findRequiredView(source, R.id.system_layout, "field 'systemLayout' and method 'onClick'");
    target.systemLayout = finder.castView(view, R.id.system_layout, "field 'systemLayout'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a fast double
    // tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.order_count, "field 'orderCount'");
    target.orderCount = finder.castView(view, R.id.order_count, "field 'orderCount'");
    view = finder.findRequiredView(source, R.id.order_layout, "field 'orderLayout' and method 'onClick'");
    target.orderLayout = finder.castView(view, R.id.order_layout, "field 'orderLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * After this runs, the callback in MessageListActivity sees null fields and skips updating the
   * badges.
   */
  @Override public void unbind(T target) {
    target.systemCount = null;
    target.systemLayout = null;
    target.orderCount = null;
    target.orderLayout = null;
  }
}
