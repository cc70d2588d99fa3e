// Stands in for zhy okhttputils' builder.OkHttpRequestBuilder: the URL and parameters shared by the GET and POST builders.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/** Each method has its real name and the obfuscated one (a) that most callers write. */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected final Map<String, String> params = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T a(String url) {
        return url(url);
    }

    @SuppressWarnings("unchecked")
    public T addParams(String key, String val) {
        params.put(key, val);
        return (T) this;
    }

    public T a(String key, String val) {
        return addParams(key, val);
    }

    public RequestCall build() {
        return new RequestCall(buildRequest());
    }

    public RequestCall a() {
        return build();
    }

    protected abstract Request buildRequest();
}
