// Stand-in for zzhoujay RichText 2.5.x's callback.OnImageClickListener .
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {
    void imageClicked(List<String> imageUrls, int position);
}
