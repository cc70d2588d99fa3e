// Stand-in for zzhoujay RichText 2.5.x's callback.OnUrlLongClickListener: true when it handled the long click.
package com.zzhoujay.richtext.callback;

public interface OnUrlLongClickListener {
    boolean urlLongClick(String url);
}
