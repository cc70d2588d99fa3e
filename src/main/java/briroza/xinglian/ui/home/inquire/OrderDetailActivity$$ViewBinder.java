/*
 * Connects the seventeen text and layout fields of OrderDetailActivity to their views when
 * ButterKnife.bind is called on the activity, and nulls every one of them in unbind. No click
 * listeners are attached, so the screen is display-only from this binder's side. Each lookup is
 * required, so the activity's layout must contain every one of these ids.
 */
package briroza.xinglian.ui.home.inquire;

import android.view.View;

import butterknife.ButterKnife;

import briroza.xinglian.R;

public class OrderDetailActivity$$ViewBinder<T extends briroza.xinglian.ui.home.inquire.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is missing. castView
    // throws when the found view cannot be cast to the field's declared type.
    view = finder.findRequiredView(source, R.id.start_address_contenttv, "field 'startAddressContenttv'");
    target.startAddressContenttv = finder.castView(view, R.id.start_address_contenttv, "field 'startAddressContenttv'");
    view = finder.findRequiredView(source, R.id.end_address_contenttv, "field 'endAddressContenttv'");
    target.endAddressContenttv = finder.castView(view, R.id.end_address_contenttv, "field 'endAddressContenttv'");
    view = finder.findRequiredView(source, R.id.goods_name_contentedt, "field 'goodsNameContentedt'");
    target.goodsNameContentedt = finder.castView(view, R.id.goods_name_contentedt, "field 'goodsNameContentedt'");
    view = finder.findRequiredView(source, R.id.goods_weights_contentedt, "field 'goodsWeightsContentedt'");
    target.goodsWeightsContentedt = finder.castView(view, R.id.goods_weights_contentedt, "field 'goodsWeightsContentedt'");
    // expandLayout is declared as ExpanLayout, so the view under this id must be that widget for
    // the cast to succeed.
    view = finder.findRequiredView(source, R.id.expand_layout, "field 'expandLayout'");
    target.expandLayout = finder.castView(view, R.id.expand_layout, "field 'expandLayout'");
    view = finder.findRequiredView(source, R.id.goods_quantitys_contentedt, "field 'goodsQuantitysContentedt'");
    target.goodsQuantitysContentedt = finder.castView(view, R.id.goods_quantitys_contentedt, "field 'goodsQuantitysContentedt'");
    view = finder.findRequiredView(source, R.id.goods_volumes_contentedt, "field 'goodsVolumesContentedt'");
    target.goodsVolumesContentedt = finder.castView(view, R.id.goods_volumes_contentedt, "field 'goodsVolumesContentedt'");
    view = finder.findRequiredView(source, R.id.goods_specifications_contentedt, "field 'goodsSpecificationsContentedt'");
    target.goodsSpecificationsContentedt = finder.castView(view, R.id.goods_specifications_contentedt, "field 'goodsSpecificationsContentedt'");
    // The box fields bind to the ids in the same pairing the activity uses. box_tonnages later
    // shows the booking's box weight, and box_tonvalues shows its worth.
    view = finder.findRequiredView(source, R.id.box_types_contentedt, "field 'boxTypesContentedt'");
    target.boxTypesContentedt = finder.castView(view, R.id.box_types_contentedt, "field 'boxTypesContentedt'");
    view = finder.findRequiredView(source, R.id.box_tonnages_contentedt, "field 'boxTonnagesContentedt'");
    target.boxTonnagesContentedt = finder.castView(view, R.id.box_tonnages_contentedt, "field 'boxTonnagesContentedt'");
    view = finder.findRequiredView(source, R.id.box_tonvalues_contentedt, "field 'boxTonvaluesContentedt'");
    target.boxTonvaluesContentedt = finder.castView(view, R.id.box_tonvalues_contentedt, "field 'boxTonvaluesContentedt'");
    view = finder.findRequiredView(source, R.id.transport_starttimes_contentedt, "field 'transportStarttimesContentedt'");
    target.transportStarttimesContentedt = finder.castView(view, R.id.transport_starttimes_contentedt, "field 'transportStarttimesContentedt'");
    view = finder.findRequiredView(source, R.id.transport_endtimes_contentedt, "field 'transportEndtimesContentedt'");
    target.transportEndtimesContentedt = finder.castView(view, R.id.transport_endtimes_contentedt, "field 'transportEndtimesContentedt'");
    view = finder.findRequiredView(source, R.id.transport_ways_contentedt, "field 'transportWaysContentedt'");
    target.transportWaysContentedt = finder.castView(view, R.id.transport_ways_contentedt, "field 'transportWaysContentedt'");
    view = finder.findRequiredView(source, R.id.transport_clauses_contentedt, "field 'transportClausesContentedt'");
    target.transportClausesContentedt = finder.castView(view, R.id.transport_clauses_contentedt, "field 'transportClausesContentedt'");
    view = finder.findRequiredView(source, R.id.memo_infos_contentedt, "field 'memoInfosContentedt'");
    target.memoInfosContentedt = finder.castView(view, R.id.memo_infos_contentedt, "field 'memoInfosContentedt'");
    // selectLayout is bound last, and the activity passes it to expandLayout in initData. Both
    // must therefore be bound before initData runs.
    view = finder.findRequiredView(source, R.id.select_layout, "field 'selectLayout'");
    target.selectLayout = finder.castView(view, R.id.select_layout, "field 'selectLayout'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears the same seventeen fields that bind set, so views are not held after the
    // activity is gone.
    target.startAddressContenttv = null;
    target.endAddressContenttv = null;
    target.goodsNameContentedt = null;
    target.goodsWeightsContentedt = null;
    target.expandLayout = null;
    target.goodsQuantitysContentedt = null;
    target.goodsVolumesContentedt = null;
    target.goodsSpecificationsContentedt = null;
    target.boxTypesContentedt = null;
    target.boxTonnagesContentedt = null;
    target.boxTonvaluesContentedt = null;
    target.transportStarttimesContentedt = null;
    target.transportEndtimesContentedt = null;
    target.transportWaysContentedt = null;
    target.transportClausesContentedt = null;
    target.memoInfosContentedt = null;
    // A field added to bind must also be nulled here to keep the two lists in step.
    target.selectLayout = null;
  }
}
