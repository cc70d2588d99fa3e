// Stands in for zhy okhttputils' OkHttpUtils under its obfuscated name a_2 (d()/e() come from OkHttpUtils).
package com.zhy.http.okhttp;

import okhttp3.OkHttpClient;

public class a_2 extends OkHttpUtils {

    /** initClient */
    public static void a(OkHttpClient client) {
        initClient(client);
    }
}
