// Stands in for bigkoo Android-PickerView 3.2.x's view.BasePickerView: the picker's dialog with its submit and cancel buttons.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * show() opens a dialog: a bar with the cancel and submit buttons, a divider line and the
 * wheels (NumberPickers) that the subclass builds. Submit reports the selection, then dismisses.
 * Without isDialog the sheet sits at the bottom of the screen; the background colour's alpha is the
 * dim of the screen behind it.
 */
public abstract class BasePickerView {
    protected final Context context;
    protected String submitText = "确定";
    protected String cancelText = "取消";
    protected int submitColor = 0xFF057DFF;
    protected int buttonTextSize = 17;
    protected int contentTextSize = 18;
    protected int dividerColor = 0xFFD5D5D5;
    protected int backgroundColor = 0xB0000000;
    protected boolean outSideCancelable = true;
    protected boolean isDialog;
    private Dialog dialog;

    protected BasePickerView(Context context) {
        this.context = context;
    }

    /** Builds the wheels from the current data. */
    protected abstract View createWheels(Context context);

    /** Reports the selection to the listener. */
    protected abstract void returnData(View submit);

    public void show() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        Button cancel = button(cancelText, 0xFF057DFF);
        final Button submit = button(submitText, submitColor);
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(createWheels(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(submit);
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setDimAmount(Color.alpha(backgroundColor) / 255f);
        if (!isDialog) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private Button button(String text, int color) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, buttonTextSize);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    /** A wheel in a row, sharing the row's width with the others. */
    protected NumberPicker addWheel(LinearLayout row) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize,
                    context.getResources().getDisplayMetrics()));
        }
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Shows the texts on the wheel as the values min..min+texts.length-1 and selects value. */
    protected static void setWheel(NumberPicker wheel, int min, String[] texts, int value) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(min + texts.length - 1);
        wheel.setMinValue(min);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(min, Math.min(value, min + texts.length - 1)));
        wheel.setWrapSelectorWheel(false);
    }
}
