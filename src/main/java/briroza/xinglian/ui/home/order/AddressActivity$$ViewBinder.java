/*
 * Looks up the address screen's views by id in the given source, casts each one to the type of its
 * field and stores it on the target activity. Six of the views also get a click listener that
 * forwards to the activity's single onClick method. bind has to run before the activity reads any
 * of these fields. unbind clears the same ten fields, so the activity stops holding the views.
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

public class AddressActivity$$ViewBinder<T extends AddressActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // This one local is reused for each view that needs both a field and a listener, so each
        // id is looked up only once.
        View view;
        // findRequiredView fails with this description if the id is missing from the layout. The
        // text names both the field and the method, so the error points straight at the binding.
        view = (View) finder.findRequiredView(source, R.id.address_select_province_c, "field 'addressSelectProvinceC' and method 'onClick'");
        target.addressSelectProvinceC = (TextView) finder.castView(view, R.id.address_select_province_c, "field 'addressSelectProvinceC'");
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap does not open a picker or screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners call the same onClick, and the activity tells the views apart
                // by their id.
                target.onClick(v);
            }
        });
        // Views without a click handler are found and cast in one expression, and no listener is
        // attached.
        target.addressDetailedEdt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.address_detailed_edt, "field 'addressDetailedEdt'"), R.id.address_detailed_edt, "field 'addressDetailedEdt'");
        view = (View) finder.findRequiredView(source, R.id.address_map_c, "field 'addressMapC' and method 'onClick'");
        target.addressMapC = (LinearLayout) finder.castView(view, R.id.address_map_c, "field 'addressMapC'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.address_common_c, "field 'addressCommonC' and method 'onClick'");
        target.addressCommonC = (RelativeLayout) finder.castView(view, R.id.address_common_c, "field 'addressCommonC'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.address_first_history, "field 'addressFirstHistory' and method 'onClick'");
        target.addressFirstHistory = (TextView) finder.castView(view, R.id.address_first_history, "field 'addressFirstHistory'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.address_second_history, "field 'addressSecondHistory' and method 'onClick'");
        target.addressSecondHistory = (TextView) finder.castView(view, R.id.address_second_history, "field 'addressSecondHistory'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.address_third_history, "field 'addressThirdHistory' and method 'onClick'");
        target.addressThirdHistory = (TextView) finder.castView(view, R.id.address_third_history, "field 'addressThirdHistory'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two divider lines and the history container are bound so the activity can hide them
        // according to how many history entries arrive.
        target.firstline = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.firstline, "field 'firstline'"), R.id.firstline, "field 'firstline'");
        target.secondline = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.secondline, "field 'secondline'"), R.id.secondline, "field 'secondline'");
        target.historyLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.history_layout, "field 'historyLayout'"), R.id.history_layout, "field 'historyLayout'");
    }

    @Override
    public void unbind(T target) {
        // This list must match the fields assigned in bind; any field added there has to be nulled
        // here too.
        target.addressSelectProvinceC = null;
        target.addressDetailedEdt = null;
        target.addressMapC = null;
        target.addressCommonC = null;
        target.addressFirstHistory = null;
        target.addressSecondHistory = null;
        target.addressThirdHistory = null;
        target.firstline = null;
        target.secondline = null;
        target.historyLayout = null;
    }
}
