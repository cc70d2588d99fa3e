/*
 * Validates phone numbers as exactly eleven digits, optionally showing a short toast when the
 * check fails.
 */
package briroza.xinglian.utils;

import android.content.Context;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneUtils {

    /**
     * 正则表达式：验证手机号
     */
    public static final String REGEX_MOBILE = "^[0-9]{11}$";


    /**
     * 校验手机号
     *
     * @param mobiles
     * @return 校验通过返回true，否则返回false
     */
    public static boolean isPhoneNumber(String mobiles) {
        // The ^ and $ anchors make find() match the whole string: "12345678901" passes, while 10
        // or 12 digits, spaces or a leading + fail. mobiles must be non-null.
        Pattern p = Pattern.compile(REGEX_MOBILE);
        Matcher m = p.matcher(mobiles);
        return m.find();
    }

    /**
     * 校验手机号
     *
     * @param context
     * @param phoneNumber
     * @return 校验通过返回true，否则返回false
     */
    public static boolean checkPhoneNumber(Context context, String phoneNumber) {
        boolean flag = isPhoneNumber(phoneNumber);
        // The toast appears only on failure; the same boolean is still returned, so callers can
        // stop on false.
        if (!flag) {
            Toast toast = Toast.makeText(context, "您输入的电话号码格式错误", Toast.LENGTH_SHORT);
            toast.show();
        }
        return flag;
    }
}
