// Stand-in for zzhoujay RichText 2.5.x's callback.OnImageLongClickListener (obfuscated a.g).
package com.zzhoujay.richtext.a;

import java.util.List;

public interface g {
    boolean a(List<String> imageUrls, int position);
}
