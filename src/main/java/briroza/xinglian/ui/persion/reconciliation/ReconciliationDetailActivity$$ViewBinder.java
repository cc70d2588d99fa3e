/*
 * Connects the detail activity's 23 view fields to views with matching ids and routes clicks on
 * the message row to the activity's onClick. bind fetches each id as a required view and casts it
 * to the field's declared type: RelativeLayout for message and TextView for all the others. unbind
 * nulls all 23 fields.
 */
package briroza.xinglian.ui.persion.reconciliation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import briroza.xinglian.R;

public class ReconciliationDetailActivity$$ViewBinder<T extends briroza.xinglian.ui.persion.reconciliation.ReconciliationDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails, naming the field, when the activity's layout lacks that id. Every
   * field is therefore set once bind returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ordernumber, "field 'ordernumber'");
    target.ordernumber = finder.castView(view, R.id.ordernumber, "field 'ordernumber'");
    // The message row is both a bound field and a click source. Its description names the field
    // and the method for the error text.
    view = finder.findRequiredView(source, R.id.message, "field 'message' and method 'onClick'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    // ButterKnife's DebouncingOnClickListener passes a click to doClick and ignores rapid repeat
    // clicks. doClick calls the activity's no-argument onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.goodsname, "field 'goodsname'");
    target.goodsname = finder.castView(view, R.id.goodsname, "field 'goodsname'");
    view = finder.findRequiredView(source, R.id.transporttype, "field 'transporttype'");
    target.transporttype = finder.castView(view, R.id.transporttype, "field 'transporttype'");
    view = finder.findRequiredView(source, R.id.transportclause, "field 'transportclause'");
    target.transportclause = finder.castView(view, R.id.transportclause, "field 'transportclause'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.goods, "field 'goods'");
    target.goods = finder.castView(view, R.id.goods, "field 'goods'");
    view = finder.findRequiredView(source, R.id.boxs, "field 'boxs'");
    target.boxs = finder.castView(view, R.id.boxs, "field 'boxs'");
    view = finder.findRequiredView(source, R.id.startaddress, "field 'startaddress'");
    target.startaddress = finder.castView(view, R.id.startaddress, "field 'startaddress'");
    view = finder.findRequiredView(source, R.id.endaddress, "field 'endaddress'");
    target.endaddress = finder.castView(view, R.id.endaddress, "field 'endaddress'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.order_freight, "field 'orderFreight'");
    target.orderFreight = finder.castView(view, R.id.order_freight, "field 'orderFreight'");
    view = finder.findRequiredView(source, R.id.weight, "field 'weight'");
    target.weight = finder.castView(view, R.id.weight, "field 'weight'");
    view = finder.findRequiredView(source, R.id.boxquantity, "field 'boxquantity'");
    target.boxquantity = finder.castView(view, R.id.boxquantity, "field 'boxquantity'");
    view = finder.findRequiredView(source, R.id.actual_freight, "field 'actualFreight'");
    target.actualFreight = finder.castView(view, R.id.actual_freight, "field 'actualFreight'");
    view = finder.findRequiredView(source, R.id.changeorder, "field 'changeorder'");
    target.changeorder = finder.castView(view, R.id.changeorder, "field 'changeorder'");
    view = finder.findRequiredView(source, R.id.changeport, "field 'changeport'");
    target.changeport = finder.castView(view, R.id.changeport, "field 'changeport'");
    view = finder.findRequiredView(source, R.id.emurrage, "field 'emurrage'");
    target.emurrage = finder.castView(view, R.id.emurrage, "field 'emurrage'");
    view = finder.findRequiredView(source, R.id.storagefee, "field 'storagefee'");
    target.storagefee = finder.castView(view, R.id.storagefee, "field 'storagefee'");
    view = finder.findRequiredView(source, R.id.cargo, "field 'cargo'");
    target.cargo = finder.castView(view, R.id.cargo, "field 'cargo'");
    view = finder.findRequiredView(source, R.id.paid, "field 'paid'");
    target.paid = finder.castView(view, R.id.paid, "field 'paid'");
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
    view = finder.findRequiredView(source, R.id.boxprice, "field 'boxprice'");
    target.boxprice = finder.castView(view, R.id.boxprice, "field 'boxprice'");
  }

  /**
   * Drops the activity's references to all 23 views. After this, any write to them would fail with
   * a null reference.
   */
  @Override public void unbind(T target) {
    target.ordernumber = null;
    target.message = null;
    target.goodsname = null;
    target.transporttype = null;
    target.transportclause = null;
    target.time = null;
    target.goods = null;
    target.boxs = null;
    target.startaddress = null;
    target.endaddress = null;
    target.price = null;
    target.orderFreight = null;
    target.weight = null;
    target.boxquantity = null;
    target.actualFreight = null;
    target.changeorder = null;
    target.changeport = null;
    target.emurrage = null;
    target.storagefee = null;
    target.cargo = null;
    target.paid = null;
    target.total = null;
    target.boxprice = null;
  }
}
