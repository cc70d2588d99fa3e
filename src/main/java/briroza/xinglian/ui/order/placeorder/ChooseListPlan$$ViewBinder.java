/*
 * Connects ChooseListPlan's annotated view fields and its title click handler to the inflated
 * layout. bind runs once the content view exists. It looks up each required view in source by id,
 * casts it to the field's type and assigns it, then wires the title view to the activity's
 * onClick. unbind clears the view fields so the target no longer holds them.
 */
package briroza.xinglian.ui.order.placeorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import briroza.xinglian.R;

public class ChooseListPlan$$ViewBinder<T extends ChooseListPlan> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.goods, "field 'goods'");
    target.goods = finder.castView(view, R.id.goods, "field 'goods'");
    view = finder.findRequiredView(source, R.id.start, "field 'start'");
    target.start = finder.castView(view, R.id.start, "field 'start'");
    view = finder.findRequiredView(source, R.id.end, "field 'end'");
    target.end = finder.castView(view, R.id.end, "field 'end'");
    view = finder.findRequiredView(source, R.id.transporttype, "field 'transporttype'");
    target.transporttype = finder.castView(view, R.id.transporttype, "field 'transporttype'");
    view = finder.findRequiredView(source, R.id.typelist, "field 'typelist'");
    target.typelist = finder.castView(view, R.id.typelist, "field 'typelist'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    // title_c is looked up only to attach the listener and has no field, so unbind leaves it
    // alone. The debouncing listener drops repeated taps that arrive before it resets, so a quick
    // double tap opens the detail screen once.
    view = finder.findRequiredView(source, R.id.title_c, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.goods = null;
    target.start = null;
    target.end = null;
    target.transporttype = null;
    target.typelist = null;
    target.refreshLayout = null;
  }
}
