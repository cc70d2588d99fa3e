/*
 * Connects an account-editing screen's views to the fields of its target activity and routes four
 * of those views' clicks into the target's onClick(View). The bind method looks up each view by
 * resource id in the given source, casts it to the field's type and stores it on the target. The
 * string passed with each lookup names the field and method involved, so a view missing from the
 * layout is reported with that text. The unbind method nulls every bound field so the target no
 * longer holds onto views after it is released.
 */
package briroza.xinglian.ui.persion.edit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import briroza.xinglian.R;

/**
 * The type parameter lets one binder serve AccountActivity and any subclass, since it only touches
 * fields and methods declared there.
 */
public class AccountActivity$$ViewBinder<T extends AccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The head-photo row is both stored and made clickable, which is why its description mentions
    // the field and the method.
    view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onClick'");
    // castView casts the found view to the declared field type, here a RelativeLayout.
    target.headLayout = finder.castView(view, R.id.head_layout, "field 'headLayout'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The clicked view is passed through so the shared onClick can switch on its id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.company, "field 'company'");
    target.company = finder.castView(view, R.id.company, "field 'company'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, R.id.phone_tv, "field 'phoneTv'");
    // The phone row is a clickable container; the number itself is shown in phoneTv, bound just
    // above.
    view = finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.password_tv, "field 'passwordTv'");
    target.passwordTv = finder.castView(view, R.id.password_tv, "field 'passwordTv'");
    // Like the phone row, the password row is a clickable container separate from the masked text
    // view passwordTv.
    view = finder.findRequiredView(source, R.id.password, "field 'password' and method 'onClick'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The exit button goes through the same onClick, which starts the logout confirmation.
    view = finder.findRequiredView(source, R.id.exit, "field 'exit' and method 'onClick'");
    target.exit = finder.castView(view, R.id.exit, "field 'exit'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
  }

  /**
   * Clears the same eleven fields that bind assigns, so every view reference taken in bind is
   * released.
   */
  @Override public void unbind(T target) {
    target.headLayout = null;
    target.name = null;
    target.company = null;
    target.address = null;
    target.email = null;
    target.phoneTv = null;
    target.phone = null;
    target.passwordTv = null;
    target.password = null;
    target.exit = null;
    target.head = null;
  }
}
