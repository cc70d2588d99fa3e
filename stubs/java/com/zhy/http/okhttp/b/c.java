// Stands in for zhy okhttputils' callback.StringCallback under its obfuscated name b.c.
package com.zhy.http.okhttp.b;

import java.io.IOException;

import okhttp3.Response;

/** Hands the response body on as a String. */
public abstract class c extends a_2<String> {

    @Override
    public String b(Response response, int id) throws IOException {
        return response.body().string();
    }
}
