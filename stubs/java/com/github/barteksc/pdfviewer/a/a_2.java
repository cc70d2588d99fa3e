// Stand-in for AndroidPdfViewer 2.x's listener.OnDrawListener (obfuscated a.a_2): onLayerDrawn.
package com.github.barteksc.pdfviewer.a;

import android.graphics.Canvas;

public interface a_2 {
    void a(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
