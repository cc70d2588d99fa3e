/*
 * Binds each TextView that PreviewActivity declares to the view with the matching resource id, and
 * clears them again on request. bind looks up every id in the source through the ButterKnife
 * Finder, casts the view to the field's type and stores it on the target. unbind sets the same
 * fields back to null. The two methods cover the same set of fields, so a field added to one must
 * also be added to the other.
 */
package briroza.xinglian.ui.home.inquire;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import briroza.xinglian.R;

/**
 * The type parameter allows any subclass of PreviewActivity as the target, so the same binder
 * fills the inherited view fields of a subclass.
 */
public class PreviewActivity$$ViewBinder<T extends PreviewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs one lookup and one cast per field, in field order, each reusing the local view variable.
   * The source is the object the Finder searches for views. If any id is absent, the Finder throws
   * at that step, and the fields after it are left unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is missing, and castView fails
    // if the view cannot be cast to the field's type. The quoted "field '...'" text only names the
    // field in those error messages, so it should match the real field name.
    view = finder.findRequiredView(source, R.id.transporttype, "field 'transporttype'");
    target.transporttype = finder.castView(view, R.id.transporttype, "field 'transporttype'");
    view = finder.findRequiredView(source, R.id.transportclause, "field 'transportclause'");
    target.transportclause = finder.castView(view, R.id.transportclause, "field 'transportclause'");
    view = finder.findRequiredView(source, R.id.delivertype, "field 'delivertype'");
    target.delivertype = finder.castView(view, R.id.delivertype, "field 'delivertype'");
    view = finder.findRequiredView(source, R.id.transporttime, "field 'transporttime'");
    target.transporttime = finder.castView(view, R.id.transporttime, "field 'transporttime'");
    view = finder.findRequiredView(source, R.id.starttime, "field 'starttime'");
    target.starttime = finder.castView(view, R.id.starttime, "field 'starttime'");
    view = finder.findRequiredView(source, R.id.startaddress, "field 'startaddress'");
    target.startaddress = finder.castView(view, R.id.startaddress, "field 'startaddress'");
    view = finder.findRequiredView(source, R.id.startname, "field 'startname'");
    target.startname = finder.castView(view, R.id.startname, "field 'startname'");
    view = finder.findRequiredView(source, R.id.startphone, "field 'startphone'");
    target.startphone = finder.castView(view, R.id.startphone, "field 'startphone'");
    view = finder.findRequiredView(source, R.id.endtime, "field 'endtime'");
    target.endtime = finder.castView(view, R.id.endtime, "field 'endtime'");
    view = finder.findRequiredView(source, R.id.endaddress, "field 'endaddress'");
    target.endaddress = finder.castView(view, R.id.endaddress, "field 'endaddress'");
    view = finder.findRequiredView(source, R.id.endname, "field 'endname'");
    target.endname = finder.castView(view, R.id.endname, "field 'endname'");
    view = finder.findRequiredView(source, R.id.endphone, "field 'endphone'");
    target.endphone = finder.castView(view, R.id.endphone, "field 'endphone'");
    view = finder.findRequiredView(source, R.id.goodsname, "field 'goodsname'");
    target.goodsname = finder.castView(view, R.id.goodsname, "field 'goodsname'");
    view = finder.findRequiredView(source, R.id.goods, "field 'goods'");
    target.goods = finder.castView(view, R.id.goods, "field 'goods'");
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
    view = finder.findRequiredView(source, R.id.costinclude, "field 'costinclude'");
    target.costinclude = finder.castView(view, R.id.costinclude, "field 'costinclude'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    // Ids with underscores such as rp_corname map to camel-case fields such as rpCorname. The
    // description string uses the field name, not the id.
    view = finder.findRequiredView(source, R.id.rp_corname, "field 'rpCorname'");
    target.rpCorname = finder.castView(view, R.id.rp_corname, "field 'rpCorname'");
    view = finder.findRequiredView(source, R.id.rp_contactname, "field 'rpContactname'");
    target.rpContactname = finder.castView(view, R.id.rp_contactname, "field 'rpContactname'");
    view = finder.findRequiredView(source, R.id.rp_phone, "field 'rpPhone'");
    target.rpPhone = finder.castView(view, R.id.rp_phone, "field 'rpPhone'");
    view = finder.findRequiredView(source, R.id.rp_address, "field 'rpAddress'");
    target.rpAddress = finder.castView(view, R.id.rp_address, "field 'rpAddress'");
    view = finder.findRequiredView(source, R.id.dp_corname, "field 'dpCorname'");
    target.dpCorname = finder.castView(view, R.id.dp_corname, "field 'dpCorname'");
    view = finder.findRequiredView(source, R.id.dp_contactname, "field 'dpContactname'");
    target.dpContactname = finder.castView(view, R.id.dp_contactname, "field 'dpContactname'");
    view = finder.findRequiredView(source, R.id.dp_phone, "field 'dpPhone'");
    target.dpPhone = finder.castView(view, R.id.dp_phone, "field 'dpPhone'");
    view = finder.findRequiredView(source, R.id.dp_address, "field 'dpAddress'");
    target.dpAddress = finder.castView(view, R.id.dp_address, "field 'dpAddress'");
    view = finder.findRequiredView(source, R.id.otherservice, "field 'otherservice'");
    target.otherservice = finder.castView(view, R.id.otherservice, "field 'otherservice'");
  }

  /**
   * Releases every view reference the bind method stored. After this runs, any code that reads
   * these fields would get null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.transporttype = null;
    target.transportclause = null;
    target.delivertype = null;
    target.transporttime = null;
    target.starttime = null;
    target.startaddress = null;
    target.startname = null;
    target.startphone = null;
    target.endtime = null;
    target.endaddress = null;
    target.endname = null;
    target.endphone = null;
    target.goodsname = null;
    target.goods = null;
    target.boxs = null;
    target.rank = null;
    target.brand = null;
    target.spec = null;
    target.perton = null;
    target.spectype = null;
    target.costinclude = null;
    target.remark = null;
    target.rpCorname = null;
    target.rpContactname = null;
    target.rpPhone = null;
    target.rpAddress = null;
    target.dpCorname = null;
    target.dpContactname = null;
    target.dpPhone = null;
    target.dpAddress = null;
    target.otherservice = null;
  }
}
