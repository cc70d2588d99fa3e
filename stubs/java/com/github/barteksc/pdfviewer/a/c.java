// Stand-in for AndroidPdfViewer 2.x's listener.OnLoadCompleteListener (obfuscated a.c): loadComplete.
package com.github.barteksc.pdfviewer.a;

public interface c {
    void a(int nbPages);
}
