// Stand-in for zzhoujay RichText 2.5.x's spans.ClickableImageSpan (obfuscated spans.b_2): an ImageSpan over the loaded image.
package com.zzhoujay.richtext.spans;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.zzhoujay.richtext.a.f;
import com.zzhoujay.richtext.a.g;

import java.util.ArrayList;

/**
 * The click listeners need the library's own movement method, which this app does not set: they are
 * taken and not kept.
 */
public class b_2 extends ImageSpan {

    public b_2(Drawable drawable, b_2 copyOf, f onImageClickListener, g onImageLongClickListener) {
        super(drawable, copyOf.getSource());
    }

    /** The source is read now: the parser is still adding the later images to {@code urls}. */
    public b_2(Drawable drawable, ArrayList<String> urls, int position, f onImageClickListener, g onImageLongClickListener) {
        super(drawable, urls.get(position));
    }
}
