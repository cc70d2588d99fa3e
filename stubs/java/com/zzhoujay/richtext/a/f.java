// Stand-in for zzhoujay RichText 2.5.x's callback.OnImageClickListener (obfuscated a.f).
package com.zzhoujay.richtext.a;

import java.util.List;

public interface f {
    void a(List<String> imageUrls, int position);
}
