/*
 * Connects the password-change screen's three input fields and its confirm button to the target
 * activity. The button's debounced click calls the target's no-argument onClick, so the clicked
 * view is not passed on. Unbind nulls all four fields again.
 */
package briroza.xinglian.ui.persion.edit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import briroza.xinglian.R;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.oldpwd, "field 'oldpwd'");
    target.oldpwd = finder.castView(view, R.id.oldpwd, "field 'oldpwd'");
    view = finder.findRequiredView(source, R.id.newpwd, "field 'newpwd'");
    target.newpwd = finder.castView(view, R.id.newpwd, "field 'newpwd'");
    view = finder.findRequiredView(source, R.id.prpwd, "field 'prpwd'");
    target.prpwd = finder.castView(view, R.id.prpwd, "field 'prpwd'");
    view = finder.findRequiredView(source, R.id.forowd_btn_ok, "field 'forowdBtnOk' and method 'onClick'");
    target.forowdBtnOk = finder.castView(view, R.id.forowd_btn_ok, "field 'forowdBtnOk'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The target's onClick takes no parameter, so the clicked view p0 is dropped here.
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.oldpwd = null;
    target.newpwd = null;
    target.prpwd = null;
    target.forowdBtnOk = null;
  }
}
