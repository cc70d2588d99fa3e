// Stand-in for the JPush Android client 3.x's cn.jpush.android.api.JPushInterface: no push service is reached; broadcasts go out as the client sends them.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import java.util.Set;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    private static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    private static final String TAG = "JPush";

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static boolean debug;
    private static boolean stopped;

    public static void setDebugMode(boolean debug) {
        JPushInterface.debug = debug;
    }

    /** Registers this device: the app's receivers hear of it as from the client. */
    public static void init(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (debug) Log.d(TAG, "init, registration id " + id);
        Intent intent = intent(context, ACTION_REGISTRATION_ID);
        intent.putExtra(EXTRA_REGISTRATION_ID, id);
        context.sendBroadcast(intent);
    }

    /** No notification or message is delivered until resumePush. */
    public static void stopPush(Context context) {
        if (debug) Log.d(TAG, "stopPush");
        stopped = true;
    }

    public static void resumePush(Context context) {
        if (debug) Log.d(TAG, "resumePush");
        stopped = false;
    }

    /** Sets the alias (and tags) the server pushes to; the callback answers later, on the main thread. */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags, final TagAliasCallback callback) {
        if (debug) Log.d(TAG, "setAliasAndTags alias=" + alias + " tags=" + tags);
        if (callback == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, tags);
            }
        });
    }

    /**
     * Not part of the client's API: what its push service does when the server's notification or
     * message comes in (ACTION_NOTIFICATION_RECEIVED, ACTION_MESSAGE_RECEIVED) or when the user
     * opens the notification (ACTION_NOTIFICATION_OPENED), with the push's JSON extras. Nothing is
     * sent while push is stopped.
     */
    public static void deliver(Context context, String action, String extras) {
        if (stopped) return;
        if (debug) Log.d(TAG, action + " " + extras);
        Intent intent = intent(context, action);
        intent.putExtra(EXTRA_EXTRA, extras);
        context.sendBroadcast(intent);
    }

    /** The client's broadcasts: to this package, with the package name as category. */
    private static Intent intent(Context context, String action) {
        Intent intent = new Intent(action);
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        return intent;
    }
}
