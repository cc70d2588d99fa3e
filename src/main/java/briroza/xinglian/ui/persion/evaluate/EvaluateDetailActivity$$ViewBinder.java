/*
 * Wires the evaluation detail screen. bind looks up each of the fourteen views by id in the source
 * and stores it in the target's matching field. It also gives the order header a click listener
 * that forwards to the target's onClick. unbind sets every one of those fields back to null.
 */
package briroza.xinglian.ui.persion.evaluate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import briroza.xinglian.R;

public class EvaluateDetailActivity$$ViewBinder<T extends EvaluateDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the field when the layout lacks that id. castView
    // then assigns the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = finder.castView(view, R.id.number, "field 'number'");
    view = finder.findRequiredView(source, R.id.gooda, "field 'gooda'");
    target.gooda = finder.castView(view, R.id.gooda, "field 'gooda'");
    view = finder.findRequiredView(source, R.id.startAddress, "field 'startAddress'");
    target.startAddress = finder.castView(view, R.id.startAddress, "field 'startAddress'");
    view = finder.findRequiredView(source, R.id.endAddress, "field 'endAddress'");
    target.endAddress = finder.castView(view, R.id.endAddress, "field 'endAddress'");
    view = finder.findRequiredView(source, R.id.evaluatestate, "field 'evaluatestate'");
    target.evaluatestate = finder.castView(view, R.id.evaluatestate, "field 'evaluatestate'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.albumlist, "field 'albumlist'");
    target.albumlist = finder.castView(view, R.id.albumlist, "field 'albumlist'");
    // The description names the camel-cased field, not the underscored id, so a failed lookup
    // points at albumTip.
    view = finder.findRequiredView(source, R.id.album_tip, "field 'albumTip'");
    target.albumTip = finder.castView(view, R.id.album_tip, "field 'albumTip'");
    view = finder.findRequiredView(source, R.id.speed, "field 'speed'");
    target.speed = finder.castView(view, R.id.speed, "field 'speed'");
    view = finder.findRequiredView(source, R.id.attitude, "field 'attitude'");
    target.attitude = finder.castView(view, R.id.attitude, "field 'attitude'");
    view = finder.findRequiredView(source, R.id.spirit, "field 'spirit'");
    target.spirit = finder.castView(view, R.id.spirit, "field 'spirit'");
    view = finder.findRequiredView(source, R.id.album_layout, "field 'albumLayout'");
    target.albumLayout = finder.castView(view, R.id.album_layout, "field 'albumLayout'");
    // The description names both the field and the click method, because this one view serves both
    // and a missing id breaks both.
    view = finder.findRequiredView(source, R.id.order_title, "field 'orderTitle' and method 'onClick'");
    target.orderTitle = finder.castView(view, R.id.order_title, "field 'orderTitle'");
    // The debouncing listener ignores repeat clicks until the current one has been handled, so a
    // double tap does not open the order screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
  }

  /**
   * Clearing the fields releases the target's references to its views, and after this the target
   * sees null for each of them.
   */
  @Override public void unbind(T target) {
    target.number = null;
    target.gooda = null;
    target.startAddress = null;
    target.endAddress = null;
    target.evaluatestate = null;
    target.time = null;
    target.remark = null;
    target.albumlist = null;
    target.albumTip = null;
    target.speed = null;
    target.attitude = null;
    target.spirit = null;
    target.albumLayout = null;
    target.orderTitle = null;
  }
}
