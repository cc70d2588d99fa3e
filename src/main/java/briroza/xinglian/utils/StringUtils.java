/*
 * Validates strings: null or empty checks, phone numbers passed to PhoneUtils after an empty
 * check, and email addresses by regex. The mobile and phone variants all return the same result as
 * isPhoneNumber.
 */
package briroza.xinglian.utils;

import java.util.regex.Pattern;

/**
 * 字符串校验工具类
 */
public final class StringUtils {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    private StringUtils() {
    }

    /**
     * null 或 "" 为空；不去除空格
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 联系电话（11位号码）
     */
    public static boolean isPhoneNumber(String str) {
        // The empty check comes first, so PhoneUtils never receives null or "".
        return !isEmpty(str) && PhoneUtils.isPhoneNumber(str);
    }

    /**
     * 手机号
     */
    public static boolean isMobile(String str) {
        return isPhoneNumber(str);
    }

    public static boolean isPhone(String str) {
        return isPhoneNumber(str);
    }

    public static boolean isValidMobile(String str) {
        return isPhoneNumber(str);
    }

    /**
     * 邮箱格式
     */
    public static boolean isEmail(String str) {
        return !isEmpty(str) && EMAIL.matcher(str).matches();
    }
}
