// Stand-in for the Baidu map SDK's com.baidu.mapapi.SDKInitializer: keeps the application context the map classes use.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    /** The context given to initialize; as in the SDK, the map classes may not be used before it. */
    public static Context getContext() {
        if (context == null) throw new IllegalStateException("SDKInitializer.initialize(Context) has not been called");
        return context;
    }
}
