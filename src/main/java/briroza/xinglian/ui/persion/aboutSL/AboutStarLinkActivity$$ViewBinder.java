/*
 * Connects the about screen's views to the activity's fields and sends clicks on the update and
 * share rows to the activity's onClick. Each view is looked up with findRequiredView, so binding
 * fails at that point, with the quoted description, if the layout lacks any of these ids.
 */
package briroza.xinglian.ui.persion.aboutSL;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import briroza.xinglian.R;

public class AboutStarLinkActivity$$ViewBinder<T extends AboutStarLinkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.about_name, "field 'aboutName'");
    target.aboutName = finder.castView(view, R.id.about_name, "field 'aboutName'");
    view = finder.findRequiredView(source, R.id.about_version, "field 'aboutVersion'");
    target.aboutVersion = finder.castView(view, R.id.about_version, "field 'aboutVersion'");
    view = finder.findRequiredView(source, R.id.about_update_layout, "field 'aboutUpdateLayout' and method 'onClick'");
    target.aboutUpdateLayout = finder.castView(view, R.id.about_update_layout, "field 'aboutUpdateLayout'");
    // ButterKnife's debouncing listener ignores a click that comes too soon after another one, so
    // a fast double tap starts a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.about_share_layout, "field 'aboutShareLayout' and method 'onClick'");
    target.aboutShareLayout = finder.castView(view, R.id.about_share_layout, "field 'aboutShareLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Sets the four fields back to null so the activity no longer refers to the bound views.
   */
  @Override public void unbind(T target) {
    target.aboutName = null;
    target.aboutVersion = null;
    target.aboutUpdateLayout = null;
    target.aboutShareLayout = null;
  }
}
