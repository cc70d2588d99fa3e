// Stand-in for zzhoujay RichText 2.5.x's RichTextConfig with its builder: what from(html) sets up.
package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.callback.LinkFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.OnImageLongClickListener;
import com.zzhoujay.richtext.callback.OnUrlClickListener;
import com.zzhoujay.richtext.callback.OnUrlLongClickListener;

public class RichTextConfig {

    final String source;
    public LinkFixCallback linkFixCallback;
    /** Images stay as the HTML parser left them. */
    public boolean noImage;
    /** Below 0 links are plain text, 0 links are kept, above 0 images get the listeners too. */
    public int clickable;
    public OnImageClickListener onImageClickListener;
    public OnUrlClickListener onUrlClickListener;
    public OnImageLongClickListener onImageLongClickListener;
    public OnUrlLongClickListener onUrlLongClickListener;

    RichTextConfig(String source) {
        this.source = source == null ? "" : source;
    }

    /** Renders the HTML into the view. */
    public RichText into(TextView textView) {
        return new RichText(this, textView);
    }
}
