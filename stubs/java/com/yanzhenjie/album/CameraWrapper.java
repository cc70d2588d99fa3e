// Stand-in for yanzhenjie Album 1.0.x's CameraWrapper: hands on to the camera (MediaStore.ACTION_IMAGE_CAPTURE).
package com.yanzhenjie.album;

import android.app.Activity;

public class CameraWrapper {

    private final Activity activity;
    private int requestCode;

    CameraWrapper(Activity activity) {
        this.activity = activity;
    }

    public CameraWrapper requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }


    public void start() {
        Album.limit = 1;
        activity.startActivityForResult(Album.captureIntent(), requestCode);
    }

}
