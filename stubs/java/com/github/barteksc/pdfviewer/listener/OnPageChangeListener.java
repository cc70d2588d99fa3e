// Stand-in for AndroidPdfViewer 2.x's listener.OnPageChangeListener: page 0-based.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
