/*
 * Chooses app directories, preferring app-specific external storage and falling back to internal
 * storage. It also shrinks images by power-of-two subsampling before writing them as JPEG.
 * compressImage reads only the bounds first, picks the sample size from the longer side, decodes,
 * and writes. Whenever the image cannot be decoded or written, it returns the source path.
 */
package briroza.xinglian.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件目录及图片压缩工具类
 */
public class FileUtils {

    /** 压缩后图片的最长边（像素） */
    private static final int MAX_SIDE = 1280;

    /**
     * 应用文件根目录
     */
    public static String getRootDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable, so internal files
        // are used instead.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    public static String getAppDirectory(Context context) {
        return getRootDir(context);
    }

    /**
     * 应用缓存目录
     */
    public static String getCacheDirectory(Context context) {
        File dir = context.getExternalCacheDir();
        // Same fallback as getRootDir, applied to the cache directories.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 按比例缩小并以 JPEG 质量 quality 写入 destPath，返回写入的文件路径；
     * 原图无法解码或写入失败时返回原图路径
     */
    public static String compressImage(String srcPath, String destPath, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        // The sample size doubles until the longer side fits MAX_SIDE. For 4000x3000, 4000/1 and
        // 4000/2 are both above 1280, while 4000/4 = 1000 fits, so the result is about 1000x750.
        // If the bounds cannot be read, outWidth and outHeight are -1, the loop is skipped, and
        // the decode below returns null.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return srcPath;
        }
        File dest = new File(destPath);
        // Missing parent directories are created, and the result of mkdirs is not checked.
        if (dest.getParentFile() != null) {
            dest.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(dest);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return dest.getAbsolutePath();
        } catch (IOException e) {
            return srcPath;
        } finally {
            // The finally block frees the bitmap's pixels on both the success path and the
            // IOException path.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
