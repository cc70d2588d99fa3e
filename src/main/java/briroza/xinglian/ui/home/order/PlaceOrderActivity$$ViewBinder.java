/*
 * Connects every widget field of PlaceOrderActivity to its view in the inflated layout and routes
 * taps back to the activity. bind walks the fields in a fixed order. For each one it asks the
 * finder for the view by resource id, casts it to the field's type and assigns it on the target.
 * For the eleven tappable views it also attaches a listener that calls target.onClick. unbind sets
 * the same twenty-eight fields back to null, so the activity's fields are usable only between a
 * call to bind and a call to unbind.
 */
package briroza.xinglian.ui.home.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import briroza.xinglian.R;
import briroza.xinglian.framework.widget.ExpanLayout;

/**
 * Implements ButterKnife's ViewBinder for PlaceOrderActivity or any subtype of it. The fields it
 * writes are package-private on the activity, which is why this class must sit in the same
 * package.
 */
public class PlaceOrderActivity$$ViewBinder<T extends PlaceOrderActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Called with a finder that knows how to search source, which is the activity itself when the
     * activity calls ButterKnife.bind(this). The target's fields are assigned in place and nothing
     * is returned. Every lookup is required, so a layout lacking any of these ids stops binding at
     * that point with an error carrying the description string.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup and overwritten before each use. The click
        // listeners never read it; they act on the clicked view passed to doClick.
        View view;
        // The description names both the field and the onClick method, so a missing view is
        // reported against both bindings.
        view = (View) finder.findRequiredView(source, R.id.order_back, "field 'orderBack' and method 'onClick'");
        // castView converts the found view to the field's declared widget class. A view of another
        // class in the layout fails here with the field description, rather than with a bare
        // ClassCastException later.
        target.orderBack = (LinearLayout) finder.castView(view, R.id.order_back, "field 'orderBack'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener lets one click through and ignores further clicks that
            // arrive before it re-arms, so a quick double tap on back or submit reaches doClick
            // once.
            public void doClick(View clicked) {
                // Every listener forwards the clicked view to the same onClick, which tells the
                // rows apart by view id. Adding a clickable row therefore means binding it here
                // and adding a case there.
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.order_sumit, "field 'orderSumit' and method 'onClick'");
        target.orderSumit = (LinearLayout) finder.castView(view, R.id.order_sumit, "field 'orderSumit'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Text views that only show a chosen value get no listener. Taps land on the enclosing
        // layout bound next, and that layout is the view wired to onClick.
        view = (View) finder.findRequiredView(source, R.id.start_address_contenttv, "field 'startAddressContenttv'");
        target.startAddressContenttv = (TextView) finder.castView(view, R.id.start_address_contenttv, "field 'startAddressContenttv'");
        view = (View) finder.findRequiredView(source, R.id.start_address_layout, "field 'startAddressLayout' and method 'onClick'");
        target.startAddressLayout = (LinearLayout) finder.castView(view, R.id.start_address_layout, "field 'startAddressLayout'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.end_address_contenttv, "field 'endAddressContenttv'");
        target.endAddressContenttv = (TextView) finder.castView(view, R.id.end_address_contenttv, "field 'endAddressContenttv'");
        view = (View) finder.findRequiredView(source, R.id.end_address_layout, "field 'endAddressLayout' and method 'onClick'");
        target.endAddressLayout = (LinearLayout) finder.castView(view, R.id.end_address_layout, "field 'endAddressLayout'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The editable cargo fields are bound without listeners; the activity reads their text
        // when the order is submitted.
        view = (View) finder.findRequiredView(source, R.id.goods_name_contentedt, "field 'goodsNameContentedt'");
        target.goodsNameContentedt = (EditText) finder.castView(view, R.id.goods_name_contentedt, "field 'goodsNameContentedt'");
        view = (View) finder.findRequiredView(source, R.id.goods_weights_contentedt, "field 'goodsWeightsContentedt'");
        target.goodsWeightsContentedt = (EditText) finder.castView(view, R.id.goods_weights_contentedt, "field 'goodsWeightsContentedt'");
        // The cast target is the app's own ExpanLayout class, so the layout must declare that
        // widget type for this id.
        view = (View) finder.findRequiredView(source, R.id.expand_layout, "field 'expandLayout'");
        target.expandLayout = (ExpanLayout) finder.castView(view, R.id.expand_layout, "field 'expandLayout'");
        view = (View) finder.findRequiredView(source, R.id.goods_quantitys_contentedt, "field 'goodsQuantitysContentedt'");
        target.goodsQuantitysContentedt = (EditText) finder.castView(view, R.id.goods_quantitys_contentedt, "field 'goodsQuantitysContentedt'");
        view = (View) finder.findRequiredView(source, R.id.goods_volumes_contentedt, "field 'goodsVolumesContentedt'");
        target.goodsVolumesContentedt = (EditText) finder.castView(view, R.id.goods_volumes_contentedt, "field 'goodsVolumesContentedt'");
        view = (View) finder.findRequiredView(source, R.id.goods_specifications_contentedt, "field 'goodsSpecificationsContentedt'");
        // This one is cast to TextView to match the field type in the activity. Changing the
        // declared type on only one side breaks the cast.
        target.goodsSpecificationsContentedt = (TextView) finder.castView(view, R.id.goods_specifications_contentedt, "field 'goodsSpecificationsContentedt'");
        view = (View) finder.findRequiredView(source, R.id.goods_specification_layout, "field 'goodsSpecificationLayout' and method 'onClick'");
        target.goodsSpecificationLayout = (RelativeLayout) finder.castView(view, R.id.goods_specification_layout, "field 'goodsSpecificationLayout'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.transport_starttimes_contentedt, "field 'transportStarttimesContentedt'");
        target.transportStarttimesContentedt = (TextView) finder.castView(view, R.id.transport_starttimes_contentedt, "field 'transportStarttimesContentedt'");
        view = (View) finder.findRequiredView(source, R.id.transport_starttime_layout, "field 'transportStarttimeLayout' and method 'onClick'");
        target.transportStarttimeLayout = (RelativeLayout) finder.castView(view, R.id.transport_starttime_layout, "field 'transportStarttimeLayout'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.transport_endtimes_contentedt, "field 'transportEndtimesContentedt'");
        target.transportEndtimesContentedt = (TextView) finder.castView(view, R.id.transport_endtimes_contentedt, "field 'transportEndtimesContentedt'");
        view = (View) finder.findRequiredView(source, R.id.transport_endtime_layout, "field 'transportEndtimeLayout' and method 'onClick'");
        target.transportEndtimeLayout = (RelativeLayout) finder.castView(view, R.id.transport_endtime_layout, "field 'transportEndtimeLayout'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.transport_ways_contentedt, "field 'transportWaysContentedt'");
        target.transportWaysContentedt = (TextView) finder.castView(view, R.id.transport_ways_contentedt, "field 'transportWaysContentedt'");
        view = (View) finder.findRequiredView(source, R.id.transport_way_layout, "field 'transportWayLayout' and method 'onClick'");
        target.transportWayLayout = (RelativeLayout) finder.castView(view, R.id.transport_way_layout, "field 'transportWayLayout'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.transport_clauses_contentedt, "field 'transportClausesContentedt'");
        target.transportClausesContentedt = (TextView) finder.castView(view, R.id.transport_clauses_contentedt, "field 'transportClausesContentedt'");
        view = (View) finder.findRequiredView(source, R.id.transport_clause_layout, "field 'transportClauseLayout' and method 'onClick'");
        target.transportClauseLayout = (RelativeLayout) finder.castView(view, R.id.transport_clause_layout, "field 'transportClauseLayout'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.memo_infos_contentedt, "field 'memoInfosContentedt'");
        target.memoInfosContentedt = (TextView) finder.castView(view, R.id.memo_infos_contentedt, "field 'memoInfosContentedt'");
        view = (View) finder.findRequiredView(source, R.id.memo_info_layout, "field 'memoInfoLayout' and method 'onClick'");
        target.memoInfoLayout = (RelativeLayout) finder.castView(view, R.id.memo_info_layout, "field 'memoInfoLayout'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // selectLayout has no click binding; it is a container that the activity hands to
        // expandLayout after binding.
        view = (View) finder.findRequiredView(source, R.id.select_layout, "field 'selectLayout'");
        target.selectLayout = (LinearLayout) finder.castView(view, R.id.select_layout, "field 'selectLayout'");
        view = (View) finder.findRequiredView(source, R.id.box_types_contentedt, "field 'boxTypesContentedt'");
        target.boxTypesContentedt = (TextView) finder.castView(view, R.id.box_types_contentedt, "field 'boxTypesContentedt'");
        view = (View) finder.findRequiredView(source, R.id.box_type_layout, "field 'boxTypeLayout' and method 'onClick'");
        target.boxTypeLayout = (RelativeLayout) finder.castView(view, R.id.box_type_layout, "field 'boxTypeLayout'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The box tonnage and value fields are plain EditTexts here. Their numeric limits and
        // input filters are installed later by the activity, not by the binder.
        view = (View) finder.findRequiredView(source, R.id.box_tonnages_contentedt, "field 'boxTonnagesContentedt'");
        target.boxTonnagesContentedt = (EditText) finder.castView(view, R.id.box_tonnages_contentedt, "field 'boxTonnagesContentedt'");
        view = (View) finder.findRequiredView(source, R.id.box_tonvalues_contentedt, "field 'boxTonvaluesContentedt'");
        target.boxTonvaluesContentedt = (EditText) finder.castView(view, R.id.box_tonvalues_contentedt, "field 'boxTonvaluesContentedt'");
    }

    /**
     * Reverses bind by clearing each field it assigned, in the same order. The listeners attached
     * to the views are left in place, and the views themselves are not touched.
     */
    @Override
    public void unbind(T target) {
        // After this runs, the activity must not read any of these fields, because every one of
        // them is null.
        target.orderBack = null;
        target.orderSumit = null;
        target.startAddressContenttv = null;
        target.startAddressLayout = null;
        target.endAddressContenttv = null;
        target.endAddressLayout = null;
        target.goodsNameContentedt = null;
        target.goodsWeightsContentedt = null;
        target.expandLayout = null;
        target.goodsQuantitysContentedt = null;
        target.goodsVolumesContentedt = null;
        target.goodsSpecificationsContentedt = null;
        target.goodsSpecificationLayout = null;
        target.transportStarttimesContentedt = null;
        target.transportStarttimeLayout = null;
        target.transportEndtimesContentedt = null;
        target.transportEndtimeLayout = null;
        target.transportWaysContentedt = null;
        target.transportWayLayout = null;
        target.transportClausesContentedt = null;
        target.transportClauseLayout = null;
        target.memoInfosContentedt = null;
        target.memoInfoLayout = null;
        target.selectLayout = null;
        target.boxTypesContentedt = null;
        target.boxTypeLayout = null;
        target.boxTonnagesContentedt = null;
        target.boxTonvaluesContentedt = null;
    }
}
