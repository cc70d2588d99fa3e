// Stand-in for zzhoujay RichText 2.5.x's spans.LongClickableURLSpan: a URLSpan drawn and clicked as its LinkHolder says.
package com.zzhoujay.richtext.spans;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.zzhoujay.richtext.LinkHolder;
import com.zzhoujay.richtext.callback.OnUrlClickListener;
import com.zzhoujay.richtext.callback.OnUrlLongClickListener;

public class LongClickableURLSpan extends URLSpan {

    private final LinkHolder link;
    private final OnUrlClickListener onUrlClickListener;

    /** Long clicks need the library's own movement method; the app's LinkMovementMethod only clicks. */
    public LongClickableURLSpan(LinkHolder link, OnUrlClickListener onUrlClickListener, OnUrlLongClickListener onUrlLongClickListener) {
        super(link.url);
        this.link = link;
        this.onUrlClickListener = onUrlClickListener;
    }

    @Override
    public void onClick(View widget) {
        if (onUrlClickListener != null && onUrlClickListener.urlClicked(getURL())) return;
        super.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(link.color);
        ds.setUnderlineText(link.underLine);
    }
}
