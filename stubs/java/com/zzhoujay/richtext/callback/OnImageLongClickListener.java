// Stand-in for zzhoujay RichText 2.5.x's callback.OnImageLongClickListener .
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageLongClickListener {
    boolean imageLongClicked(List<String> imageUrls, int position);
}
