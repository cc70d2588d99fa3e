// Stands in for zhy okhttputils' cookie.store.PersistentCookieStore.
package com.zhy.http.okhttp.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies by the host that set them, kept in SharedPreferences (one string set per host, each
 * cookie in its Set-Cookie form) so that a session survives a restart. A cookie that has expired
 * is dropped, which is also how a server deletes one.
 */
public class PersistentCookieStore {
    private static final String COOKIE_PREFS = "CookiePrefsFile";
    private final SharedPreferences prefs;
    private final Map<String, Map<String, Cookie>> cookies = new LinkedHashMap<>();

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (!(entry.getValue() instanceof Set)) {
                continue;
            }
            HttpUrl hostUrl = new HttpUrl.Builder().scheme("http").host(entry.getKey()).build();
            Map<String, Cookie> hostCookies = new LinkedHashMap<>();
            for (Object saved : (Set<?>) entry.getValue()) {
                Cookie cookie = Cookie.parse(hostUrl, (String) saved);
                if (cookie != null) {
                    hostCookies.put(cookieKey(cookie), cookie);
                }
            }
            cookies.put(entry.getKey(), hostCookies);
        }
    }

    public synchronized void add(HttpUrl url, List<Cookie> newCookies) {
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies == null) {
            hostCookies = new LinkedHashMap<>();
            cookies.put(url.host(), hostCookies);
        }
        for (Cookie cookie : newCookies) {
            if (isExpired(cookie)) {
                hostCookies.remove(cookieKey(cookie));
            } else {
                hostCookies.put(cookieKey(cookie), cookie);
            }
        }
        Set<String> saved = new HashSet<>();
        for (Cookie cookie : hostCookies.values()) {
            saved.add(cookie.toString());
        }
        prefs.edit().putStringSet(url.host(), saved).apply();
    }

    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        // Searches the cookies of every host and keeps those that okhttp matches to the URL.
        // okhttputils' store looks only under url.host(), so here a domain cookie set by one host
        // can also go to another.
        for (Map<String, Cookie> hostCookies : cookies.values()) {
            for (Cookie cookie : hostCookies.values()) {
                if (!isExpired(cookie) && cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    private static boolean isExpired(Cookie cookie) {
        return cookie.expiresAt() < System.currentTimeMillis();
    }

    private static String cookieKey(Cookie cookie) {
        // Includes the path, unlike okhttputils' key of name@domain, so same-named cookies on two
        // paths are both kept.
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }
}
