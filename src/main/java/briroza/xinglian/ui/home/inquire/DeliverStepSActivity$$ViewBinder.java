/*
 * Connects a DeliverStepSActivity to its inflated layout and later releases it. bind looks up each
 * layout id in the source through the ButterKnife finder, casts the view to the field's declared
 * type and stores it on the target. For six clickable containers it also installs a listener that
 * forwards taps to the target's single onClick method. unbind nulls the same fields, so the two
 * methods must stay in step whenever a bound field is added to or removed from the activity, and
 * those fields must not be private because this class assigns them directly from the same package.
 */
package briroza.xinglian.ui.home.inquire;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import briroza.xinglian.R;

/**
 * ButterKnife.bind(this) in the activity's onCreate finds this class by the activity's name plus
 * the $$ViewBinder suffix and calls bind once the content view is set; the type parameter lets the
 * same binder serve any subclass of the activity.
 */
public class DeliverStepSActivity$$ViewBinder<T extends DeliverStepSActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are looked up in, here the activity itself. findRequiredView
   * fails with an exception quoting the description string when an id is absent, so every id
   * listed here must exist in activity_deliversteps or the screen crashes as soon as it starts.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each id that also needs a click listener, because the found view is needed twice:
    // once for the cast into the field and once to attach the listener.
    View view;
    view = finder.findRequiredView(source, R.id.order_back, "field 'orderBack' and method 'onClick'");
    target.orderBack = finder.castView(view, R.id.order_back, "field 'orderBack'");
    // DebouncingOnClickListener ignores further clicks until a runnable it posts to the main
    // thread has run, which filters out clicks delivered in the same burst before doClick forwards
    // the tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six listeners call the same onClick, and the activity tells them apart by
        // view.getId(), so a new clickable id needs both a listener here and a case in that
        // switch.
        target.onClick(clickedView);
      }
    });
    // The submit container; its branch in onClick runs submitInquiry, which validates the form and
    // uploads the booking.
    view = finder.findRequiredView(source, R.id.order_sumit, "field 'orderSumit' and method 'onClick'");
    target.orderSumit = finder.castView(view, R.id.order_sumit, "field 'orderSumit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // ddSelectAddressC opens the saved-address screen for the origin, while ddAddressC, bound
    // further down, opens the province, city and county picker.
    view = finder.findRequiredView(source, R.id.dd_select_address_c, "field 'ddSelectAddressC' and method 'onClick'");
    target.ddSelectAddressC = finder.castView(view, R.id.dd_select_address_c, "field 'ddSelectAddressC'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without a click handler are found and cast in one expression. castView fails if the
    // layout view does not fit the field type, for instance if dd_ditaladdress were a plain
    // TextView while ddDitaladdress is declared an EditText.
    target.ddAddressNullTv = finder.castView(finder.findRequiredView(source, R.id.dd_address_null_tv, "field 'ddAddressNullTv'"), R.id.dd_address_null_tv, "field 'ddAddressNullTv'");
    target.ddAddressTip = finder.castView(finder.findRequiredView(source, R.id.dd_address_tip, "field 'ddAddressTip'"), R.id.dd_address_tip, "field 'ddAddressTip'");
    target.ddAddress = finder.castView(finder.findRequiredView(source, R.id.dd_address, "field 'ddAddress'"), R.id.dd_address, "field 'ddAddress'");
    view = finder.findRequiredView(source, R.id.dd_address_c, "field 'ddAddressC' and method 'onClick'");
    target.ddAddressC = finder.castView(view, R.id.dd_address_c, "field 'ddAddressC'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.comaddresseditDitalAddressNull = finder.castView(finder.findRequiredView(source, R.id.comaddressedit_dital_address_null, "field 'comaddresseditDitalAddressNull'"), R.id.comaddressedit_dital_address_null, "field 'comaddresseditDitalAddressNull'");
    target.ddDitaladdressTip = finder.castView(finder.findRequiredView(source, R.id.dd_ditaladdress_tip, "field 'ddDitaladdressTip'"), R.id.dd_ditaladdress_tip, "field 'ddDitaladdressTip'");
    target.ddDitaladdress = finder.castView(finder.findRequiredView(source, R.id.dd_ditaladdress, "field 'ddDitaladdress'"), R.id.dd_ditaladdress, "field 'ddDitaladdress'");
    target.ddContactnameNullTv = finder.castView(finder.findRequiredView(source, R.id.dd_contactname_null_tv, "field 'ddContactnameNullTv'"), R.id.dd_contactname_null_tv, "field 'ddContactnameNullTv'");
    target.ddContactname = finder.castView(finder.findRequiredView(source, R.id.dd_contactname, "field 'ddContactname'"), R.id.dd_contactname, "field 'ddContactname'");
    target.ddPhoneNullTv = finder.castView(finder.findRequiredView(source, R.id.dd_phone_null_tv, "field 'ddPhoneNullTv'"), R.id.dd_phone_null_tv, "field 'ddPhoneNullTv'");
    target.ddPhone = finder.castView(finder.findRequiredView(source, R.id.dd_phone, "field 'ddPhone'"), R.id.dd_phone, "field 'ddPhone'");
    target.ddDefaultaddress = finder.castView(finder.findRequiredView(source, R.id.dd_defaultaddress, "field 'ddDefaultaddress'"), R.id.dd_defaultaddress, "field 'ddDefaultaddress'");
    // The dr fields below mirror the dd block above, and the activity feeds them into
    // destinationAddress instead of originAddress.
    view = finder.findRequiredView(source, R.id.dr_select_address_c, "field 'drSelectAddressC' and method 'onClick'");
    target.drSelectAddressC = finder.castView(view, R.id.dr_select_address_c, "field 'drSelectAddressC'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.drAddressNullTv = finder.castView(finder.findRequiredView(source, R.id.dr_address_null_tv, "field 'drAddressNullTv'"), R.id.dr_address_null_tv, "field 'drAddressNullTv'");
    target.drAddressTip = finder.castView(finder.findRequiredView(source, R.id.dr_address_tip, "field 'drAddressTip'"), R.id.dr_address_tip, "field 'drAddressTip'");
    target.drAddress = finder.castView(finder.findRequiredView(source, R.id.dr_address, "field 'drAddress'"), R.id.dr_address, "field 'drAddress'");
    view = finder.findRequiredView(source, R.id.dr_address_c, "field 'drAddressC' and method 'onClick'");
    target.drAddressC = finder.castView(view, R.id.dr_address_c, "field 'drAddressC'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.drComaddresseditDitalAddressNull = finder.castView(finder.findRequiredView(source, R.id.dr_comaddressedit_dital_address_null, "field 'drComaddresseditDitalAddressNull'"), R.id.dr_comaddressedit_dital_address_null, "field 'drComaddresseditDitalAddressNull'");
    target.drDitaladdressTip = finder.castView(finder.findRequiredView(source, R.id.dr_ditaladdress_tip, "field 'drDitaladdressTip'"), R.id.dr_ditaladdress_tip, "field 'drDitaladdressTip'");
    target.drDitaladdress = finder.castView(finder.findRequiredView(source, R.id.dr_ditaladdress, "field 'drDitaladdress'"), R.id.dr_ditaladdress, "field 'drDitaladdress'");
    target.drContactnameNullTv = finder.castView(finder.findRequiredView(source, R.id.dr_contactname_null_tv, "field 'drContactnameNullTv'"), R.id.dr_contactname_null_tv, "field 'drContactnameNullTv'");
    target.drContactname = finder.castView(finder.findRequiredView(source, R.id.dr_contactname, "field 'drContactname'"), R.id.dr_contactname, "field 'drContactname'");
    target.drPhoneNullTv = finder.castView(finder.findRequiredView(source, R.id.dr_phone_null_tv, "field 'drPhoneNullTv'"), R.id.dr_phone_null_tv, "field 'drPhoneNullTv'");
    target.drPhone = finder.castView(finder.findRequiredView(source, R.id.dr_phone, "field 'drPhone'"), R.id.dr_phone, "field 'drPhone'");
    target.drDefaultaddress = finder.castView(finder.findRequiredView(source, R.id.dr_defaultaddress, "field 'drDefaultaddress'"), R.id.dr_defaultaddress, "field 'drDefaultaddress'");
    // The rp fields have no listeners; submitInquiry reads their text into the receiver object.
    target.rpCornameNull = finder.castView(finder.findRequiredView(source, R.id.rp_corname_null, "field 'rpCornameNull'"), R.id.rp_corname_null, "field 'rpCornameNull'");
    target.rpCornameTip = finder.castView(finder.findRequiredView(source, R.id.rp_corname_tip, "field 'rpCornameTip'"), R.id.rp_corname_tip, "field 'rpCornameTip'");
    target.rpCorname = finder.castView(finder.findRequiredView(source, R.id.rp_corname, "field 'rpCorname'"), R.id.rp_corname, "field 'rpCorname'");
    target.rpContactnameNull = finder.castView(finder.findRequiredView(source, R.id.rp_contactname_null, "field 'rpContactnameNull'"), R.id.rp_contactname_null, "field 'rpContactnameNull'");
    target.rpContactname = finder.castView(finder.findRequiredView(source, R.id.rp_contactname, "field 'rpContactname'"), R.id.rp_contactname, "field 'rpContactname'");
    target.rpPhoneNull = finder.castView(finder.findRequiredView(source, R.id.rp_phone_null, "field 'rpPhoneNull'"), R.id.rp_phone_null, "field 'rpPhoneNull'");
    target.rpPhone = finder.castView(finder.findRequiredView(source, R.id.rp_phone, "field 'rpPhone'"), R.id.rp_phone, "field 'rpPhone'");
    target.rpAddressNull = finder.castView(finder.findRequiredView(source, R.id.rp_address_null, "field 'rpAddressNull'"), R.id.rp_address_null, "field 'rpAddressNull'");
    target.rpAddress = finder.castView(finder.findRequiredView(source, R.id.rp_address, "field 'rpAddress'"), R.id.rp_address, "field 'rpAddress'");
    // The dp fields likewise have no listeners; the activity fills them from the customer object
    // and reads them back into it on submit.
    target.dpCornameNull = finder.castView(finder.findRequiredView(source, R.id.dp_corname_null, "field 'dpCornameNull'"), R.id.dp_corname_null, "field 'dpCornameNull'");
    target.dpCornameTip = finder.castView(finder.findRequiredView(source, R.id.dp_corname_tip, "field 'dpCornameTip'"), R.id.dp_corname_tip, "field 'dpCornameTip'");
    target.dpCorname = finder.castView(finder.findRequiredView(source, R.id.dp_corname, "field 'dpCorname'"), R.id.dp_corname, "field 'dpCorname'");
    target.dpContactnameNull = finder.castView(finder.findRequiredView(source, R.id.dp_contactname_null, "field 'dpContactnameNull'"), R.id.dp_contactname_null, "field 'dpContactnameNull'");
    target.dpContactname = finder.castView(finder.findRequiredView(source, R.id.dp_contactname, "field 'dpContactname'"), R.id.dp_contactname, "field 'dpContactname'");
    target.textView = finder.castView(finder.findRequiredView(source, R.id.textView, "field 'textView'"), R.id.textView, "field 'textView'");
    target.dpPhoneTip = finder.castView(finder.findRequiredView(source, R.id.dp_phone_tip, "field 'dpPhoneTip'"), R.id.dp_phone_tip, "field 'dpPhoneTip'");
    target.dpPhone = finder.castView(finder.findRequiredView(source, R.id.dp_phone, "field 'dpPhone'"), R.id.dp_phone, "field 'dpPhone'");
    target.dpAddressNull = finder.castView(finder.findRequiredView(source, R.id.dp_address_null, "field 'dpAddressNull'"), R.id.dp_address_null, "field 'dpAddressNull'");
    target.dpAddress = finder.castView(finder.findRequiredView(source, R.id.dp_address, "field 'dpAddress'"), R.id.dp_address, "field 'dpAddress'");
  }

  /**
   * Sets every field assigned in bind back to null, in the same order, so the activity stops
   * referring to its views; after this, any use of these fields in the activity throws
   * NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.orderBack = null;
    target.orderSumit = null;
    target.ddSelectAddressC = null;
    target.ddAddressNullTv = null;
    target.ddAddressTip = null;
    target.ddAddress = null;
    target.ddAddressC = null;
    target.comaddresseditDitalAddressNull = null;
    target.ddDitaladdressTip = null;
    target.ddDitaladdress = null;
    target.ddContactnameNullTv = null;
    target.ddContactname = null;
    target.ddPhoneNullTv = null;
    target.ddPhone = null;
    target.ddDefaultaddress = null;
    target.drSelectAddressC = null;
    target.drAddressNullTv = null;
    target.drAddressTip = null;
    target.drAddress = null;
    target.drAddressC = null;
    target.drComaddresseditDitalAddressNull = null;
    target.drDitaladdressTip = null;
    target.drDitaladdress = null;
    target.drContactnameNullTv = null;
    target.drContactname = null;
    target.drPhoneNullTv = null;
    target.drPhone = null;
    target.drDefaultaddress = null;
    target.rpCornameNull = null;
    target.rpCornameTip = null;
    target.rpCorname = null;
    target.rpContactnameNull = null;
    target.rpContactname = null;
    target.rpPhoneNull = null;
    target.rpPhone = null;
    target.rpAddressNull = null;
    target.rpAddress = null;
    target.dpCornameNull = null;
    target.dpCornameTip = null;
    target.dpCorname = null;
    target.dpContactnameNull = null;
    target.dpContactname = null;
    target.textView = null;
    target.dpPhoneTip = null;
    target.dpPhone = null;
    target.dpAddressNull = null;
    target.dpAddress = null;
  }
}
