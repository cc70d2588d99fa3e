/*
 * Attaches a TextWatcher that clamps a numeric EditText to the range from lower to upper, where -1
 * for either bound turns the check off. onTextChanged checks edits that start at the third
 * character or later and replaces an out-of-range value with the bound. afterTextChanged repeats
 * only the upper-bound check on the final text. Both paths rewrite the field with setText, which
 * fires the watcher again, and move the cursor to the end.
 */
package briroza.xinglian.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class NumberRangeUtils {

    /**
     * 输入范围限制
     *
     * @param e     要限制的EditText
     * @param lower 下限
     * @param upper 上限
     */
    public static void limitRange(final EditText e, final double lower, final double upper) {
        e.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // start is the index where the edit begins, so edits in the first two positions
                // are skipped. With bounds 0 to 100, typing "1", "5", "0" checks only "150", which
                // becomes "100.0".
                if (start > 1) {//第一起输入时无法判断大小，等输入2个字符串开始判断
                    if (lower != -1 && upper != -1) {
                        String value = s.toString();//此处为得到输入框内容的代码
                        double a;
                        try {
                            a = Double.parseDouble(value);
                        } catch (NumberFormatException ex) {
                            // Text that does not parse yet is left as typed.
                            return;
                        }
                        if (a > upper) {
                            value = String.valueOf(upper);
                            // setText fires this watcher again; the new text equals the bound, so
                            // the second pass changes nothing.
                            e.setText(value);
                        } else if (a < lower) {
                            value = String.valueOf(lower);
                            e.setText(value);
                        }
                        // The cursor is moved to the end after every checked edit, including edits
                        // that stayed in range.
                        e.setSelection(value.length());
                    }
                }
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !s.equals("")) {

                    if (lower != -1 && upper != -1) {
                        // A parse failure leaves value at 0, so unparseable text is never clamped
                        // here, and only the upper bound is enforced in this callback.
                        double value = 0;
                        try {
                            value = Double.parseDouble(s.toString());
                        } catch (NumberFormatException e) {

                        }
                        if (value > upper) {
                            e.setText(String.valueOf(upper));
                            e.setSelection((String.valueOf(upper)).length());
                        }

                    }
                }

            }
        });
    }


}
