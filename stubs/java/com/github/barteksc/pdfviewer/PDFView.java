// Stand-in for AndroidPdfViewer 2.x's PDFView: reads the page count from the file and shows a plain page per fling.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Counts the pages by matching page objects in the file's raw bytes, then draws a blank sheet
 * labelled "page n / m" and moves one page per fling, whereas AndroidPdfViewer renders the real
 * pages through Pdfium and scrolls through them continuously.
 */
public class PDFView extends View {

    /** A page object: "/Type /Page" not followed by a name character, so "/Pages" does not count. */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z0-9])");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private int pageCount;
    private int page;
    private OnPageChangeListener onPageChange;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(16 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return pageCount > 0;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // pages follow one another downwards: a fling up (or left) shows the next one
                float v = Math.abs(velocityY) >= Math.abs(velocityX) ? velocityY : velocityX;
                showPage(v < 0 ? page + 1 : page - 1);
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    private void showPage(int page) {
        if (page < 0 || page >= pageCount || page == this.page) return;
        this.page = page;
        invalidate();
        if (onPageChange != null) onPageChange.onPageChanged(page, pageCount);
    }

    private static int countPages(File file) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
        }
        Matcher m = PAGE.matcher(new String(bytes.toByteArray(), "ISO-8859-1"));
        int count = 0;
        while (m.find()) count++;
        return count;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageCount == 0) return;
        int margin = getWidth() / 20;
        paint.setColor(Color.WHITE);
        canvas.drawRect(margin, margin, getWidth() - margin, getHeight() - margin, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawText("page " + (page + 1) + " / " + pageCount, getWidth() / 2f, getHeight() / 2f, paint);
    }

    public class Configurator {

        private final File file;
        private int defaultPage;
        private OnPageChangeListener onPageChange;
        private OnLoadCompleteListener onLoad;

        private Configurator(File file) {
            this.file = file;
        }

        /** 0-based */
        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        /** Opens the file; a file that can't be read shows nothing and reports nothing. */
        public void load() {
            PDFView.this.onPageChange = null;
            pageCount = 0;
            page = -1;
            try {
                pageCount = countPages(file);
            } catch (IOException e) {
                invalidate();
                return;
            }
            PDFView.this.onPageChange = onPageChange;
            // Runs at once on the calling thread, whereas the library decodes in the background
            // and calls loadComplete later; it also passes load failures to an onError listener,
            // which this Configurator does not offer.
            if (onLoad != null) onLoad.loadComplete(pageCount);
            showPage(Math.max(0, Math.min(defaultPage, pageCount - 1)));
            invalidate();
        }
    }
}
