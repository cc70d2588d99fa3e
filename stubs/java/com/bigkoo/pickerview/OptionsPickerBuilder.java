// Stands in for the setters of bigkoo Android-PickerView 3.2.x's OptionsPickerView.Builder, shared by its real and obfuscated names.
package com.bigkoo.pickerview;

import android.content.Context;

/** Callers write the obfuscated setter names. B is the builder that each setter returns. */
public abstract class OptionsPickerBuilder<B extends OptionsPickerBuilder<B>> {
    protected final Context context;
    private String submitText = "确定";
    private String cancelText = "取消";
    private int submitColor = 0xFF057DFF;
    private int backgroundColor = 0xB0000000;
    private int contentTextSize = 18;
    private int dividerColor = 0xFFD5D5D5;
    private int selectOption;
    private boolean isDialog;
    private boolean outSideCancelable = true;

    protected OptionsPickerBuilder(Context context) {
        this.context = context;
    }

    /** setSubmitText */
    public B a(String text) {
        submitText = text;
        return self();
    }

    /** setCancelText */
    public B b(String text) {
        cancelText = text;
        return self();
    }

    /** setSubmitColor */
    public B a(int color) {
        submitColor = color;
        return self();
    }

    /** setBackgroundId: the colour of the screen behind the picker */
    public B b(int color) {
        backgroundColor = color;
        return self();
    }

    /** setContentTextSize (sp) */
    public B c(int size) {
        contentTextSize = size;
        return self();
    }

    /** setDividerColor */
    public B d(int color) {
        dividerColor = color;
        return self();
    }

    /** setSelectOptions: the first column's initial index */
    public B e(int option) {
        selectOption = option;
        return self();
    }

    /** isDialog: a centred dialog instead of a sheet at the bottom */
    public B a(boolean dialog) {
        isDialog = dialog;
        return self();
    }

    /** setOutSideCancelable */
    public B b(boolean cancelable) {
        outSideCancelable = cancelable;
        return self();
    }

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    protected <P extends OptionsPickerView> P configure(P picker) {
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
