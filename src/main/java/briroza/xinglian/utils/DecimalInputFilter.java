package briroza.xinglian.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence chars = null;
        if (!"".equals(source.toString())) {//这里限制输入内容
            String result = new StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString();
            String[] strs = result.split("\\.");
            if (strs.length > 1) {
                // Cuts the typed text by the number of decimals beyond two in the resulting text. For
                // example, dest "3.45" rejects another decimal digit, while dest "3.4" accepts one.
                int number = strs[1].length() - 2;
                if (number > 0) {
                    chars = source.subSequence(start, Math.max(start, end - number));
                }
            }
        }
        // Returning null keeps the source unchanged.
        return chars;
    }
}
