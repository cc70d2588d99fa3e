/*
 * Connects the views of the transit confirmation layout to a TransitringConfirmFragment's fields
 * and routes taps on the complaint view to its onClick. bind looks each view up by resource id,
 * casts it to the field's declared type and assigns it. unbind sets the same twelve fields back to
 * null, so they hold views only between the two calls.
 */
package briroza.xinglian.ui.order.transiting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import briroza.xinglian.R;

public class TransitringConfirmFragment$$ViewBinder<T extends TransitringConfirmFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from the
    // inflated layout, so every one of these views must exist there.
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.complaint, "field 'complaint' and method 'onClick'");
    target.complaint = finder.castView(view, R.id.complaint, "field 'complaint'");
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so a quick double tap opens the complaint screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pweight, "field 'pweight'");
    target.pweight = finder.castView(view, R.id.pweight, "field 'pweight'");
    view = finder.findRequiredView(source, R.id.rweight, "field 'rweight'");
    target.rweight = finder.castView(view, R.id.rweight, "field 'rweight'");
    view = finder.findRequiredView(source, R.id.less, "field 'less'");
    target.less = finder.castView(view, R.id.less, "field 'less'");
    view = finder.findRequiredView(source, R.id.cnbreaked, "field 'cnbreaked'");
    target.cnbreaked = finder.castView(view, R.id.cnbreaked, "field 'cnbreaked'");
    view = finder.findRequiredView(source, R.id.kgbreaked, "field 'kgbreaked'");
    target.kgbreaked = finder.castView(view, R.id.kgbreaked, "field 'kgbreaked'");
    view = finder.findRequiredView(source, R.id.damp, "field 'damp'");
    target.damp = finder.castView(view, R.id.damp, "field 'damp'");
    view = finder.findRequiredView(source, R.id.dirty, "field 'dirty'");
    target.dirty = finder.castView(view, R.id.dirty, "field 'dirty'");
    view = finder.findRequiredView(source, R.id.album_count, "field 'albumCount'");
    target.albumCount = finder.castView(view, R.id.album_count, "field 'albumCount'");
    view = finder.findRequiredView(source, R.id.albumlist, "field 'albumlist'");
    target.albumlist = finder.castView(view, R.id.albumlist, "field 'albumlist'");
    view = finder.findRequiredView(source, R.id.album_tip, "field 'albumTip'");
    target.albumTip = finder.castView(view, R.id.album_tip, "field 'albumTip'");
  }

  /**
   * Nulling the fields is what lets the fragment's response callback detect, through time == null,
   * that its views are gone.
   */
  @Override public void unbind(T target) {
    target.time = null;
    target.complaint = null;
    target.pweight = null;
    target.rweight = null;
    target.less = null;
    target.cnbreaked = null;
    target.kgbreaked = null;
    target.damp = null;
    target.dirty = null;
    target.albumCount = null;
    target.albumlist = null;
    target.albumTip = null;
  }
}
