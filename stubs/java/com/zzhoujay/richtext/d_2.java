// Stand-in for zzhoujay RichText 2.5.x's RichTextConfig with its builder (obfuscated d_2): what from(html) sets up.
package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.a.e;
import com.zzhoujay.richtext.a.f;
import com.zzhoujay.richtext.a.g;
import com.zzhoujay.richtext.a.h;
import com.zzhoujay.richtext.a.i;

public class d_2 {

    final String source;
    /** linkFixCallback */
    public e k;
    /** noImage: images stay as the HTML parser left them */
    public boolean l;
    /** clickable: below 0 links are plain text, 0 links are kept, above 0 images get the listeners too */
    public int m;
    /** onImageClickListener */
    public f n;
    /** onUrlClickListener */
    public h o;
    /** onImageLongClickListener */
    public g p;
    /** onUrlLongClickListener */
    public i q;

    d_2(String source) {
        this.source = source == null ? "" : source;
    }

    /** into(TextView): renders the HTML into the view. */
    public c_2 a(TextView textView) {
        return new c_2(this, textView);
    }
}
