/*
 * Wires the edit-address screen's layout views into the activity's fields and sends taps on its
 * clickable rows to the activity's single onClick handler. bind runs against the inflated content.
 * For each id it looks up the view, casts it to the field's declared type and, for six of the ids,
 * attaches a click listener. unbind later clears the same fourteen fields.
 */
package briroza.xinglian.ui.home.order;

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

/**
 * The type bound lets this class write the activity's package-private view fields directly.
 * ButterKnife.bind finds this class by the $$ViewBinder suffix on the activity's class name.
 */
public class ComAddressEditActivity$$ViewBinder<T extends ComAddressEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One reused local holds each looked-up view long enough to assign the field and, where
        // needed, attach a listener to the same view.
        View view;
        // findRequiredView fails with an error that includes this description string if the id is
        // absent from the inflated layout. So every id here must exist in activity_comaddressedit.
        // castView then casts the view to the field's declared type, LinearLayout in this case.
        view = (View) finder.findRequiredView(source, R.id.order_back, "field 'orderBack' and method 'onClick'");
        target.orderBack = finder.castView(view, R.id.order_back, "field 'orderBack'");
        // DebouncingOnClickListener drops a repeat click that arrives before the previous click's
        // dispatch has finished, so a quick double tap reaches the activity once. Every listener
        // in this method forwards to the same target.onClick, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.order_sumit, "field 'orderSumit' and method 'onClick'");
        target.orderSumit = finder.castView(view, R.id.order_sumit, "field 'orderSumit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display and input views get a field but no listener. Only the ids listed in the
        // activity's @OnClick annotation get one.
        view = (View) finder.findRequiredView(source, R.id.comaddressedit_address, "field 'comaddresseditAddress'");
        target.comaddresseditAddress = finder.castView(view, R.id.comaddressedit_address, "field 'comaddresseditAddress'");
        view = (View) finder.findRequiredView(source, R.id.comaddressedit_address_layout_c, "field 'comaddresseditAddressLayoutC' and method 'onClick'");
        target.comaddresseditAddressLayoutC = finder.castView(view, R.id.comaddressedit_address_layout_c, "field 'comaddresseditAddressLayoutC'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.comaddressedit_dital_address, "field 'comaddresseditDitalAddress'");
        target.comaddresseditDitalAddress = finder.castView(view, R.id.comaddressedit_dital_address, "field 'comaddresseditDitalAddress'");
        view = (View) finder.findRequiredView(source, R.id.comaddressedit_select_map_c, "field 'comaddresseditSelectMapC' and method 'onClick'");
        target.comaddresseditSelectMapC = finder.castView(view, R.id.comaddressedit_select_map_c, "field 'comaddresseditSelectMapC'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.comaddressedit_contact_name, "field 'comaddresseditContactName'");
        target.comaddresseditContactName = finder.castView(view, R.id.comaddressedit_contact_name, "field 'comaddresseditContactName'");
        view = (View) finder.findRequiredView(source, R.id.comaddress_phone, "field 'comaddressPhone'");
        target.comaddressPhone = finder.castView(view, R.id.comaddress_phone, "field 'comaddressPhone'");
        view = (View) finder.findRequiredView(source, R.id.comaddress_addresstype, "field 'comaddressAddresstype'");
        target.comaddressAddresstype = finder.castView(view, R.id.comaddress_addresstype, "field 'comaddressAddresstype'");
        view = (View) finder.findRequiredView(source, R.id.comaddress_addresstype_layout_c, "field 'comaddressAddresstypeLayoutC' and method 'onClick'");
        target.comaddressAddresstypeLayoutC = finder.castView(view, R.id.comaddress_addresstype_layout_c, "field 'comaddressAddresstypeLayoutC'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.comaddressedit_type_none_img, "field 'comaddressedit_type_none_img'");
        target.comaddressedit_type_none_img = finder.castView(view, R.id.comaddressedit_type_none_img, "field 'comaddressedit_type_none_img'");
        view = (View) finder.findRequiredView(source, R.id.comaddress_default_switch, "field 'comaddressDefaultSwitch'");
        target.comaddressDefaultSwitch = finder.castView(view, R.id.comaddress_default_switch, "field 'comaddressDefaultSwitch'");
        view = (View) finder.findRequiredView(source, R.id.comaddress_deleate_address_c, "field 'comaddressDeleateAddressC' and method 'onClick'");
        target.comaddressDeleateAddressC = finder.castView(view, R.id.comaddress_deleate_address_c, "field 'comaddressDeleateAddressC'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each @Bind field in the activity has a matching lookup here and a matching null in
        // unbind, and the two lists must stay in step.
        view = (View) finder.findRequiredView(source, R.id.deleate_line, "field 'deleateLine'");
        target.deleateLine = finder.castView(view, R.id.deleate_line, "field 'deleateLine'");
    }

    /**
     * Clears only the field references. The debouncing listeners set in bind stay attached to the
     * views themselves.
     */
    @Override
    public void unbind(T target) {
        target.orderBack = null;
        target.orderSumit = null;
        target.comaddresseditAddress = null;
        target.comaddresseditAddressLayoutC = null;
        target.comaddresseditDitalAddress = null;
        target.comaddresseditSelectMapC = null;
        target.comaddresseditContactName = null;
        target.comaddressPhone = null;
        target.comaddressAddresstype = null;
        target.comaddressAddresstypeLayoutC = null;
        target.comaddressedit_type_none_img = null;
        target.comaddressDefaultSwitch = null;
        target.comaddressDeleateAddressC = null;
        target.deleateLine = null;
    }
}
