// Stands in for zhy okhttputils' request.RequestCall: runs a built request and hands the result to a callback on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.b.a_2;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * Enqueues the request. The callback parses the body on OkHttp's thread (b), then gets the
     * result or the failure on the main thread (a). A response that is not 2xx is a failure.
     */
    @SuppressWarnings("unchecked")
    public void execute(final a_2 callback) {
        final int id = 0;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailure(mainHandler, call, e, callback, id);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFailure(mainHandler, call, new IOException("Canceled!"), callback, id);
                    } else if (!response.isSuccessful()) {
                        sendFailure(mainHandler, call, new IOException("request failed , reponse's code is : " + response.code()), callback, id);
                    } else {
                        final Object result = callback.b(response, id);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.a(result, id);
                            }
                        });
                    }
                } catch (Exception e) {
                    sendFailure(mainHandler, call, e, callback, id);
                } finally {
                    response.body().close();
                }
            }
        });
    }

    public void b(a_2 callback) {
        execute(callback);
    }

    private static void sendFailure(Handler mainHandler, final Call call, final Exception e, final a_2 callback, final int id) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.a(call, e, id);
            }
        });
    }
}
