/*
 * Binds the views of the order-rating screen to the activity's fields and routes their clicks back
 * to the activity. bind looks up each id under source, so it must run after the layout is set. The
 * album icon and the three satisfaction labels get click listeners that all forward to the
 * activity's single onClick, which tells them apart by view id. unbind nulls every field that bind
 * assigned, so the activity keeps no views after teardown.
 */
package briroza.xinglian.ui.order.completed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import briroza.xinglian.R;

/**
 * Generic over subclasses of CompleteCommentActivity so one binder serves them all; the activity's
 * bound fields have no access modifier, which lets this class in the same package assign them
 * directly.
 */
public class CompleteCommentActivity$$ViewBinder<T extends CompleteCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each pair of lines finds the view, failing
    // with the quoted description if the id is absent, then casts it to the field's type.
    View view;
    view = finder.findRequiredView(source, R.id.complaint, "field 'complaint'");
    target.complaint = finder.castView(view, R.id.complaint, "field 'complaint'");
    view = finder.findRequiredView(source, R.id.album, "field 'album' and method 'onClick'");
    target.album = finder.castView(view, R.id.album, "field 'album'");
    // DebouncingOnClickListener drops a second click that arrives before the first one is handled,
    // so a quick double tap opens one action sheet, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.album_count, "field 'albumCount'");
    target.albumCount = finder.castView(view, R.id.album_count, "field 'albumCount'");
    view = finder.findRequiredView(source, R.id.albumlist, "field 'albumlist'");
    target.albumlist = finder.castView(view, R.id.albumlist, "field 'albumlist'");
    view = finder.findRequiredView(source, R.id.album_tip, "field 'albumTip'");
    target.albumTip = finder.castView(view, R.id.album_tip, "field 'albumTip'");
    view = finder.findRequiredView(source, R.id.high, "field 'high' and method 'onClick'");
    target.high = finder.castView(view, R.id.high, "field 'high'");
    // high, mid and poor all call the same onClick; the switch there decides which one becomes the
    // chosen level.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mid, "field 'mid' and method 'onClick'");
    target.mid = finder.castView(view, R.id.mid, "field 'mid'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.poor, "field 'poor' and method 'onClick'");
    target.poor = finder.castView(view, R.id.poor, "field 'poor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three rating bars get no listener here; the activity attaches its own change listeners
    // in initData.
    view = finder.findRequiredView(source, R.id.speed, "field 'speed'");
    target.speed = finder.castView(view, R.id.speed, "field 'speed'");
    view = finder.findRequiredView(source, R.id.attitude, "field 'attitude'");
    target.attitude = finder.castView(view, R.id.attitude, "field 'attitude'");
    view = finder.findRequiredView(source, R.id.spirit, "field 'spirit'");
    target.spirit = finder.castView(view, R.id.spirit, "field 'spirit'");
  }

  @Override
  public void unbind(T target) {
    // Cleared in the same set that bind filled; a field added to bind must also be nulled here.
    target.complaint = null;
    target.album = null;
    target.albumCount = null;
    target.albumlist = null;
    target.albumTip = null;
    target.high = null;
    target.mid = null;
    target.poor = null;
    target.speed = null;
    target.attitude = null;
    target.spirit = null;
  }
}
