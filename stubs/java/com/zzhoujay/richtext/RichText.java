// Stand-in for zzhoujay RichText 2.5.x's RichText: HTML into a TextView, images loaded into its spans.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.zzhoujay.richtext.parser.CachedSpannedParser;
import com.zzhoujay.richtext.parser.ImageGetterWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Renders HTML into a TextView and loads its images in the background. The constructor registers
 * the rendering under the view's context, builds the text with placeholder images, and passes it
 * to CachedSpannedParser with itself as the image source. getDrawable returns an empty drawable at
 * once and decodes the image on a three-thread daemon pool; an http(s) image is downloaded once
 * into a cache file named by the MD5 of its URL. The main thread then scales the image to the
 * view's inner width, never wider than the bitmap, with height in proportion, and sets the text
 * again. clear(tag) and recycle() mark renderings cleared, so images that are still pending skip
 * the view.
 */
public class RichText implements ImageGetterWrapper {

    private static File cacheDir;
    /** The renderings of each tag (the TextView's context), for clear(tag). */
    private static final Map<Object, List<RichText>> bound = new WeakHashMap<>();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final ExecutorService loader = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "RichText");
            thread.setDaemon(true);
            return thread;
        }
    });

    /** Weak, so that the tag map, weak on the view's context, lets the screen go. */
    private final WeakReference<TextView> view;
    private volatile boolean cleared;

    RichText(RichTextConfig config, TextView textView) {
        view = new WeakReference<>(textView);
        if (cacheDir == null) initCacheDir(textView.getContext());
        synchronized (bound) {
            List<RichText> list = bound.get(textView.getContext());
            if (list == null) bound.put(textView.getContext(), list = new ArrayList<>());
            list.add(this);
        }
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(config.source, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // a place holder, replaced by the parser through getDrawable(String)
                return new ColorDrawable(0);
            }
        }, null));
        new CachedSpannedParser().parse(text, this, config);
        textView.setText(text);
    }

    /** Where downloaded images are kept. */
    public static void initCacheDir(Context context) {
        cacheDir = new File(context.getCacheDir(), "richText");
        cacheDir.mkdirs();
    }

    /** Stops every rendering from touching its view. */
    public static void recycle() {
        synchronized (bound) {
            for (List<RichText> list : bound.values()) {
                for (RichText richText : list) richText.cleared = true;
            }
            bound.clear();
        }
    }

    public static RichTextConfig from(String html) {
        return new RichTextConfig(html);
    }

    /** The renderings into views of this context stop loading into them. */
    public static void clear(Object tag) {
        synchronized (bound) {
            List<RichText> list = bound.remove(tag);
            if (list != null) {
                for (RichText richText : list) richText.cleared = true;
            }
        }
    }

    /** The drawable of an image source: empty until the image is loaded, then the image fitted to the view's width. */
    @Override
    public Drawable getDrawable(final String source) {
        final ImageDrawable drawable = new ImageDrawable();
        if (source == null) return drawable;
        loader.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(source);
                if (bitmap == null) return;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        TextView textView = view.get();
                        if (cleared || textView == null) return;
                        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                        if (width <= 0 || width > bitmap.getWidth()) width = bitmap.getWidth();
                        drawable.image = new BitmapDrawable(textView.getResources(), bitmap);
                        drawable.image.setBounds(0, 0, width, width * bitmap.getHeight() / bitmap.getWidth());
                        drawable.setBounds(drawable.image.getBounds());
                        // lays the text out again around the new size
                        textView.setText(textView.getText());
                    }
                });
            }
        });
        return drawable;
    }

    /** A URL is downloaded into the cache dir once; anything else is read as a file path. */
    private static Bitmap decode(String source) {
        File file;
        if (source.startsWith("http://") || source.startsWith("https://")) {
            try {
                file = new File(cacheDir, new BigInteger(1, MessageDigest.getInstance("MD5").digest(source.getBytes("UTF-8"))).toString(16));
                if (!file.isFile()) {
                    File part = new File(file.getPath() + ".part");
                    HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                    } finally {
                        connection.disconnect();
                    }
                    if (!part.renameTo(file)) return null;
                }
            } catch (Exception e) {
                return null;
            }
        } else {
            file = new File(source.startsWith("file://") ? source.substring(7) : source);
        }
        return BitmapFactory.decodeFile(file.getPath());
    }

    private static class ImageDrawable extends Drawable {

        Drawable image;

        @Override
        public void draw(Canvas canvas) {
            if (image != null) image.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
            if (image != null) image.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            if (image != null) image.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
