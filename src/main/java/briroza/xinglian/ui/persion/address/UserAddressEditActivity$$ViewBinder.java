/*
 * Binds each view of the address-edit screen to the UserAddressEditActivity field of the same id
 * and wires its clickable rows to the activity's single onClick method. bind looks up each
 * required view in source by id, casts it to the field's type, assigns it to target, and for six
 * of the views also attaches a click listener that forwards to target.onClick, where a switch on
 * the view id picks the action. unbind clears every field that bind set, so the activity holds no
 * views once unbinding has run.
 */
package briroza.xinglian.ui.persion.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import briroza.xinglian.R;

public class UserAddressEditActivity$$ViewBinder<T extends UserAddressEditActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * ButterKnife calls bind once the layout is in place; any id missing from the layout, or bound
     * to a view of another type, makes findRequiredView or castView throw, and the description
     * string names the field in that error.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field and the listener, so the view is found once and kept in
        // the local view variable for the next two steps.
        view = (View) finder.findRequiredView(source, R.id.order_back, "field 'orderBack' and method 'onClick'");
        target.orderBack = (LinearLayout) finder.castView(view, R.id.order_back, "field 'orderBack'");
        // ButterKnife's DebouncingOnClickListener drops any further click until the main thread
        // has posted back, so a quick double tap on back or submit reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked) {
                // Every listener forwards to the same onClick, which branches on the clicked
                // view's id, so the view handed on here must be the one that was tapped.
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.order_sumit, "field 'orderSumit' and method 'onClick'");
        target.orderSumit = (LinearLayout) finder.castView(view, R.id.order_sumit, "field 'orderSumit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked) {
                target.onClick(clicked);
            }
        });
        // Plain display fields are looked up and cast inline, because they get no listener and
        // need no local variable.
        target.comaddresseditAddressNullText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.comaddressedit_address_null_text, "field 'comaddresseditAddressNullText'"), R.id.comaddressedit_address_null_text, "field 'comaddresseditAddressNullText'");
        target.comaddresseditTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.comaddressedit_tip, "field 'comaddresseditTip'"), R.id.comaddressedit_tip, "field 'comaddresseditTip'");
        target.comaddresseditAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.comaddressedit_address, "field 'comaddresseditAddress'"), R.id.comaddressedit_address, "field 'comaddresseditAddress'");
        // The province/city/county row is clickable; onClick opens the three-level address picker
        // for it.
        view = (View) finder.findRequiredView(source, R.id.comaddressedit_address_layout_c, "field 'comaddresseditAddressLayoutC' and method 'onClick'");
        target.comaddresseditAddressLayoutC = (RelativeLayout) finder.castView(view, R.id.comaddressedit_address_layout_c, "field 'comaddresseditAddressLayoutC'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked) {
                target.onClick(clicked);
            }
        });
        target.comaddresseditDitalAddressNull = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.comaddressedit_dital_address_null, "field 'comaddresseditDitalAddressNull'"), R.id.comaddressedit_dital_address_null, "field 'comaddresseditDitalAddressNull'");
        target.comaddresseditDitalAddressTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.comaddressedit_dital_address_tip, "field 'comaddresseditDitalAddressTip'"), R.id.comaddressedit_dital_address_tip, "field 'comaddresseditDitalAddressTip'");
        target.comaddresseditDitalAddress = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.comaddressedit_dital_address, "field 'comaddresseditDitalAddress'"), R.id.comaddressedit_dital_address, "field 'comaddresseditDitalAddress'");
        // The map row is clickable; onClick starts the map screen with request code 0, and its
        // result fills in the address fields.
        view = (View) finder.findRequiredView(source, R.id.comaddressedit_select_map_c, "field 'comaddresseditSelectMapC' and method 'onClick'");
        target.comaddresseditSelectMapC = (LinearLayout) finder.castView(view, R.id.comaddressedit_select_map_c, "field 'comaddresseditSelectMapC'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked) {
                target.onClick(clicked);
            }
        });
        target.comaddresseditContactNameNullTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.comaddressedit_contact_name_null_tv, "field 'comaddresseditContactNameNullTv'"), R.id.comaddressedit_contact_name_null_tv, "field 'comaddresseditContactNameNullTv'");
        target.comaddresseditContactNameTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.comaddressedit_contact_name_tip, "field 'comaddresseditContactNameTip'"), R.id.comaddressedit_contact_name_tip, "field 'comaddresseditContactNameTip'");
        target.comaddresseditContactName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.comaddressedit_contact_name, "field 'comaddresseditContactName'"), R.id.comaddressedit_contact_name, "field 'comaddresseditContactName'");
        target.comaddressPhoneNullTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.comaddress_phone_null_tv, "field 'comaddressPhoneNullTv'"), R.id.comaddress_phone_null_tv, "field 'comaddressPhoneNullTv'");
        target.comaddressPhoneTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.comaddress_phone_tip, "field 'comaddressPhoneTip'"), R.id.comaddress_phone_tip, "field 'comaddressPhoneTip'");
        target.comaddressPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.comaddress_phone, "field 'comaddressPhone'"), R.id.comaddress_phone, "field 'comaddressPhone'");
        target.comaddressAddresstype = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.comaddress_addresstype, "field 'comaddressAddresstype'"), R.id.comaddress_addresstype, "field 'comaddressAddresstype'");
        target.comaddresseditTypeNoneImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.comaddressedit_type_none_img, "field 'comaddresseditTypeNoneImg'"), R.id.comaddressedit_type_none_img, "field 'comaddresseditTypeNoneImg'");
        // The address-type row is clickable; onClick shows the type picker only after the types
        // have loaded.
        view = (View) finder.findRequiredView(source, R.id.comaddress_addresstype_layout_c, "field 'comaddressAddresstypeLayoutC' and method 'onClick'");
        target.comaddressAddresstypeLayoutC = (RelativeLayout) finder.castView(view, R.id.comaddress_addresstype_layout_c, "field 'comaddressAddresstypeLayoutC'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked) {
                target.onClick(clicked);
            }
        });
        // The default switch gets no click listener here; the activity attaches its checked-change
        // listener in initListeners, which runs after bind.
        target.comaddressDefaultSwitch = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.comaddress_default_switch, "field 'comaddressDefaultSwitch'"), R.id.comaddress_default_switch, "field 'comaddressDefaultSwitch'");
        // The delete row is clickable; onClick asks for confirmation before deleting the address.
        view = (View) finder.findRequiredView(source, R.id.comaddress_deleate_address_c, "field 'comaddressDeleateAddressC' and method 'onClick'");
        target.comaddressDeleateAddressC = (RelativeLayout) finder.castView(view, R.id.comaddress_deleate_address_c, "field 'comaddressDeleateAddressC'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked) {
                target.onClick(clicked);
            }
        });
        // The divider above the delete row is bound so that initData can hide it together with
        // that row for a new address.
        target.deleateLine = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.deleate_line, "field 'deleateLine'"), R.id.deleate_line, "field 'deleateLine'");
    }

    /**
     * Sets to null each of the 22 fields that bind assigned. The click listeners stay on the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.orderBack = null;
        target.orderSumit = null;
        target.comaddresseditAddressNullText = null;
        target.comaddresseditTip = null;
        target.comaddresseditAddress = null;
        target.comaddresseditAddressLayoutC = null;
        target.comaddresseditDitalAddressNull = null;
        target.comaddresseditDitalAddressTip = null;
        target.comaddresseditDitalAddress = null;
        target.comaddresseditSelectMapC = null;
        target.comaddresseditContactNameNullTv = null;
        target.comaddresseditContactNameTip = null;
        target.comaddresseditContactName = null;
        target.comaddressPhoneNullTv = null;
        target.comaddressPhoneTip = null;
        target.comaddressPhone = null;
        target.comaddressAddresstype = null;
        target.comaddresseditTypeNoneImg = null;
        target.comaddressAddresstypeLayoutC = null;
        target.comaddressDefaultSwitch = null;
        target.comaddressDeleateAddressC = null;
        target.deleateLine = null;
    }
}
