/*
 * Finds each view the order-detail activity needs in its inflated layout and stores it in the
 * activity's matching field, then clears those fields again in unbind. ButterKnife.bind(this) in
 * the activity's initView reaches bind with the activity as both target and source, so the layout
 * from getLayoutId must already be the content view. bind and unbind walk the same field list in
 * the same order, and the activity's view code relies on bind having run first.
 */
package briroza.xinglian.ui.order.placeorder;

import android.view.View;

import briroza.xinglian.R;

/**
 * T is bounded by the activity, so the binder accepts the activity or any subclass of it and
 * writes the fields directly. Those fields are package-private and this class sits in the same
 * package, so marking any of them private would stop this file compiling.
 */
public class NoDeliveryDetaliActivity$$ViewBinder<T extends briroza.xinglian.ui.order.placeorder.NoDeliveryDetaliActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * finder decides how an id is looked up inside source; for an activity bound with
   * ButterKnife.bind(this), source is the activity itself. The quoted string on each call names
   * the field and only feeds the error message when a lookup or cast fails.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference, overwritten by every lookup and read only by the castView call right
    // after it.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from the inflated
    // layout, so activity_orderdetail must contain every id used here. Fields are assigned one at
    // a time in this order, so a throw leaves this field and every later one unset.
    view = finder.findRequiredView(source, R.id.start_none_img, "field 'startNoneImg'");
    // castView returns the view as the field's declared type, here ImageView, inferred from the
    // assignment; a layout element of an unrelated class makes it throw rather than store a wrong
    // object.
    target.startNoneImg = finder.castView(view, R.id.start_none_img, "field 'startNoneImg'");
    view = finder.findRequiredView(source, R.id.start_address_contenttv, "field 'startAddressContenttv'");
    target.startAddressContenttv = finder.castView(view, R.id.start_address_contenttv, "field 'startAddressContenttv'");
    view = finder.findRequiredView(source, R.id.start_address_contenttv_img, "field 'startAddressContenttvImg'");
    target.startAddressContenttvImg = finder.castView(view, R.id.start_address_contenttv_img, "field 'startAddressContenttvImg'");
    // The start address container is cast to LinearLayout to match its field; changing either the
    // layout element or the field type alone would fail this cast.
    view = finder.findRequiredView(source, R.id.start_address_layout, "field 'startAddressLayout'");
    target.startAddressLayout = finder.castView(view, R.id.start_address_layout, "field 'startAddressLayout'");
    // The end address row mirrors the start row with the same four field types, so a change to one
    // row's ids or types has a matching spot here and in unbind.
    view = finder.findRequiredView(source, R.id.end_none_img, "field 'endNoneImg'");
    target.endNoneImg = finder.castView(view, R.id.end_none_img, "field 'endNoneImg'");
    view = finder.findRequiredView(source, R.id.end_address_contenttv, "field 'endAddressContenttv'");
    target.endAddressContenttv = finder.castView(view, R.id.end_address_contenttv, "field 'endAddressContenttv'");
    view = finder.findRequiredView(source, R.id.end_address_contenttv_img, "field 'endAddressContenttvImg'");
    target.endAddressContenttvImg = finder.castView(view, R.id.end_address_contenttv_img, "field 'endAddressContenttvImg'");
    view = finder.findRequiredView(source, R.id.end_address_layout, "field 'endAddressLayout'");
    target.endAddressLayout = finder.castView(view, R.id.end_address_layout, "field 'endAddressLayout'");
    // The goods name row binds only a label and a content view, with no image or container, unlike
    // the address rows above.
    view = finder.findRequiredView(source, R.id.goods_name_none_tv, "field 'goodsNameNoneTv'");
    target.goodsNameNoneTv = finder.castView(view, R.id.goods_name_none_tv, "field 'goodsNameNoneTv'");
    // A cast accepts any subclass of the field's type, so this content element may be a TextView
    // or one of its subclasses.
    view = finder.findRequiredView(source, R.id.goods_name_contentedt, "field 'goodsNameContentedt'");
    target.goodsNameContentedt = finder.castView(view, R.id.goods_name_contentedt, "field 'goodsNameContentedt'");
    view = finder.findRequiredView(source, R.id.goods_weight_none_tv, "field 'goodsWeightNoneTv'");
    target.goodsWeightNoneTv = finder.castView(view, R.id.goods_weight_none_tv, "field 'goodsWeightNoneTv'");
    // goods_weight_none_tv and goods_weights_none_tv are two distinct ids bound to two different
    // fields, so swapping them would swap which view each field points at.
    view = finder.findRequiredView(source, R.id.goods_weights_contentedt, "field 'goodsWeightsContentedt'");
    target.goodsWeightsContentedt = finder.castView(view, R.id.goods_weights_contentedt, "field 'goodsWeightsContentedt'");
    view = finder.findRequiredView(source, R.id.goods_weights_none_tv, "field 'goodsWeightsNoneTv'");
    target.goodsWeightsNoneTv = finder.castView(view, R.id.goods_weights_none_tv, "field 'goodsWeightsNoneTv'");
    // expandLayout is typed as ExpanLayout; initData later hands it selectLayout, so both lookups
    // must succeed before initData runs.
    view = finder.findRequiredView(source, R.id.expand_layout, "field 'expandLayout'");
    target.expandLayout = finder.castView(view, R.id.expand_layout, "field 'expandLayout'");
    view = finder.findRequiredView(source, R.id.goods_quantity_none_tv, "field 'goodsQuantityNoneTv'");
    target.goodsQuantityNoneTv = finder.castView(view, R.id.goods_quantity_none_tv, "field 'goodsQuantityNoneTv'");
    view = finder.findRequiredView(source, R.id.goods_quantitys_contentedt, "field 'goodsQuantitysContentedt'");
    target.goodsQuantitysContentedt = finder.castView(view, R.id.goods_quantitys_contentedt, "field 'goodsQuantitysContentedt'");
    view = finder.findRequiredView(source, R.id.goods_quantitys_none_tv, "field 'goodsQuantitysNoneTv'");
    target.goodsQuantitysNoneTv = finder.castView(view, R.id.goods_quantitys_none_tv, "field 'goodsQuantitysNoneTv'");
    view = finder.findRequiredView(source, R.id.goods_volume_none_tv, "field 'goodsVolumeNoneTv'");
    target.goodsVolumeNoneTv = finder.castView(view, R.id.goods_volume_none_tv, "field 'goodsVolumeNoneTv'");
    view = finder.findRequiredView(source, R.id.goods_volumes_contentedt, "field 'goodsVolumesContentedt'");
    target.goodsVolumesContentedt = finder.castView(view, R.id.goods_volumes_contentedt, "field 'goodsVolumesContentedt'");
    view = finder.findRequiredView(source, R.id.goods_volumes_none_tv, "field 'goodsVolumesNoneTv'");
    target.goodsVolumesNoneTv = finder.castView(view, R.id.goods_volumes_none_tv, "field 'goodsVolumesNoneTv'");
    view = finder.findRequiredView(source, R.id.goods_specification_none_tv, "field 'goodsSpecificationNoneTv'");
    target.goodsSpecificationNoneTv = finder.castView(view, R.id.goods_specification_none_tv, "field 'goodsSpecificationNoneTv'");
    // Specification row: a layout, a content view and an image. Only the content view is written,
    // and it gets the spec through specDesc.
    view = finder.findRequiredView(source, R.id.goods_specifications_contentedt, "field 'goodsSpecificationsContentedt'");
    target.goodsSpecificationsContentedt = finder.castView(view, R.id.goods_specifications_contentedt, "field 'goodsSpecificationsContentedt'");
    view = finder.findRequiredView(source, R.id.goods_specifications_none_img, "field 'goodsSpecificationsNoneImg'");
    target.goodsSpecificationsNoneImg = finder.castView(view, R.id.goods_specifications_none_img, "field 'goodsSpecificationsNoneImg'");
    // The specification container is a RelativeLayout, as are the box type, transport time, way,
    // clause and memo containers, while the address rows and selectLayout are LinearLayouts.
    view = finder.findRequiredView(source, R.id.goods_specification_layout, "field 'goodsSpecificationLayout'");
    target.goodsSpecificationLayout = finder.castView(view, R.id.goods_specification_layout, "field 'goodsSpecificationLayout'");
    view = finder.findRequiredView(source, R.id.box_type_none_tv, "field 'boxTypeNoneTv'");
    target.boxTypeNoneTv = finder.castView(view, R.id.box_type_none_tv, "field 'boxTypeNoneTv'");
    view = finder.findRequiredView(source, R.id.box_types_contentedt, "field 'boxTypesContentedt'");
    target.boxTypesContentedt = finder.castView(view, R.id.box_types_contentedt, "field 'boxTypesContentedt'");
    view = finder.findRequiredView(source, R.id.box_types_none_img, "field 'boxTypesNoneImg'");
    target.boxTypesNoneImg = finder.castView(view, R.id.box_types_none_img, "field 'boxTypesNoneImg'");
    view = finder.findRequiredView(source, R.id.box_type_layout, "field 'boxTypeLayout'");
    target.boxTypeLayout = finder.castView(view, R.id.box_type_layout, "field 'boxTypeLayout'");
    // The box tonnage and box value rows each bind three text views and no image, the same shape
    // as the weight, quantity and volume rows.
    view = finder.findRequiredView(source, R.id.box_tonnage_none_tv, "field 'boxTonnageNoneTv'");
    target.boxTonnageNoneTv = finder.castView(view, R.id.box_tonnage_none_tv, "field 'boxTonnageNoneTv'");
    view = finder.findRequiredView(source, R.id.box_tonnages_contentedt, "field 'boxTonnagesContentedt'");
    target.boxTonnagesContentedt = finder.castView(view, R.id.box_tonnages_contentedt, "field 'boxTonnagesContentedt'");
    view = finder.findRequiredView(source, R.id.box_tonnages_none_tv, "field 'boxTonnagesNoneTv'");
    target.boxTonnagesNoneTv = finder.castView(view, R.id.box_tonnages_none_tv, "field 'boxTonnagesNoneTv'");
    view = finder.findRequiredView(source, R.id.box_tonvalue_none_tv, "field 'boxTonvalueNoneTv'");
    target.boxTonvalueNoneTv = finder.castView(view, R.id.box_tonvalue_none_tv, "field 'boxTonvalueNoneTv'");
    view = finder.findRequiredView(source, R.id.box_tonvalues_contentedt, "field 'boxTonvaluesContentedt'");
    target.boxTonvaluesContentedt = finder.castView(view, R.id.box_tonvalues_contentedt, "field 'boxTonvaluesContentedt'");
    view = finder.findRequiredView(source, R.id.box_tonvalues_none_tv, "field 'boxTonvaluesNoneTv'");
    target.boxTonvaluesNoneTv = finder.castView(view, R.id.box_tonvalues_none_tv, "field 'boxTonvaluesNoneTv'");
    // The two transport time rows are bound here, before the way row, although the activity
    // declares their fields last; order only matters in that a failed lookup stops every binding
    // after it.
    view = finder.findRequiredView(source, R.id.transport_starttime_none_tv, "field 'transportStarttimeNoneTv'");
    target.transportStarttimeNoneTv = finder.castView(view, R.id.transport_starttime_none_tv, "field 'transportStarttimeNoneTv'");
    view = finder.findRequiredView(source, R.id.transport_starttimes_contentedt, "field 'transportStarttimesContentedt'");
    target.transportStarttimesContentedt = finder.castView(view, R.id.transport_starttimes_contentedt, "field 'transportStarttimesContentedt'");
    view = finder.findRequiredView(source, R.id.transport_starttimes_none_img, "field 'transportStarttimesNoneImg'");
    target.transportStarttimesNoneImg = finder.castView(view, R.id.transport_starttimes_none_img, "field 'transportStarttimesNoneImg'");
    view = finder.findRequiredView(source, R.id.transport_starttime_layout, "field 'transportStarttimeLayout'");
    target.transportStarttimeLayout = finder.castView(view, R.id.transport_starttime_layout, "field 'transportStarttimeLayout'");
    view = finder.findRequiredView(source, R.id.transport_endtime_none_tv, "field 'transportEndtimeNoneTv'");
    target.transportEndtimeNoneTv = finder.castView(view, R.id.transport_endtime_none_tv, "field 'transportEndtimeNoneTv'");
    view = finder.findRequiredView(source, R.id.transport_endtimes_contentedt, "field 'transportEndtimesContentedt'");
    target.transportEndtimesContentedt = finder.castView(view, R.id.transport_endtimes_contentedt, "field 'transportEndtimesContentedt'");
    view = finder.findRequiredView(source, R.id.transport_endtimes_none_img, "field 'transportEndtimesNoneImg'");
    target.transportEndtimesNoneImg = finder.castView(view, R.id.transport_endtimes_none_img, "field 'transportEndtimesNoneImg'");
    view = finder.findRequiredView(source, R.id.transport_endtime_layout, "field 'transportEndtimeLayout'");
    target.transportEndtimeLayout = finder.castView(view, R.id.transport_endtime_layout, "field 'transportEndtimeLayout'");
    // Transport way and clause rows. Both content views are filled through their *Desc helpers.
    view = finder.findRequiredView(source, R.id.transport_way_none_tv, "field 'transportWayNoneTv'");
    target.transportWayNoneTv = finder.castView(view, R.id.transport_way_none_tv, "field 'transportWayNoneTv'");
    view = finder.findRequiredView(source, R.id.transport_ways_contentedt, "field 'transportWaysContentedt'");
    target.transportWaysContentedt = finder.castView(view, R.id.transport_ways_contentedt, "field 'transportWaysContentedt'");
    view = finder.findRequiredView(source, R.id.transport_ways_none_img, "field 'transportWaysNoneImg'");
    target.transportWaysNoneImg = finder.castView(view, R.id.transport_ways_none_img, "field 'transportWaysNoneImg'");
    view = finder.findRequiredView(source, R.id.transport_way_layout, "field 'transportWayLayout'");
    target.transportWayLayout = finder.castView(view, R.id.transport_way_layout, "field 'transportWayLayout'");
    view = finder.findRequiredView(source, R.id.transport_clause_none_tv, "field 'transportClauseNoneTv'");
    target.transportClauseNoneTv = finder.castView(view, R.id.transport_clause_none_tv, "field 'transportClauseNoneTv'");
    view = finder.findRequiredView(source, R.id.transport_clauses_contentedt, "field 'transportClausesContentedt'");
    target.transportClausesContentedt = finder.castView(view, R.id.transport_clauses_contentedt, "field 'transportClausesContentedt'");
    view = finder.findRequiredView(source, R.id.transport_clauses_none_img, "field 'transportClausesNoneImg'");
    target.transportClausesNoneImg = finder.castView(view, R.id.transport_clauses_none_img, "field 'transportClausesNoneImg'");
    view = finder.findRequiredView(source, R.id.transport_clause_layout, "field 'transportClauseLayout'");
    target.transportClauseLayout = finder.castView(view, R.id.transport_clause_layout, "field 'transportClauseLayout'");
    // The memo row has the same label, content, image and container shape as the specification
    // row.
    view = finder.findRequiredView(source, R.id.memo_info_none_tv, "field 'memoInfoNoneTv'");
    target.memoInfoNoneTv = finder.castView(view, R.id.memo_info_none_tv, "field 'memoInfoNoneTv'");
    view = finder.findRequiredView(source, R.id.memo_infos_contentedt, "field 'memoInfosContentedt'");
    target.memoInfosContentedt = finder.castView(view, R.id.memo_infos_contentedt, "field 'memoInfosContentedt'");
    view = finder.findRequiredView(source, R.id.memo_infos_none_img, "field 'memoInfosNoneImg'");
    target.memoInfosNoneImg = finder.castView(view, R.id.memo_infos_none_img, "field 'memoInfosNoneImg'");
    view = finder.findRequiredView(source, R.id.memo_info_layout, "field 'memoInfoLayout'");
    target.memoInfoLayout = finder.castView(view, R.id.memo_info_layout, "field 'memoInfoLayout'");
    // selectLayout belongs to no single row; initData passes it to expandLayout, which is its only
    // use in the activity.
    view = finder.findRequiredView(source, R.id.select_layout, "field 'selectLayout'");
    target.selectLayout = finder.castView(view, R.id.select_layout, "field 'selectLayout'");
  }

  /**
   * Reached through ButterKnife.unbind(target). It nulls every reference bind set, in the same
   * order, so after it runs the activity no longer points at these views, and activity code that
   * reads them afterwards, such as a late network callback, would get a NullPointerException.
   */
  @Override public void unbind(T target) {
    // This list must stay in step with bind: a field bound there but left out here keeps its view
    // referenced after unbind.
    target.startNoneImg = null;
    target.startAddressContenttv = null;
    target.startAddressContenttvImg = null;
    target.startAddressLayout = null;
    target.endNoneImg = null;
    target.endAddressContenttv = null;
    target.endAddressContenttvImg = null;
    target.endAddressLayout = null;
    target.goodsNameNoneTv = null;
    target.goodsNameContentedt = null;
    target.goodsWeightNoneTv = null;
    target.goodsWeightsContentedt = null;
    target.goodsWeightsNoneTv = null;
    target.expandLayout = null;
    target.goodsQuantityNoneTv = null;
    target.goodsQuantitysContentedt = null;
    target.goodsQuantitysNoneTv = null;
    target.goodsVolumeNoneTv = null;
    target.goodsVolumesContentedt = null;
    target.goodsVolumesNoneTv = null;
    target.goodsSpecificationNoneTv = null;
    target.goodsSpecificationsContentedt = null;
    target.goodsSpecificationsNoneImg = null;
    target.goodsSpecificationLayout = null;
    target.boxTypeNoneTv = null;
    target.boxTypesContentedt = null;
    target.boxTypesNoneImg = null;
    target.boxTypeLayout = null;
    target.boxTonnageNoneTv = null;
    target.boxTonnagesContentedt = null;
    target.boxTonnagesNoneTv = null;
    target.boxTonvalueNoneTv = null;
    target.boxTonvaluesContentedt = null;
    target.boxTonvaluesNoneTv = null;
    target.transportStarttimeNoneTv = null;
    target.transportStarttimesContentedt = null;
    target.transportStarttimesNoneImg = null;
    target.transportStarttimeLayout = null;
    target.transportEndtimeNoneTv = null;
    target.transportEndtimesContentedt = null;
    target.transportEndtimesNoneImg = null;
    target.transportEndtimeLayout = null;
    target.transportWayNoneTv = null;
    target.transportWaysContentedt = null;
    target.transportWaysNoneImg = null;
    target.transportWayLayout = null;
    target.transportClauseNoneTv = null;
    target.transportClausesContentedt = null;
    target.transportClausesNoneImg = null;
    target.transportClauseLayout = null;
    target.memoInfoNoneTv = null;
    target.memoInfosContentedt = null;
    target.memoInfosNoneImg = null;
    target.memoInfoLayout = null;
    target.selectLayout = null;
  }
}
