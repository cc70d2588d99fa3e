/*
 * Copies view references from an inflated layout into the fields of ChooseListPreviewActivity, or
 * a subclass, and clears them again. bind works through a fixed list of layout ids. For each id it
 * asks the ButterKnife finder for the view under source, casts it to the field's widget type and
 * assigns it straight onto the target, so the target's fields must be visible from this package.
 * unbind sets the same fields back to null in the same order. The binder keeps no state of its
 * own, and bind must run before anything reads those fields.
 */
package briroza.xinglian.ui.order.placeorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import briroza.xinglian.R;

/**
 * The bound T extends ChooseListPreviewActivity lets one binder serve the activity and any
 * subclass, because it only touches fields the activity declares. It holds no fields, so one
 * instance can bind any number of targets.
 */
public class ChooseListPreviewActivity$$ViewBinder<T extends ChooseListPreviewActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * For an activity, ButterKnife passes the activity itself as source, and the finder searches
     * its content view, so the layout holding all these ids must already be set. Every id is
     * required: if one is missing, findRequiredView throws and bind stops there, leaving the
     * fields above assigned and the ones below still null.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The id appears twice. The first use finds the view; the second, with the quoted field
        // description, only feeds the message castView builds when the cast fails. Example: an
        // ImageView placed under R.id.transporttype makes the cast fail with a message naming
        // field 'transporttype'.
        target.transporttype = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.transporttype, "field 'transporttype'"), R.id.transporttype, "field 'transporttype'");
        target.transportclause = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.transportclause, "field 'transportclause'"), R.id.transportclause, "field 'transportclause'");
        target.delivertype = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.delivertype, "field 'delivertype'"), R.id.delivertype, "field 'delivertype'");
        target.transporttime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.transporttime, "field 'transporttime'"), R.id.transporttime, "field 'transporttime'");
        // This is cast to ImageView, not TextView, so changing the widget in the layout means
        // changing both this cast and the field type in the activity, or castView throws.
        target.startNoneImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.start_none_img, "field 'startNoneImg'"), R.id.start_none_img, "field 'startNoneImg'");
        target.starttime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.starttime, "field 'starttime'"), R.id.starttime, "field 'starttime'");
        target.startaddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.startaddress, "field 'startaddress'"), R.id.startaddress, "field 'startaddress'");
        target.startname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.startname, "field 'startname'"), R.id.startname, "field 'startname'");
        target.startphone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.startphone, "field 'startphone'"), R.id.startphone, "field 'startphone'");
        // The same ImageView rule as for startNoneImg applies to this end-side image.
        target.endNoneImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.end_none_img, "field 'endNoneImg'"), R.id.end_none_img, "field 'endNoneImg'");
        target.endtime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.endtime, "field 'endtime'"), R.id.endtime, "field 'endtime'");
        target.endaddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.endaddress, "field 'endaddress'"), R.id.endaddress, "field 'endaddress'");
        target.endname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.endname, "field 'endname'"), R.id.endname, "field 'endname'");
        target.endphone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.endphone, "field 'endphone'"), R.id.endphone, "field 'endphone'");
        // From here the receiver block binds views in pairs: a companion view whose id ends in
        // _null, then the value view. Both are required, so deleting either id from the layout
        // makes bind throw.
        target.rpCornameNull = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rp_corname_null, "field 'rpCornameNull'"), R.id.rp_corname_null, "field 'rpCornameNull'");
        target.rpCorname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rp_corname, "field 'rpCorname'"), R.id.rp_corname, "field 'rpCorname'");
        target.rpContactnameNull = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rp_contactname_null, "field 'rpContactnameNull'"), R.id.rp_contactname_null, "field 'rpContactnameNull'");
        target.rpContactname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rp_contactname, "field 'rpContactname'"), R.id.rp_contactname, "field 'rpContactname'");
        target.rpPhoneNull = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rp_phone_null, "field 'rpPhoneNull'"), R.id.rp_phone_null, "field 'rpPhoneNull'");
        target.rpPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rp_phone, "field 'rpPhone'"), R.id.rp_phone, "field 'rpPhone'");
        target.rpAddressNull = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rp_address_null, "field 'rpAddressNull'"), R.id.rp_address_null, "field 'rpAddressNull'");
        target.rpAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rp_address, "field 'rpAddress'"), R.id.rp_address, "field 'rpAddress'");
        // The dp block repeats the same pairing for the customer side.
        target.dpCornameNull = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dp_corname_null, "field 'dpCornameNull'"), R.id.dp_corname_null, "field 'dpCornameNull'");
        target.dpCorname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dp_corname, "field 'dpCorname'"), R.id.dp_corname, "field 'dpCorname'");
        target.dpContactnameNull = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dp_contactname_null, "field 'dpContactnameNull'"), R.id.dp_contactname_null, "field 'dpContactnameNull'");
        target.dpContactname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dp_contactname, "field 'dpContactname'"), R.id.dp_contactname, "field 'dpContactname'");
        // R.id.textView sits in the dp group between contact name and phone. Renaming that id in
        // the layout must be matched here, in the activity's @Bind annotation and in unbind.
        target.textView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView, "field 'textView'"), R.id.textView, "field 'textView'");
        target.dpPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dp_phone, "field 'dpPhone'"), R.id.dp_phone, "field 'dpPhone'");
        target.dpAddressNull = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dp_address_null, "field 'dpAddressNull'"), R.id.dp_address_null, "field 'dpAddressNull'");
        target.dpAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dp_address, "field 'dpAddress'"), R.id.dp_address, "field 'dpAddress'");
        target.goodsname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goodsname, "field 'goodsname'"), R.id.goodsname, "field 'goodsname'");
        target.goodsNullTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goods_null_tv, "field 'goodsNullTv'"), R.id.goods_null_tv, "field 'goodsNullTv'");
        target.goods = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goods, "field 'goods'"), R.id.goods, "field 'goods'");
        // The id is spelled boxs_noll_tv and must match the layout exactly; a renamed layout id no
        // longer resolves as R.id.boxs_noll_tv here.
        target.boxsNollTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.boxs_noll_tv, "field 'boxsNollTv'"), R.id.boxs_noll_tv, "field 'boxsNollTv'");
        target.boxs = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.boxs, "field 'boxs'"), R.id.boxs, "field 'boxs'");
        target.rank = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rank, "field 'rank'"), R.id.rank, "field 'rank'");
        target.brand = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.brand, "field 'brand'"), R.id.brand, "field 'brand'");
        target.spec = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.spec, "field 'spec'"), R.id.spec, "field 'spec'");
        // The activity later fills perton with the cargo worth and spectype with the special-type
        // text.
        target.perton = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.perton, "field 'perton'"), R.id.perton, "field 'perton'");
        target.spectype = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.spectype, "field 'spectype'"), R.id.spectype, "field 'spectype'");
        target.otherserviceNullTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.otherservice_null_tv, "field 'otherserviceNullTv'"), R.id.otherservice_null_tv, "field 'otherserviceNullTv'");
        target.otherservice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.otherservice, "field 'otherservice'"), R.id.otherservice, "field 'otherservice'");
        target.priceNullTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.price_null_tv, "field 'priceNullTv'"), R.id.price_null_tv, "field 'priceNullTv'");
        target.price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'");
        target.totalpriceNullTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.totalprice_null_tv, "field 'totalpriceNullTv'"), R.id.totalprice_null_tv, "field 'totalpriceNullTv'");
        target.totalprice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.totalprice, "field 'totalprice'"), R.id.totalprice, "field 'totalprice'");
        target.costincludeNullTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.costinclude_null_tv, "field 'costincludeNullTv'"), R.id.costinclude_null_tv, "field 'costincludeNullTv'");
        target.costinclude = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.costinclude, "field 'costinclude'"), R.id.costinclude, "field 'costinclude'");
        target.remarkNullTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.remark_null_tv, "field 'remarkNullTv'"), R.id.remark_null_tv, "field 'remarkNullTv'");
        target.remark = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.remark, "field 'remark'"), R.id.remark, "field 'remark'");
        // This is the last entry. Each @Bind field in the activity has exactly one line here and
        // one in unbind, and both lists must change together when the layout gains or loses a
        // view.
        target.boxprice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.boxprice, "field 'boxprice'"), R.id.boxprice, "field 'boxprice'");
    }

    /**
     * Releases the view references so the target no longer reaches the view tree through these
     * fields. After this every field reads as null, so code touching them must run only while
     * bound.
     */
    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order bind assigned them. The order has no effect, but
        // keeping the lists aligned makes a missing entry easy to spot.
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
        target.priceNullTv = null;
        target.price = null;
        target.totalpriceNullTv = null;
        target.totalprice = null;
        target.costincludeNullTv = null;
        target.costinclude = null;
        target.remarkNullTv = null;
        target.remark = null;
        // boxprice is the final field cleared, matching the final binding in bind.
        target.boxprice = null;
    }
}
