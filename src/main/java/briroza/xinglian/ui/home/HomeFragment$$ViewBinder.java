/*
 * Connects HomeFragment to its inflated layout. bind finds thirteen views by resource id in the
 * given source, casts each to the type of its matching field, assigns it and hooks eight of them
 * to the fragment's single onClick handler. unbind sets the same thirteen fields back to null, so
 * the fragment drops its view references once the view is torn down. bind must run after the
 * layout exists and before any field is read, and unbind is the matching last step.
 */
package briroza.xinglian.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import briroza.xinglian.R;

/**
 * The type parameter T lets this binder fill HomeFragment or any subclass, because it writes the
 * fields directly on target.
 */
public class HomeFragment$$ViewBinder<T extends briroza.xinglian.ui.home.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One view variable is reused for every lookup. Each click listener must be attached before
    // the next lookup overwrites it, because the listener goes on the view just found.
    View view;
    // findRequiredView fails with an error that quotes the given description when the id is
    // absent, so every id below must exist in the inflated layout. The string is used only for
    // that message.
    view = finder.findRequiredView(source, R.id.home_intransite_order_tv, "field 'homeIntransiteOrderTv'");
    // castView converts the view to the field's declared type, so a layout element of another
    // widget class fails here instead of later.
    target.homeIntransiteOrderTv = finder.castView(view, R.id.home_intransite_order_tv, "field 'homeIntransiteOrderTv'");
    view = finder.findRequiredView(source, R.id.home_order_intransite, "field 'homeOrderIntransite' and method 'onClick'");
    target.homeOrderIntransite = finder.castView(view, R.id.home_order_intransite, "field 'homeOrderIntransite'");
    // DebouncingOnClickListener drops a second click that arrives before the first one is handled,
    // so a quick double tap does not open two screens. Every clickable view passes the clicked
    // view to target.onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.home_total_order_tv, "field 'homeTotalOrderTv'");
    target.homeTotalOrderTv = finder.castView(view, R.id.home_total_order_tv, "field 'homeTotalOrderTv'");
    view = finder.findRequiredView(source, R.id.home_order_total, "field 'homeOrderTotal' and method 'onClick'");
    target.homeOrderTotal = finder.castView(view, R.id.home_order_total, "field 'homeOrderTotal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.home_phone, "field 'homePhone' and method 'onClick'");
    target.homePhone = finder.castView(view, R.id.home_phone, "field 'homePhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.home_add, "field 'homeAdd' and method 'onClick'");
    target.homeAdd = finder.castView(view, R.id.home_add, "field 'homeAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.home_search, "field 'homeSearch' and method 'onClick'");
    target.homeSearch = finder.castView(view, R.id.home_search, "field 'homeSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.home_contract, "field 'homeContract' and method 'onClick'");
    target.homeContract = finder.castView(view, R.id.home_contract, "field 'homeContract'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.home_reconciliation, "field 'homeReconciliation' and method 'onClick'");
    target.homeReconciliation = finder.castView(view, R.id.home_reconciliation, "field 'homeReconciliation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.home_billing, "field 'homeBilling' and method 'onClick'");
    target.homeBilling = finder.castView(view, R.id.home_billing, "field 'homeBilling'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The refresh layout and both banner views get no listeners here; the fragment wires their
    // behaviour itself.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.banner_1, "field 'banner1'");
    target.banner1 = finder.castView(view, R.id.banner_1, "field 'banner1'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets late callbacks detect a torn-down view by checking for null, as the
    // fragment's network callback does with banner1 and refreshLayout.
    target.homeIntransiteOrderTv = null;
    target.homeOrderIntransite = null;
    target.homeTotalOrderTv = null;
    target.homeOrderTotal = null;
    target.homePhone = null;
    target.homeAdd = null;
    target.homeSearch = null;
    target.homeContract = null;
    target.homeReconciliation = null;
    target.homeBilling = null;
    target.refreshLayout = null;
    target.banner1 = null;
    target.banner = null;
  }
}
