// Stands in for bigkoo Android-PickerView 3.2.x's OptionsPickerView (com.bigkoo:pickerview), which no registry serves.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * One wheel per list given to setPicker (a(List), or a/setPicker(List, List, List)). With three
 * lists the wheels are linked: the second shows l2.get(first), the third l3.get(first).get(second),
 * and each reloads when a wheel before it turns. An item shows getPickerViewText() when it is an
 * IPickerViewData, else its toString(). Submit reports the three indexes (0 for a wheel that is
 * absent or empty); the next show starts from them.
 */
public class OptionsPickerView extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder extends OptionsPickerBuilder<Builder> {
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        /** build */
        public OptionsPickerView a() {
            return configure(new OptionsPickerView(context, listener));
        }
    }

    private final OnOptionsSelectListener listener;
    final int[] selected = new int[3];
    private List<?> options1;
    private List<?> options2;
    private List<?> options3;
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

    public void a(List options1, List options2, List options3) {
        setPicker(options1, options2, options3);
    }

    public void a(List options1) {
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
