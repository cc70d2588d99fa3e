/*
 * Connects DeliverStepFActivity's @Bind fields to the views of its layout and wires its @OnClick
 * handler. In bind, each id is resolved through the Finder against source, cast to the declared
 * type of its field and stored on the target. Each of the twelve clickable rows also gets a
 * listener that forwards to target.onClick. unbind clears the same fields, so it belongs after
 * bind on the same target. ButterKnife.bind(this) in the activity's initView uses this binder for
 * the activity.
 */
package briroza.xinglian.ui.home.inquire;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import briroza.xinglian.R;

/**
 * T is bounded by the activity so the binder can assign its package-private fields directly, which
 * requires this class to share the activity's package.
 */
public class DeliverStepFActivity$$ViewBinder<T extends briroza.xinglian.ui.home.inquire.DeliverStepFActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It holds a view only until that view is cast and
    // stored and, for a clickable row, until its listener is attached.
    View view;
    // findRequiredView fails the whole bind when the id is absent from source, and castView fails
    // when the view is not the field's type. Both failures report the quoted description, which
    // names the field and any method tied to it.
    view = finder.findRequiredView(source, R.id.goods_name_contentedt, "field 'goodsNameContentedt'");
    target.goodsNameContentedt = finder.castView(view, R.id.goods_name_contentedt, "field 'goodsNameContentedt'");
    view = finder.findRequiredView(source, R.id.goods_contenttv, "field 'goodsContenttv'");
    target.goodsContenttv = finder.castView(view, R.id.goods_contenttv, "field 'goodsContenttv'");
    // The goods row is both stored and made clickable. The activity's onClick answers it by
    // opening the goods screen with request code 1.
    view = finder.findRequiredView(source, R.id.goods_layout, "field 'goodsLayout' and method 'onClick'");
    target.goodsLayout = finder.castView(view, R.id.goods_layout, "field 'goodsLayout'");
    // DebouncingOnClickListener drops a tap that arrives before the main thread has handled the
    // previous one. A quick double tap therefore opens a screen or picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners call the same method, and the activity's switch tells the rows
        // apart by view id.
        target.onClick(v);
      }
    });
    // This text shows the box summary that showBoxs builds from the booking.
    view = finder.findRequiredView(source, R.id.box_contenttv, "field 'boxContenttv'");
    target.boxContenttv = finder.castView(view, R.id.box_contenttv, "field 'boxContenttv'");
    // The box row opens the box screen with request code 2. Its result is mapped back through the
    // static boxTypes list.
    view = finder.findRequiredView(source, R.id.box_layout, "field 'boxLayout' and method 'onClick'");
    target.boxLayout = finder.castView(view, R.id.box_layout, "field 'boxLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This field is cast to TextView, the declared type, because the spec picker fills it rather
    // than typing.
    view = finder.findRequiredView(source, R.id.goods_specifications_contentedt, "field 'goodsSpecificationsContentedt'");
    target.goodsSpecificationsContentedt = finder.castView(view, R.id.goods_specifications_contentedt, "field 'goodsSpecificationsContentedt'");
    // A tap on the spec row opens an options picker over the spec list loaded from the booking
    // enum.
    view = finder.findRequiredView(source, R.id.goods_specification_layout, "field 'goodsSpecificationLayout' and method 'onClick'");
    target.goodsSpecificationLayout = finder.castView(view, R.id.goods_specification_layout, "field 'goodsSpecificationLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Grade, brand and worth are EditTexts edited in place, so no row listener is attached to
    // them.
    view = finder.findRequiredView(source, R.id.goods_grade_contentedt, "field 'goodsGradeContentedt'");
    target.goodsGradeContentedt = finder.castView(view, R.id.goods_grade_contentedt, "field 'goodsGradeContentedt'");
    view = finder.findRequiredView(source, R.id.goods_brand_contentedt, "field 'goodsBrandContentedt'");
    target.goodsBrandContentedt = finder.castView(view, R.id.goods_brand_contentedt, "field 'goodsBrandContentedt'");
    view = finder.findRequiredView(source, R.id.goods_worth_contentedt, "field 'goodsWorthContentedt'");
    target.goodsWorthContentedt = finder.castView(view, R.id.goods_worth_contentedt, "field 'goodsWorthContentedt'");
    // The special type and release type texts hold the desc of the chosen item. nextStep maps each
    // desc back to an object.
    view = finder.findRequiredView(source, R.id.special_types_contentedt, "field 'specialTypesContentedt'");
    target.specialTypesContentedt = finder.castView(view, R.id.special_types_contentedt, "field 'specialTypesContentedt'");
    // A tap here opens the special type picker.
    view = finder.findRequiredView(source, R.id.special_type_layout, "field 'specialTypeLayout' and method 'onClick'");
    target.specialTypeLayout = finder.castView(view, R.id.special_type_layout, "field 'specialTypeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.release_types_contentedt, "field 'releaseTypesContentedt'");
    target.releaseTypesContentedt = finder.castView(view, R.id.release_types_contentedt, "field 'releaseTypesContentedt'");
    // A tap here opens the release type picker.
    view = finder.findRequiredView(source, R.id.release_type_layout, "field 'releaseTypeLayout' and method 'onClick'");
    target.releaseTypeLayout = finder.castView(view, R.id.release_type_layout, "field 'releaseTypeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This text holds the chosen transport type's desc. fillTransportClauses matches transports
    // against it.
    view = finder.findRequiredView(source, R.id.transport_ways_contentedt, "field 'transportWaysContentedt'");
    target.transportWaysContentedt = finder.castView(view, R.id.transport_ways_contentedt, "field 'transportWaysContentedt'");
    // Choosing a new transport type here clears the clause text and rebuilds the clause list.
    view = finder.findRequiredView(source, R.id.transport_way_layout, "field 'transportWayLayout' and method 'onClick'");
    target.transportWayLayout = finder.castView(view, R.id.transport_way_layout, "field 'transportWayLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.transport_clauses_contentedt, "field 'transportClausesContentedt'");
    target.transportClausesContentedt = finder.castView(view, R.id.transport_clauses_contentedt, "field 'transportClausesContentedt'");
    // The clause row refuses to open a picker when no transport type is shown or when no clauses
    // match that type.
    view = finder.findRequiredView(source, R.id.transport_clause_layout, "field 'transportClauseLayout' and method 'onClick'");
    target.transportClauseLayout = finder.castView(view, R.id.transport_clause_layout, "field 'transportClauseLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The start and end texts hold formatted dates. The date picker parses them back to compare
    // them.
    view = finder.findRequiredView(source, R.id.transport_starttimes_contentedt, "field 'transportStarttimesContentedt'");
    target.transportStarttimesContentedt = finder.castView(view, R.id.transport_starttimes_contentedt, "field 'transportStarttimesContentedt'");
    // A tap here opens a date picker for the planned delivery date.
    view = finder.findRequiredView(source, R.id.transport_starttime_layout, "field 'transportStarttimeLayout' and method 'onClick'");
    target.transportStarttimeLayout = finder.castView(view, R.id.transport_starttime_layout, "field 'transportStarttimeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.transport_endtimes_contentedt, "field 'transportEndtimesContentedt'");
    target.transportEndtimesContentedt = finder.castView(view, R.id.transport_endtimes_contentedt, "field 'transportEndtimesContentedt'");
    // A tap here opens a date picker for the planned arrival date. A day before the delivery date
    // is rejected.
    view = finder.findRequiredView(source, R.id.transport_endtime_layout, "field 'transportEndtimeLayout' and method 'onClick'");
    target.transportEndtimeLayout = finder.castView(view, R.id.transport_endtime_layout, "field 'transportEndtimeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.other_services_contentedt, "field 'otherServicesContentedt'");
    target.otherServicesContentedt = finder.castView(view, R.id.other_services_contentedt, "field 'otherServicesContentedt'");
    // The other service and fee rows open multi-choice dialogs that edit the booking's lists in
    // place.
    view = finder.findRequiredView(source, R.id.other_service_layout, "field 'otherServiceLayout' and method 'onClick'");
    target.otherServiceLayout = finder.castView(view, R.id.other_service_layout, "field 'otherServiceLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fee_includes_contentedt, "field 'feeIncludesContentedt'");
    target.feeIncludesContentedt = finder.castView(view, R.id.fee_includes_contentedt, "field 'feeIncludesContentedt'");
    // A tap here opens the fee multi-choice dialog over the plan fee types.
    view = finder.findRequiredView(source, R.id.fee_include_layout, "field 'feeIncludeLayout' and method 'onClick'");
    target.feeIncludeLayout = finder.castView(view, R.id.fee_include_layout, "field 'feeIncludeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The checkbox gets no listener. Its state is read only in nextStep.
    view = finder.findRequiredView(source, R.id.send_cargo_check, "field 'sendCargoCheck'");
    target.sendCargoCheck = finder.castView(view, R.id.send_cargo_check, "field 'sendCargoCheck'");
    view = finder.findRequiredView(source, R.id.memo_infos_contentedt, "field 'memoInfosContentedt'");
    target.memoInfosContentedt = finder.castView(view, R.id.memo_infos_contentedt, "field 'memoInfosContentedt'");
    // The memo row opens RemarksActivity with request code 0, passing the current memo text.
    view = finder.findRequiredView(source, R.id.memo_info_layout, "field 'memoInfoLayout' and method 'onClick'");
    target.memoInfoLayout = finder.castView(view, R.id.memo_info_layout, "field 'memoInfoLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clearing every bound field keeps the target from holding views after it is unbound. Click
   * listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    // The fields are cleared in the order bind assigned them, one line per @Bind field.
    target.goodsNameContentedt = null;
    target.goodsContenttv = null;
    target.goodsLayout = null;
    target.boxContenttv = null;
    target.boxLayout = null;
    target.goodsSpecificationsContentedt = null;
    target.goodsSpecificationLayout = null;
    target.goodsGradeContentedt = null;
    target.goodsBrandContentedt = null;
    target.goodsWorthContentedt = null;
    target.specialTypesContentedt = null;
    target.specialTypeLayout = null;
    target.releaseTypesContentedt = null;
    target.releaseTypeLayout = null;
    target.transportWaysContentedt = null;
    target.transportWayLayout = null;
    target.transportClausesContentedt = null;
    target.transportClauseLayout = null;
    target.transportStarttimesContentedt = null;
    target.transportStarttimeLayout = null;
    target.transportEndtimesContentedt = null;
    target.transportEndtimeLayout = null;
    target.otherServicesContentedt = null;
    target.otherServiceLayout = null;
    target.feeIncludesContentedt = null;
    target.feeIncludeLayout = null;
    target.sendCargoCheck = null;
    target.memoInfosContentedt = null;
    target.memoInfoLayout = null;
  }
}
