// Stands in for zhy okhttputils' callback.Callback under its obfuscated name b.a_2.
package com.zhy.http.okhttp.b;

import okhttp3.Call;
import okhttp3.Response;

/**
 * b is parseNetworkResponse (on OkHttp's thread), a(Call, Exception, int) is onError and a(T, int)
 * is onResponse (both on the main thread). No other a(..., int) overloads: raw subclasses override
 * a(Object, int).
 */
public abstract class a_2<T> {

    public abstract T b(Response response, int id) throws Exception;

    public abstract void a(Call call, Exception e, int id);

    public abstract void a(T response, int id);
}
