// Stands in for zhy okhttputils' cookie.CookieJarImpl under its obfuscated name c.a_2.
package com.zhy.http.okhttp.c;

import com.zhy.http.okhttp.c.a.b_2;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/** Keeps the cookies of every response in the store and sends the matching ones with each request. */
public class a_2 implements CookieJar {
    private final b_2 cookieStore;

    public a_2(b_2 cookieStore) {
        this.cookieStore = cookieStore;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieStore.add(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.get(url);
    }
}
