// Stand-in for zzhoujay RichText 2.5.x's spans.LongClickableURLSpan: a URLSpan drawn and clicked as its LinkHolder says.
package com.zzhoujay.richtext.spans;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.zzhoujay.richtext.a.h;
import com.zzhoujay.richtext.a.i;
import com.zzhoujay.richtext.b_2;

public class LongClickableURLSpan extends URLSpan {

    private final b_2 link;
    private final h onUrlClickListener;

    /** Long clicks need the library's own movement method; the app's LinkMovementMethod only clicks. */
    public LongClickableURLSpan(b_2 link, h onUrlClickListener, i onUrlLongClickListener) {
        super(link.url);
        this.link = link;
        this.onUrlClickListener = onUrlClickListener;
    }

    @Override
    public void onClick(View widget) {
        if (onUrlClickListener != null && onUrlClickListener.a(getURL())) return;
        super.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(link.color);
        ds.setUnderlineText(link.underLine);
    }
}
