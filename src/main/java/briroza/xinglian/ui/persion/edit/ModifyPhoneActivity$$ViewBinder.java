/*
 * Connects the phone-change screen's seven views to the target activity: the new-number field, the
 * security-code sender, the code and password fields, the confirm button, a toolbar text view and
 * the old-number label. Only the confirm button gets a click handler, a debounced one that calls
 * the target's no-argument onClick. Unbind nulls the same seven fields.
 */
package briroza.xinglian.ui.persion.edit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import briroza.xinglian.R;

public class ModifyPhoneActivity$$ViewBinder<T extends ModifyPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.newphone, "field 'newphone'");
    target.newphone = finder.castView(view, R.id.newphone, "field 'newphone'");
    // Cast to the activity's ValidePhoneView type; this binder attaches no click handler to it, so
    // any sending behaviour comes from that view itself.
    view = finder.findRequiredView(source, R.id.forowd_btn_get_valid, "field 'forowdBtnGetValid'");
    target.forowdBtnGetValid = finder.castView(view, R.id.forowd_btn_get_valid, "field 'forowdBtnGetValid'");
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = finder.castView(view, R.id.code, "field 'code'");
    view = finder.findRequiredView(source, R.id.pwd, "field 'pwd'");
    target.pwd = finder.castView(view, R.id.pwd, "field 'pwd'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The target's onClick takes no parameter, so the clicked view p0 is not used.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar_left_text, "field 'toolbarLeftText'");
    target.toolbarLeftText = finder.castView(view, R.id.toolbar_left_text, "field 'toolbarLeftText'");
    view = finder.findRequiredView(source, R.id.oldphone, "field 'oldphone'");
    target.oldphone = finder.castView(view, R.id.oldphone, "field 'oldphone'");
  }

  @Override public void unbind(T target) {
    target.newphone = null;
    target.forowdBtnGetValid = null;
    target.code = null;
    target.pwd = null;
    target.btnOk = null;
    target.toolbarLeftText = null;
    target.oldphone = null;
  }
}
