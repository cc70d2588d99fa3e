// Stands in for zhy okhttputils' log.LoggerInterceptor.
package com.zhy.http.okhttp.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request (method, URL, headers, form body) and its response line under the tag, and
 * passes both through. The response body is left unread.
 */
public class LoggerInterceptor implements Interceptor {
    private final String tag;

    public LoggerInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        StringBuilder log = new StringBuilder("request: ").append(request.method()).append(' ').append(request.url());
        if (request.headers().size() > 0) {
            log.append('\n').append(request.headers());
        }
        if (request.body() instanceof FormBody) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            log.append("\nbody: ").append(buffer.readUtf8());
        } else if (request.body() != null) {
            log.append("\nbody: ").append(request.body().contentType()).append(", ").append(request.body().contentLength()).append(" bytes");
        }
        Log.d(tag, log.toString());
        Response response = chain.proceed(request);
        Log.d(tag, "response: " + response.code() + " " + response.message() + " " + response.request().url());
        return response;
    }
}
