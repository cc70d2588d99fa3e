// Stand-in for yanzhenjie Album 1.0.x's AlbumWrapper: opens the system image picker (ACTION_GET_CONTENT).
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class AlbumWrapper {

    private final Activity activity;
    private int requestCode;
    private String title;
    private int selectCount = Integer.MAX_VALUE;
    private boolean camera;

    AlbumWrapper(Activity activity) {
        this.activity = activity;
    }

    public AlbumWrapper requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }


    /** Status bar colour of the library's own screen; the system picker keeps its own colours. */
    public AlbumWrapper statusBarColor(int color) {
        return this;
    }

    /** Toolbar colour of the library's own screen; the system picker keeps its own colours. */
    public AlbumWrapper toolBarColor(int color) {
        return this;
    }

    /** Column count of the library's own grid; the system picker lays out its own. */
    public AlbumWrapper columnCount(int columnCount) {
        return this;
    }

    /** How many images may be chosen: more than one lets the picker return several. */
    public AlbumWrapper selectCount(int selectCount) {
        this.selectCount = selectCount;
        return this;
    }

    public AlbumWrapper title(String title) {
        this.title = title;
        return this;
    }


    /** Offers the camera beside the gallery. */
    public AlbumWrapper camera(boolean camera) {
        this.camera = camera;
        return this;
    }


    /** Paths the library's own screen shows as chosen; the system picker cannot preselect. */
    public AlbumWrapper checkedList(ArrayList<String> checked) {
        return this;
    }


    public void start() {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectCount > 1);
        Album.cameraUri = null;
        Intent chooser = Intent.createChooser(pick, title);
        if (camera) chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{Album.captureIntent()});
        Album.limit = selectCount;
        activity.startActivityForResult(chooser, requestCode);
    }

}
