/*
 * Connects twenty views in PersionFragment's layout to its fields and routes taps on nine
 * container views to one onClick(View). For each clickable entry, bind stores a text view and its
 * surrounding layout, and only the layout gets a listener. The final four fields (head, name,
 * message, messageImg) are looked up but get no listener. Every listener passes the tapped view to
 * onClick, so that single method must tell the entries apart from its argument.
 */
package briroza.xinglian.ui.persion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import briroza.xinglian.R;

public class PersionFragment$$ViewBinder<T extends PersionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so a missing id produces an error
    // stating what needed it; findRequiredView fails rather than returning null.
    view = finder.findRequiredView(source, R.id.edit_layout, "field 'editLayout' and method 'onClick'");
    target.editLayout = finder.castView(view, R.id.edit_layout, "field 'editLayout'");
    // Unlike a no-argument handler, p0 is passed through, so onClick receives the tapped view,
    // here the edit_layout view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // message_layout gets the same listener shape, and a tap passes that layout view to the same
    // onClick.
    view = finder.findRequiredView(source, R.id.message_layout, "field 'messageLayout' and method 'onClick'");
    target.messageLayout = finder.castView(view, R.id.message_layout, "field 'messageLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each text view is bound before its layout container and both share the one view variable, so
    // setOnClickListener must follow the layout's lookup; moving it up would attach the listener
    // to the text view instead.
    view = finder.findRequiredView(source, R.id.contract, "field 'contract'");
    target.contract = finder.castView(view, R.id.contract, "field 'contract'");
    view = finder.findRequiredView(source, R.id.contract_layout, "field 'contractLayout' and method 'onClick'");
    target.contractLayout = finder.castView(view, R.id.contract_layout, "field 'contractLayout'");
    // Same pattern for contract_layout, and likewise for reconciliation_layout, billing_layout,
    // evaluate_layout and complaint_layout below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reconciliation, "field 'reconciliation'");
    target.reconciliation = finder.castView(view, R.id.reconciliation, "field 'reconciliation'");
    view = finder.findRequiredView(source, R.id.reconciliation_layout, "field 'reconciliationLayout' and method 'onClick'");
    target.reconciliationLayout = finder.castView(view, R.id.reconciliation_layout, "field 'reconciliationLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.billing, "field 'billing'");
    target.billing = finder.castView(view, R.id.billing, "field 'billing'");
    view = finder.findRequiredView(source, R.id.billing_layout, "field 'billingLayout' and method 'onClick'");
    target.billingLayout = finder.castView(view, R.id.billing_layout, "field 'billingLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluate, "field 'evaluate'");
    target.evaluate = finder.castView(view, R.id.evaluate, "field 'evaluate'");
    view = finder.findRequiredView(source, R.id.evaluate_layout, "field 'evaluateLayout' and method 'onClick'");
    target.evaluateLayout = finder.castView(view, R.id.evaluate_layout, "field 'evaluateLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.complaint, "field 'complaint'");
    target.complaint = finder.castView(view, R.id.complaint, "field 'complaint'");
    view = finder.findRequiredView(source, R.id.complaint_layout, "field 'complaintLayout' and method 'onClick'");
    target.complaintLayout = finder.castView(view, R.id.complaint_layout, "field 'complaintLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about, "field 'about'");
    target.about = finder.castView(view, R.id.about, "field 'about'");
    view = finder.findRequiredView(source, R.id.about_layout, "field 'aboutLayout' and method 'onClick'");
    target.aboutLayout = finder.castView(view, R.id.about_layout, "field 'aboutLayout'");
    // about_layout and pandh_layout follow the same forwarding, bringing the clickable containers
    // to nine.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pandh, "field 'pandh'");
    target.pandh = finder.castView(view, R.id.pandh, "field 'pandh'");
    view = finder.findRequiredView(source, R.id.pandh_layout, "field 'pandhLayout' and method 'onClick'");
    target.pandhLayout = finder.castView(view, R.id.pandh_layout, "field 'pandhLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are only stored: head, name, message and messageImg receive no click
    // handling from this binder.
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.message_img, "field 'messageImg'");
    target.messageImg = finder.castView(view, R.id.message_img, "field 'messageImg'");
  }

  /**
   * Clears the fields in the order bind set them; the click listeners stay attached to the views,
   * but the fragment no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.editLayout = null;
    target.messageLayout = null;
    target.contract = null;
    target.contractLayout = null;
    target.reconciliation = null;
    target.reconciliationLayout = null;
    target.billing = null;
    target.billingLayout = null;
    target.evaluate = null;
    target.evaluateLayout = null;
    target.complaint = null;
    target.complaintLayout = null;
    target.about = null;
    target.aboutLayout = null;
    target.pandh = null;
    target.pandhLayout = null;
    target.head = null;
    target.name = null;
    target.message = null;
    target.messageImg = null;
  }
}
