/*
 * Connects the system message detail view's fields to a SystemMessageDetailActivity. bind looks up
 * each required view by id in the source and casts it into the matching field: title, time, body,
 * cover image and the layout around the image. No listeners are set. unbind nulls the same five
 * fields, so they are only usable between the two calls.
 */
package briroza.xinglian.ui.persion.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import briroza.xinglian.R;

public class SystemMessageDetailActivity$$ViewBinder<T extends SystemMessageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titel, "field 'titel'");
    target.titel = finder.castView(view, R.id.titel, "field 'titel'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.imglayout, "field 'imglayout'");
    target.imglayout = finder.castView(view, R.id.imglayout, "field 'imglayout'");
  }

  /**
   * Clears every field assigned in bind.
   */
  @Override public void unbind(T target) {
    target.titel = null;
    target.time = null;
    target.content = null;
    target.img = null;
    target.imglayout = null;
  }
}
