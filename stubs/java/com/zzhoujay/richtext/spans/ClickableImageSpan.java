// Stand-in for zzhoujay RichText 2.5.x's spans.ClickableImageSpan: an ImageSpan over the loaded image.
package com.zzhoujay.richtext.spans;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.OnImageLongClickListener;

import java.util.ArrayList;

/**
 * The click listeners need the library's own movement method, which this app does not set: they are
 * taken and not kept.
 */
public class ClickableImageSpan extends ImageSpan {

    public ClickableImageSpan(Drawable drawable, ClickableImageSpan copyOf, OnImageClickListener onImageClickListener,
                              OnImageLongClickListener onImageLongClickListener) {
        super(drawable, copyOf.getSource());
    }

    /** The source is read now: the parser is still adding the later images to {@code urls}. */
    public ClickableImageSpan(Drawable drawable, ArrayList<String> urls, int position, OnImageClickListener onImageClickListener,
                              OnImageLongClickListener onImageLongClickListener) {
        super(drawable, urls.get(position));
    }
}
