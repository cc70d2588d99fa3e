/*
 * Thin wrappers that read and write string values by key in the app's default SharedPreferences;
 * each call looks the preferences up again from the given Context.
 */
package briroza.xinglian.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceUtils {


    public static SharedPreferences getDefaultPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getString2(String key, String defValue, Context context) {
        SharedPreferences sp = getDefaultPreferences(context);
        return sp.getString(key, defValue);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        SharedPreferences sp = getDefaultPreferences(context);
        return sp.edit();
    }

    public static void putString2(String key, String value, Context context) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following getString2 sees the new value but no write error is reported.
        getEditor(context).putString(key, value).apply();
    }
}
