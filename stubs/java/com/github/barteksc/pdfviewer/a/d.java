// Stand-in for AndroidPdfViewer 2.x's listener.OnPageChangeListener (obfuscated a.d): onPageChanged, page 0-based.
package com.github.barteksc.pdfviewer.a;

public interface d {
    void a(int page, int pageCount);
}
