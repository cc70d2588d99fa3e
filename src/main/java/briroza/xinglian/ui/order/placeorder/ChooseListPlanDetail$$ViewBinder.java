/*
 * Connects the widgets of a ChooseListPlanDetail screen to that screen's fields, and later
 * disconnects them. bind works through a fixed list of resource ids. For each id it asks the
 * ButterKnife Finder to locate the view inside source, casts it to the field's declared type and
 * stores it on target. unbind sets the same fields back to null. The binder keeps no state of its
 * own, so bind must run before the screen touches any of these fields, and after unbind they read
 * as null until bind runs again.
 */
package briroza.xinglian.ui.order.placeorder;

import android.view.View;

import butterknife.ButterKnife;

import briroza.xinglian.R;

/**
 * Typed on T so the same binder also fills subclasses of ChooseListPlanDetail. The fields it
 * writes must stay non-private and in this package, or the direct assignments below would not
 * compile.
 */
public class ChooseListPlanDetail$$ViewBinder<T extends briroza.xinglian.ui.order.placeorder.ChooseListPlanDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the Finder searches, such as an activity or a view. findRequiredView throws
   * an exception carrying the quoted description when an id is absent, so bind stops at the first
   * missing view and every field after it stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch variable reused by every pair of lines: each lookup overwrites it just before its
    // own cast, so no value carries over between ids.
    View view;
    // The quoted text is used only to describe the field in an error message, so it should name
    // the field being assigned on the next line.
    view = finder.findRequiredView(source, R.id.transporttype, "field 'transporttype'");
    // castView casts the found View to the field's type, inferred from the assignment (here
    // TextView). If the layout's widget has another type, the cast fails with a message naming
    // this field.
    target.transporttype = finder.castView(view, R.id.transporttype, "field 'transporttype'");
    view = finder.findRequiredView(source, R.id.transportclause, "field 'transportclause'");
    target.transportclause = finder.castView(view, R.id.transportclause, "field 'transportclause'");
    view = finder.findRequiredView(source, R.id.delivertype, "field 'delivertype'");
    target.delivertype = finder.castView(view, R.id.delivertype, "field 'delivertype'");
    view = finder.findRequiredView(source, R.id.transporttime, "field 'transporttime'");
    target.transporttime = finder.castView(view, R.id.transporttime, "field 'transporttime'");
    // The two *_none_img ids are cast to ImageView to match fields declared as ImageView. Changing
    // either the layout widget or the field type alone breaks this cast.
    view = finder.findRequiredView(source, R.id.start_none_img, "field 'startNoneImg'");
    target.startNoneImg = finder.castView(view, R.id.start_none_img, "field 'startNoneImg'");
    view = finder.findRequiredView(source, R.id.starttime, "field 'starttime'");
    target.starttime = finder.castView(view, R.id.starttime, "field 'starttime'");
    view = finder.findRequiredView(source, R.id.startaddress, "field 'startaddress'");
    target.startaddress = finder.castView(view, R.id.startaddress, "field 'startaddress'");
    view = finder.findRequiredView(source, R.id.startname, "field 'startname'");
    target.startname = finder.castView(view, R.id.startname, "field 'startname'");
    view = finder.findRequiredView(source, R.id.startphone, "field 'startphone'");
    target.startphone = finder.castView(view, R.id.startphone, "field 'startphone'");
    view = finder.findRequiredView(source, R.id.end_none_img, "field 'endNoneImg'");
    target.endNoneImg = finder.castView(view, R.id.end_none_img, "field 'endNoneImg'");
    view = finder.findRequiredView(source, R.id.endtime, "field 'endtime'");
    target.endtime = finder.castView(view, R.id.endtime, "field 'endtime'");
    view = finder.findRequiredView(source, R.id.endaddress, "field 'endaddress'");
    target.endaddress = finder.castView(view, R.id.endaddress, "field 'endaddress'");
    view = finder.findRequiredView(source, R.id.endname, "field 'endname'");
    target.endname = finder.castView(view, R.id.endname, "field 'endname'");
    view = finder.findRequiredView(source, R.id.endphone, "field 'endphone'");
    target.endphone = finder.castView(view, R.id.endphone, "field 'endphone'");
    // Each *_null id and its plain counterpart are separate widgets, and bind requires both to be
    // present in source.
    view = finder.findRequiredView(source, R.id.rp_corname_null, "field 'rpCornameNull'");
    target.rpCornameNull = finder.castView(view, R.id.rp_corname_null, "field 'rpCornameNull'");
    view = finder.findRequiredView(source, R.id.rp_corname, "field 'rpCorname'");
    target.rpCorname = finder.castView(view, R.id.rp_corname, "field 'rpCorname'");
    view = finder.findRequiredView(source, R.id.rp_contactname_null, "field 'rpContactnameNull'");
    target.rpContactnameNull = finder.castView(view, R.id.rp_contactname_null, "field 'rpContactnameNull'");
    view = finder.findRequiredView(source, R.id.rp_contactname, "field 'rpContactname'");
    target.rpContactname = finder.castView(view, R.id.rp_contactname, "field 'rpContactname'");
    view = finder.findRequiredView(source, R.id.rp_phone_null, "field 'rpPhoneNull'");
    target.rpPhoneNull = finder.castView(view, R.id.rp_phone_null, "field 'rpPhoneNull'");
    view = finder.findRequiredView(source, R.id.rp_phone, "field 'rpPhone'");
    target.rpPhone = finder.castView(view, R.id.rp_phone, "field 'rpPhone'");
    view = finder.findRequiredView(source, R.id.rp_address_null, "field 'rpAddressNull'");
    target.rpAddressNull = finder.castView(view, R.id.rp_address_null, "field 'rpAddressNull'");
    view = finder.findRequiredView(source, R.id.rp_address, "field 'rpAddress'");
    target.rpAddress = finder.castView(view, R.id.rp_address, "field 'rpAddress'");
    view = finder.findRequiredView(source, R.id.dp_corname_null, "field 'dpCornameNull'");
    target.dpCornameNull = finder.castView(view, R.id.dp_corname_null, "field 'dpCornameNull'");
    view = finder.findRequiredView(source, R.id.dp_corname, "field 'dpCorname'");
    target.dpCorname = finder.castView(view, R.id.dp_corname, "field 'dpCorname'");
    view = finder.findRequiredView(source, R.id.dp_contactname_null, "field 'dpContactnameNull'");
    target.dpContactnameNull = finder.castView(view, R.id.dp_contactname_null, "field 'dpContactnameNull'");
    view = finder.findRequiredView(source, R.id.dp_contactname, "field 'dpContactname'");
    target.dpContactname = finder.castView(view, R.id.dp_contactname, "field 'dpContactname'");
    // R.id.textView binds to a field literally named textView. The id, the field and the
    // description must all be renamed together for this pair to keep working.
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.dp_phone, "field 'dpPhone'");
    target.dpPhone = finder.castView(view, R.id.dp_phone, "field 'dpPhone'");
    view = finder.findRequiredView(source, R.id.dp_address_null, "field 'dpAddressNull'");
    target.dpAddressNull = finder.castView(view, R.id.dp_address_null, "field 'dpAddressNull'");
    view = finder.findRequiredView(source, R.id.dp_address, "field 'dpAddress'");
    target.dpAddress = finder.castView(view, R.id.dp_address, "field 'dpAddress'");
    view = finder.findRequiredView(source, R.id.goodsname, "field 'goodsname'");
    target.goodsname = finder.castView(view, R.id.goodsname, "field 'goodsname'");
    view = finder.findRequiredView(source, R.id.goods_null_tv, "field 'goodsNullTv'");
    target.goodsNullTv = finder.castView(view, R.id.goods_null_tv, "field 'goodsNullTv'");
    view = finder.findRequiredView(source, R.id.goods, "field 'goods'");
    target.goods = finder.castView(view, R.id.goods, "field 'goods'");
    view = finder.findRequiredView(source, R.id.boxs_noll_tv, "field 'boxsNollTv'");
    target.boxsNollTv = finder.castView(view, R.id.boxs_noll_tv, "field 'boxsNollTv'");
    view = finder.findRequiredView(source, R.id.boxs, "field 'boxs'");
    target.boxs = finder.castView(view, R.id.boxs, "field 'boxs'");
    view = finder.findRequiredView(source, R.id.rank, "field 'rank'");
    target.rank = finder.castView(view, R.id.rank, "field 'rank'");
    view = finder.findRequiredView(source, R.id.brand, "field 'brand'");
    target.brand = finder.castView(view, R.id.brand, "field 'brand'");
    view = finder.findRequiredView(source, R.id.spec, "field 'spec'");
    target.spec = finder.castView(view, R.id.spec, "field 'spec'");
    view = finder.findRequiredView(source, R.id.perton, "field 'perton'");
    target.perton = finder.castView(view, R.id.perton, "field 'perton'");
    view = finder.findRequiredView(source, R.id.spectype, "field 'spectype'");
    target.spectype = finder.castView(view, R.id.spectype, "field 'spectype'");
    view = finder.findRequiredView(source, R.id.otherservice_null_tv, "field 'otherserviceNullTv'");
    target.otherserviceNullTv = finder.castView(view, R.id.otherservice_null_tv, "field 'otherserviceNullTv'");
    view = finder.findRequiredView(source, R.id.otherservice, "field 'otherservice'");
    target.otherservice = finder.castView(view, R.id.otherservice, "field 'otherservice'");
    view = finder.findRequiredView(source, R.id.costinclude_null_tv, "field 'costincludeNullTv'");
    target.costincludeNullTv = finder.castView(view, R.id.costinclude_null_tv, "field 'costincludeNullTv'");
    view = finder.findRequiredView(source, R.id.costinclude, "field 'costinclude'");
    target.costinclude = finder.castView(view, R.id.costinclude, "field 'costinclude'");
    view = finder.findRequiredView(source, R.id.remark_null_tv, "field 'remarkNullTv'");
    target.remarkNullTv = finder.castView(view, R.id.remark_null_tv, "field 'remarkNullTv'");
    // Last lookup. The order of pairs mirrors the field declarations and matters only for which
    // missing id is reported first.
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
  }

  /**
   * Releases every view reference bind stored, one null per field, so the target stops holding
   * widgets once the screen is gone. This list must be kept in step with bind, or a newly bound
   * field stays set after unbind.
   */
  @Override public void unbind(T target) {
    target.transporttype = null;
    target.transportclause = null;
    target.delivertype = null;
    target.transporttime = null;
    target.startNoneImg = null;
    target.starttime = null;
    target.startaddress = null;
    target.startname = null;
    target.startphone = null;
    target.endNoneImg = null;
    target.endtime = null;
    target.endaddress = null;
    target.endname = null;
    target.endphone = null;
    target.rpCornameNull = null;
    target.rpCorname = null;
    target.rpContactnameNull = null;
    target.rpContactname = null;
    target.rpPhoneNull = null;
    target.rpPhone = null;
    target.rpAddressNull = null;
    target.rpAddress = null;
    target.dpCornameNull = null;
    target.dpCorname = null;
    target.dpContactnameNull = null;
    target.dpContactname = null;
    target.textView = null;
    target.dpPhone = null;
    target.dpAddressNull = null;
    target.dpAddress = null;
    target.goodsname = null;
    target.goodsNullTv = null;
    target.goods = null;
    target.boxsNollTv = null;
    target.boxs = null;
    target.rank = null;
    target.brand = null;
    target.spec = null;
    target.perton = null;
    target.spectype = null;
    target.otherserviceNullTv = null;
    target.otherservice = null;
    target.costincludeNullTv = null;
    target.costinclude = null;
    target.remarkNullTv = null;
    target.remark = null;
  }
}
