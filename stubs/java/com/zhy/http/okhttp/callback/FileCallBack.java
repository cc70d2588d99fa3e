// Stands in for zhy okhttputils' callback.FileCallBack: writes the response body to a file.
package com.zhy.http.okhttp.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Response;

/** The obfuscated onError/onResponse (a) hand on to the real names, which callers override. */
public abstract class FileCallBack extends com.zhy.http.okhttp.b.a_2<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /** Streams the body to destFileDir/destFileName, creating the directory. */
    @Override
    public File b(Response response, int id) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        InputStream in = response.body().byteStream();
        FileOutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[2048];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
        return file;
    }

    @Override
    public void a(Call call, Exception e, int id) {
        onError(call, e, id);
    }

    @Override
    public void a(File response, int id) {
        onResponse(response, id);
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(File response, int id);
}
