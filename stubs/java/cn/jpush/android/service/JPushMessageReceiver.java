// Stand-in for the JPush Android client 3.x's cn.jpush.android.service.JPushMessageReceiver: the base of the app's JpushMessage.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * The client hands it the results of its newer alias and tag calls; this app uses the older
 * TagAliasCallback, so none come and the subclass overrides nothing.
 */
public class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("JPush", "JPushMessageReceiver: " + intent.getAction());
    }
}
