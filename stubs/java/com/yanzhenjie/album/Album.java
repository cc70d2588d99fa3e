// Stand-in for yanzhenjie Album 1.0.x (com.yanzhenjie.album.Album): hands on to the system picker and camera.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Album {

    /** Application context, for turning the Uris of a result into file paths. */
    static Context context;
    /** Where the last camera intent was asked to write its photo; null when none is pending. */
    static Uri cameraUri;
    /** How many paths the pending request may return. */
    static int limit = Integer.MAX_VALUE;

    public static AlbumWrapper album(Activity activity) {
        context = activity.getApplicationContext();
        return new AlbumWrapper(activity);
    }


    public static CameraWrapper camera(Activity activity) {
        context = activity.getApplicationContext();
        return new CameraWrapper(activity);
    }


    /** The absolute file paths of the images that the picker or the camera returned. */
    public static ArrayList<String> parseResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<String> paths = new ArrayList<>();
        if (uris.isEmpty() && cameraUri != null) {
            uris.add(cameraUri);
        } else if (cameraUri != null && context != null && !uris.contains(cameraUri)) {
            // The camera was offered beside the gallery but not used: drop the row made for it.
            context.getContentResolver().delete(cameraUri, null, null);
        }
        cameraUri = null;
        if (uris.isEmpty() && data != null && data.getParcelableExtra("data") instanceof Bitmap) {
            // A camera that got nowhere to write returns only a thumbnail.
            String path = save((Bitmap) data.getParcelableExtra("data"));
            if (path != null) paths.add(path);
        }
        for (Uri uri : uris) {
            if (paths.size() >= limit) break;
            String path = path(uri, paths.size());
            if (path != null) paths.add(path);
        }
        return paths;
    }


    /** The camera intent, writing into a new MediaStore row that {@link #parseResult} reads back. */
    static Intent captureIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            cameraUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            cameraUri = null;
        }
        if (cameraUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        return intent;
    }

    private static String path(Uri uri, int index) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        if (context == null) return null;
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null
                    && new File(cursor.getString(0)).isFile()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // no data column: copied below
        } finally {
            if (cursor != null) cursor.close();
        }
        // A provider that shows no file: its content is copied into the cache.
        File out = new File(context.getCacheDir(), "album_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) os.write(buffer, 0, n);
            return out.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            out.delete();
            return null;
        }
    }

    private static String save(Bitmap bitmap) {
        if (context == null) return null;
        File out = new File(context.getCacheDir(), "album_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
