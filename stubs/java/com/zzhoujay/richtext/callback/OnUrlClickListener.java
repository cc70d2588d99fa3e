// Stand-in for zzhoujay RichText 2.5.x's callback.OnUrlClickListener: true when it handled the click.
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {
    boolean urlClicked(String url);
}
