// Stands in for bigkoo Android-PickerView 3.2.x's OptionsPickerView (com.bigkoo:pickerview), which no registry serves.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * One wheel per list given to setPicker (one list, or three). With three lists the wheels are
 * linked: the second shows l2.get(first), the third l3.get(first).get(second), and each reloads
 * when a wheel before it turns. An item shows getPickerViewText() when it is an IPickerViewData,
 * else its toString(). Submit reports the three indexes (0 for a wheel that is absent or empty);
 * the next show starts from them.
 */
public class OptionsPickerView extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final OnOptionsSelectListener listener;
        private final Context context;
        private String submitText = "确定";
        private String cancelText = "取消";
        private int submitColor = 0xFF057DFF;
        private int backgroundColor = 0xB0000000;
        private int contentTextSize = 18;
        private int dividerColor = 0xFFD5D5D5;
        private int selectOption;
        private boolean isDialog;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        /** The colour of the screen behind the picker */
        public Builder setBackgroundId(int color) {
            backgroundColor = color;
            return this;
        }

        /** In sp */
        public Builder setContentTextSize(int size) {
            contentTextSize = size;
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        /** The first column's initial index */
        public Builder setSelectOptions(int option) {
            selectOption = option;
            return this;
        }

        /** A centred dialog instead of a sheet at the bottom */
        public Builder isDialog(boolean dialog) {
            isDialog = dialog;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        public OptionsPickerView build() {
            OptionsPickerView picker = new OptionsPickerView(context, listener);
            picker.submitText = submitText;
            picker.cancelText = cancelText;
            picker.submitColor = submitColor;
            picker.backgroundColor = backgroundColor;
            picker.contentTextSize = contentTextSize;
            picker.dividerColor = dividerColor;
            picker.isDialog = isDialog;
            picker.outSideCancelable = outSideCancelable;
            picker.selected[0] = selectOption;
            return picker;
        }
    }

    private final OnOptionsSelectListener listener;
    final int[] selected = new int[3];
    private List<?> options1;
    private List<?> options2;
    private List<?> options3;
    /**
     * The wheels in this stub are the platform's NumberPicker, unlike the library, which draws its
     * own WheelView.
     */
    private final NumberPicker[] wheels = new NumberPicker[3];

    protected OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setPicker(List options1, List options2, List options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void setPicker(List options1) {
        setPicker(options1, null, null);
    }

    @Override
    protected View createWheels(Context context) {
        LinearLayout row = new LinearLayout(context);
        wheels[0] = addWheel(row);
        wheels[1] = options2 != null ? addWheel(row) : null;
        wheels[2] = options3 != null ? addWheel(row) : null;
        setWheel(wheels[0], 0, texts(options1), selected[0]);
        fill(1, selected[1]);
        fill(2, selected[2]);
        wheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(1, 0);
                fill(2, 0);
            }
        });
        if (wheels[1] != null) {
            wheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fill(2, 0);
                }
            });
        }
        return row;
    }

    /** Loads wheel level (1 or 2) from the lists under the values of the wheels before it. */
    private void fill(int level, int value) {
        if (wheels[level] == null) {
            return;
        }
        List<?> items = level == 1 ? item(options2, wheels[0].getValue())
                : item(item(options3, wheels[0].getValue()), wheels[1] != null ? wheels[1].getValue() : 0);
        setWheel(wheels[level], 0, texts(items), value);
    }

    private static List<?> item(List<?> list, int index) {
        return list != null && index < list.size() ? (List<?>) list.get(index) : null;
    }

    private static String[] texts(List<?> items) {
        if (items == null || items.isEmpty()) {
            return new String[]{""};
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }

    @Override
    protected void returnData(View submit) {
        for (int i = 0; i < 3; i++) {
            selected[i] = wheels[i] != null ? wheels[i].getValue() : 0;
        }
        listener.onOptionsSelect(selected[0], selected[1], selected[2], submit);
    }
}
