/*
 * Fills LoginActivity's six view fields from the inflated layout and routes four clickable views
 * to its single onViewClicked handler, which tells them apart by view id. unbind nulls the same
 * six fields.
 */
package briroza.xinglian.ui.root;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import briroza.xinglian.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with its description text if the id is absent, so all six
    // ids must be in the layout. castView then casts to the declared field type, for example
    // EditText for the two inputs.
    view = finder.findRequiredView(source, R.id.login_phone, "field 'loginPhone'");
    target.loginPhone = finder.castView(view, R.id.login_phone, "field 'loginPhone'");
    view = finder.findRequiredView(source, R.id.login_password, "field 'loginPassword'");
    target.loginPassword = finder.castView(view, R.id.login_password, "field 'loginPassword'");
    view = finder.findRequiredView(source, R.id.login_sign_in_button, "field 'loginSignInButton' and method 'onViewClicked'");
    target.loginSignInButton = finder.castView(view, R.id.login_sign_in_button, "field 'loginSignInButton'");
    // Each of the four listeners is a separate debouncing wrapper. It drops a tap that arrives
    // before an earlier one has been handled and otherwise forwards the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_userRegTv, "field 'loginUserRegTv' and method 'onViewClicked'");
    target.loginUserRegTv = finder.castView(view, R.id.login_userRegTv, "field 'loginUserRegTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_forgetPassTv, "field 'loginForgetPassTv' and method 'onViewClicked'");
    target.loginForgetPassTv = finder.castView(view, R.id.login_forgetPassTv, "field 'loginForgetPassTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fourth clickable view is bound the same way, and its branch in onViewClicked opens
    // MainActivity without logging in.
    view = finder.findRequiredView(source, R.id.login_forgertPassword, "field 'loginForgertPassword' and method 'onViewClicked'");
    target.loginForgertPassword = finder.castView(view, R.id.login_forgertPassword, "field 'loginForgertPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.loginPhone = null;
    target.loginPassword = null;
    target.loginSignInButton = null;
    target.loginUserRegTv = null;
    target.loginForgetPassTv = null;
    target.loginForgertPassword = null;
  }
}
