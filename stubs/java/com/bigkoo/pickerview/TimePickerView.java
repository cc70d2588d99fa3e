// Stands in for bigkoo Android-PickerView 3.2.x's TimePickerView (com.bigkoo:pickerview), which no registry serves.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * A wheel for each of year, month, day, hour, minute and second that setType switches on, starting
 * at setDate and kept within setRangDate: a wheel's range narrows where the wheels before it sit on
 * the range's first or last value, and the day wheel follows the month's length. Submit reports the
 * date (fields without a wheel keep setDate's values).
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String submitText = "确定";
        private String cancelText = "取消";
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"", "", "", "", "", ""};
        private boolean centerLabel = true;
        private int submitColor = 0xFF057DFF;
        private int subCalSize = 17;
        private int contentSize = 18;
        private int dividerColor = 0xFFD5D5D5;
        private int backgroundColor = 0xB0000000;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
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

        /** Which of year, month, day, hours, minutes, seconds have a wheel */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** The label once beside the wheel instead of on every item */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        /** The buttons' text size (sp) */
        public Builder setSubCalSize(int size) {
            subCalSize = size;
            return this;
        }

        /** In sp */
        public Builder setContentSize(int size) {
            contentSize = size;
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        /** The colour of the screen behind the picker */
        public Builder setBackgroundId(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** The real picker's parent view; this one is a dialog over the activity's window */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            TimePickerView picker = new TimePickerView(context, listener);
            picker.submitText = submitText;
            picker.cancelText = cancelText;
            picker.submitColor = submitColor;
            picker.buttonTextSize = subCalSize;
            picker.contentTextSize = contentSize;
            picker.dividerColor = dividerColor;
            picker.backgroundColor = backgroundColor;
            picker.type = type;
            picker.labels = labels;
            picker.centerLabel = centerLabel;
            picker.startDate = startDate;
            picker.endDate = endDate;
            Calendar start = date != null ? date : Calendar.getInstance();
            for (int i = 0; i < FIELDS.length; i++) {
                picker.values[i] = start.get(FIELDS[i]);
            }
            return picker;
        }
    }

    private final OnTimeSelectListener listener;
    private boolean[] type;
    private String[] labels;
    private boolean centerLabel;
    private Calendar startDate;
    private Calendar endDate;
    private final int[] values = new int[6];
    /**
     * As in OptionsPickerView, each wheel in this stub is a platform NumberPicker, not the
     * library's own WheelView.
     */
    private final NumberPicker[] wheels = new NumberPicker[6];

    private TimePickerView(Context context, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected View createWheels(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(android.view.Gravity.CENTER_VERTICAL);
        for (int i = 0; i < FIELDS.length; i++) {
            wheels[i] = null;
            if (i < type.length && type[i]) {
                final int field = i;
                wheels[i] = addWheel(row);
                wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        values[field] = newVal;
                        refresh();
                    }
                });
                if (centerLabel && labels[i] != null && labels[i].length() > 0) {
                    TextView label = new TextView(context);
                    label.setText(labels[i]);
                    row.addView(label);
                }
            }
        }
        refresh();
        return row;
    }

    /** Clamps each field into its range, in order, and shows the ranges on the wheels. */
    private void refresh() {
        boolean atStart = startDate != null;
        boolean atEnd = endDate != null;
        for (int i = 0; i < FIELDS.length; i++) {
            int min = i == 0 ? 1900 : i == 2 ? 1 : 0;
            int max = i == 0 ? 2100 : i == 1 ? 11 : i == 2 ? daysInMonth(values[0], values[1]) : i == 3 ? 23 : 59;
            if (atStart && startDate.get(FIELDS[i]) > min) {
                min = startDate.get(FIELDS[i]);
            }
            if (atEnd && endDate.get(FIELDS[i]) < max) {
                max = endDate.get(FIELDS[i]);
            }
            values[i] = Math.max(min, Math.min(values[i], max));
            atStart = atStart && values[i] == startDate.get(FIELDS[i]);
            atEnd = atEnd && values[i] == endDate.get(FIELDS[i]);
            if (wheels[i] != null) {
                String[] texts = new String[max - min + 1];
                for (int v = min; v <= max; v++) {
                    String text = String.valueOf(i == 1 ? v + 1 : v);
                    texts[v - min] = centerLabel || labels[i] == null ? text : text + labels[i];
                }
                setWheel(wheels[i], min, texts, values[i]);
            }
        }
    }

    private static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void returnData(View submit) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        listener.onTimeSelect(calendar.getTime(), submit);
    }
}
