/*
 * Binds the forgot-password screen's views into ForgetPwdActivity's fields and wires up its
 * confirm button, and unbind clears those fields again. Each view is looked up by layout id, cast
 * to the field's declared type and assigned. The description strings only label the field in
 * lookup errors.
 */
package briroza.xinglian.ui.root;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import briroza.xinglian.R;
import briroza.xinglian.framework.widget.ValidePhoneView;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description text when the id is missing from the layout, so
    // all five of these views must exist.
    view = finder.findRequiredView(source, R.id.forowd_inpt_mobile, "field 'forowdInptMobile'");
    target.forowdInptMobile = finder.castView(view, R.id.forowd_inpt_mobile, "field 'forowdInptMobile'");
    view = finder.findRequiredView(source, R.id.forowd_inpt_validCode, "field 'forowdInptValidCode'");
    target.forowdInptValidCode = finder.castView(view, R.id.forowd_inpt_validCode, "field 'forowdInptValidCode'");
    view = finder.findRequiredView(source, R.id.forowd_btn_get_valid, "field 'forowdBtnGetValid'");
    target.forowdBtnGetValid = finder.castView(view, R.id.forowd_btn_get_valid, "field 'forowdBtnGetValid'");
    view = finder.findRequiredView(source, R.id.forowd_inptr_pass, "field 'forowdInptrPass'");
    target.forowdInptrPass = finder.castView(view, R.id.forowd_inptr_pass, "field 'forowdInptrPass'");
    view = finder.findRequiredView(source, R.id.forowd_btn_ok, "field 'forowdBtnOk' and method 'onClick'");
    target.forowdBtnOk = finder.castView(view, R.id.forowd_btn_ok, "field 'forowdBtnOk'");
    // Only the confirm button gets a listener. The debouncing wrapper drops a repeat tap that
    // arrives before the first is handled, then forwards the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every bound field so the activity keeps no view references. The listener attached in
   * bind is not removed.
   */
  @Override public void unbind(T target) {
    target.forowdInptMobile = null;
    target.forowdInptValidCode = null;
    target.forowdBtnGetValid = null;
    target.forowdInptrPass = null;
    target.forowdBtnOk = null;
  }
}
