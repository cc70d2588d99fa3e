/*
 * Binds fifteen views from the plan detail layout into the matching fields of a
 * ChooseListPlanViewDetail, and unbind clears those same fields again. Each binding looks up a
 * required view by id and then casts it to the declared type of the target field. The quoted field
 * names appear only in the error reported when a lookup or a cast fails.
 */
package briroza.xinglian.ui.order.placeorder;

import android.view.View;

import butterknife.ButterKnife;

import briroza.xinglian.R;

public class ChooseListPlanViewDetail$$ViewBinder<T extends ChooseListPlanViewDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * Any id missing from the inflated layout makes findRequiredView throw, so every one of these
   * ids must exist in the layout the activity uses. The order of the lookups does not matter,
   * because no binding depends on another.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.transporttype_null_tv, "field 'transporttypeNullTv'");
    target.transporttypeNullTv = finder.castView(view, R.id.transporttype_null_tv, "field 'transporttypeNullTv'");
    view = finder.findRequiredView(source, R.id.transporttype, "field 'transporttype'");
    target.transporttype = finder.castView(view, R.id.transporttype, "field 'transporttype'");
    view = finder.findRequiredView(source, R.id.transportclause_null_tv, "field 'transportclauseNullTv'");
    target.transportclauseNullTv = finder.castView(view, R.id.transportclause_null_tv, "field 'transportclauseNullTv'");
    view = finder.findRequiredView(source, R.id.transportclause, "field 'transportclause'");
    target.transportclause = finder.castView(view, R.id.transportclause, "field 'transportclause'");
    // The same generic castView call suits this RecyclerView field and the TextView fields,
    // because the cast target is inferred from the type of the field being assigned.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.tonprice_null_tv, "field 'tonpriceNullTv'");
    target.tonpriceNullTv = finder.castView(view, R.id.tonprice_null_tv, "field 'tonpriceNullTv'");
    view = finder.findRequiredView(source, R.id.tonprice, "field 'tonprice'");
    target.tonprice = finder.castView(view, R.id.tonprice, "field 'tonprice'");
    view = finder.findRequiredView(source, R.id.total_null_tv, "field 'totalNullTv'");
    target.totalNullTv = finder.castView(view, R.id.total_null_tv, "field 'totalNullTv'");
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
    view = finder.findRequiredView(source, R.id.recomand, "field 'recomand'");
    target.recomand = finder.castView(view, R.id.recomand, "field 'recomand'");
    view = finder.findRequiredView(source, R.id.totaldate, "field 'totaldate'");
    target.totaldate = finder.castView(view, R.id.totaldate, "field 'totaldate'");
    view = finder.findRequiredView(source, R.id.include, "field 'include'");
    target.include = finder.castView(view, R.id.include, "field 'include'");
    view = finder.findRequiredView(source, R.id.boxprice, "field 'boxprice'");
    target.boxprice = finder.castView(view, R.id.boxprice, "field 'boxprice'");
    view = finder.findRequiredView(source, R.id.offerExpiryTime, "field 'offerExpiryTime'");
    target.offerExpiryTime = finder.castView(view, R.id.offerExpiryTime, "field 'offerExpiryTime'");
    view = finder.findRequiredView(source, R.id.expiry, "field 'expiry'");
    target.expiry = finder.castView(view, R.id.expiry, "field 'expiry'");
  }

  /**
   * Only the references are cleared here, and no listeners were attached during bind, so nothing
   * else on the views needs undoing. Any code that reads these fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.transporttypeNullTv = null;
    target.transporttype = null;
    target.transportclauseNullTv = null;
    target.transportclause = null;
    target.list = null;
    target.tonpriceNullTv = null;
    target.tonprice = null;
    target.totalNullTv = null;
    target.total = null;
    target.recomand = null;
    target.totaldate = null;
    target.include = null;
    target.boxprice = null;
    target.offerExpiryTime = null;
    target.expiry = null;
  }
}
