// Stands in for bigkoo Android-PickerView 3.2.x's OptionsPickerView under its obfuscated name a_2 (Builder a_3, OnOptionsSelectListener b_2).
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

public class a_2 extends OptionsPickerView {

    /** OnOptionsSelectListener: a is onOptionsSelect */
    public interface b_2 {
        void a(int options1, int options2, int options3, View v);
    }

    public static class a_3 extends OptionsPickerBuilder<a_3> {
        private final b_2 listener;

        public a_3(Context context, b_2 listener) {
            super(context);
            this.listener = listener;
        }

        /** build */
        public a_2 a() {
            return configure(new a_2(context, listener));
        }
    }

    private a_2(Context context, final b_2 listener) {
        super(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                listener.a(options1, options2, options3, v);
            }
        });
    }
}
