/*
 * Edits the box type, box quantity and box weight of the booking held in DeliverStepFActivity's
 * static booking, which must be non-null when this screen opens. initListener limits the weight
 * input, prefills all three fields from that booking and builds a single-column picker over
 * DeliverStepFActivity.boxTypes. Tapping the box-type row shows the picker, and a choice writes
 * its text into boxtypes. The toolbar's confirm button puts the three field texts on the starting
 * intent as extras and finishes with result code 1.
 */
package briroza.xinglian.ui.home.inquire;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.framework.base.BasicActivity;
import briroza.xinglian.logic.model.home.order.BoxType;
import briroza.xinglian.utils.DecimalInputFilter;
import briroza.xinglian.utils.FormatUtils;
import briroza.xinglian.utils.NumberRangeUtils;

/**
 * 托运 填写箱型/箱量/箱吨数
 */
public class DeliveryBoxActivity extends BasicActivity {

    @Bind(R.id.boxtypes)
    TextView boxtypes;
    @Bind(R.id.boxtypec)
    RelativeLayout boxtypec;
    @Bind(R.id.boxtonnages)
    EditText boxtonnages;
    @Bind(R.id.boxtonvalues)
    EditText boxtonvalues;


    @Override
    public int getLayoutId() {
        return R.layout.activity_deliverybox;
    }

    @Override
    protected void initView() {
        // Binding comes first because the confirm listener and initListener read the bound fields.
        ButterKnife.bind(this);
        initToolbar("箱型/箱量/箱吨数", true);
        setRightButton(1, "确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras go onto this activity's own launch intent, which is then returned.
                // "boxtype" is the shown description text, "boxquantity" comes from boxtonnages
                // and "boxweight" from boxtonvalues.
                getIntent().putExtra("boxtype",boxtypes.getText().toString());
                getIntent().putExtra("boxquantity",boxtonnages.getText().toString());
                getIntent().putExtra("boxweight",boxtonvalues.getText().toString()+"");
                // The result code is 1, not RESULT_OK (-1), so the caller must test for 1.
                setResult(1,getIntent());
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The weight field is limited to 0 through 9999999.99, and setFilters then replaces the
        // field's whole filter array with the decimal filter alone.
        NumberRangeUtils.limitRange(boxtonvalues, 0, 9999999.99);
        boxtonvalues.setFilters(new InputFilter[]{new DecimalInputFilter()});
        // Each field is prefilled from the shared booking, so reopening the screen shows the
        // values entered before.
        boxtypes.setText(FormatUtils.stringOrEmpty(FormatUtils.boxTypeDesc(DeliverStepFActivity.booking.getBoxType())));
        boxtonnages.setText(FormatUtils.intOrEmpty(DeliverStepFActivity.booking.getBoxQuantity()));
        boxtonvalues.setText(FormatUtils.formatNumberOrEmpty(DeliverStepFActivity.booking.getBoxWeight()));
        // The picker is built here but only shown when the box-type row is tapped.
        showPicker(DeliverStepFActivity.boxTypes,boxtypes);


    }

    @OnClick(R.id.boxtypec)
    public void onClick() {
        // pickerView stays null until showPicker runs in initListener, so this handler relies on
        // that having happened.
        pickerView.show();
    }

    /**
     * Holds the one picker built by showPicker and reused on every tap.
     */
    private OptionsPickerView pickerView;

    private void showPicker(final List<BoxType> items, final TextView textView) {
        pickerView = new OptionsPickerView.Builder(DeliveryBoxActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only the first wheel is used; options1 indexes items, and the entry's picker
                // text is what the row displays and what confirm returns.
                BoxType boxType = items.get(options1);
                String sel = boxType.getPickerViewText();
                textView.setText(sel);
            }
        }).setSubmitText("完成")
                .setCancelText(" ")
                .setDividerColor(0xffccd9e0)
                .setSubmitColor(0xff279cf5)
                .setContentTextSize(17)
                .setSelectOptions(1)
                .setOutSideCancelable(false)
                .setBackgroundId(0xffffff)
                .isDialog(false)
                .build();

        // The list is passed as the only column, so options2 and options3 never select anything.
        pickerView.setPicker(items);

    }
}
