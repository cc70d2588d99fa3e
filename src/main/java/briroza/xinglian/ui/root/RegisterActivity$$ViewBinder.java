/*
 * Connects a RegisterActivity to its layout. bind looks up the five views by id, casts each into
 * the matching field and gives the OK button a click listener that calls target.onClick(). unbind
 * sets those fields back to null.
 */
package briroza.xinglian.ui.root;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import briroza.xinglian.R;
import briroza.xinglian.framework.widget.ValidePhoneView;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the given description when the id is absent, so every one of
		// these views must exist in the layout.
		view = finder.findRequiredView(source, R.id.regist_inpt_mobile, "field 'registInptMobile'");
		target.registInptMobile = finder.castView(view, R.id.regist_inpt_mobile, "field 'registInptMobile'");
		view = finder.findRequiredView(source, R.id.regist_inpt_validCode, "field 'registInptValidCode'");
		target.registInptValidCode = finder.castView(view, R.id.regist_inpt_validCode, "field 'registInptValidCode'");
		view = finder.findRequiredView(source, R.id.regist_btn_get_valid, "field 'registBtnGetValid'");
		target.registBtnGetValid = finder.castView(view, R.id.regist_btn_get_valid, "field 'registBtnGetValid'");
		view = finder.findRequiredView(source, R.id.regist_inptr_pass, "field 'registInptrPass'");
		target.registInptrPass = finder.castView(view, R.id.regist_inptr_pass, "field 'registInptrPass'");
		view = finder.findRequiredView(source, R.id.regist_btn_ok, "field 'registBtnOk' and method 'onClick'");
		target.registBtnOk = finder.castView(view, R.id.regist_btn_ok, "field 'registBtnOk'");
		// DebouncingOnClickListener drops clicks that come too close together, so rapid taps do
		// not submit twice.
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View clickedView
				) {
					target.onClick();
				}
			});
	}

	@Override public void unbind(T target) {
		// Clearing the fields drops the activity's references to the views once it is unbound.
		target.registInptMobile = null;
		target.registInptValidCode = null;
		target.registBtnGetValid = null;
		target.registInptrPass = null;
		target.registBtnOk = null;
	}
}
