// Stand-in for zzhoujay RichText 2.5.x's callback.LinkFixCallback (obfuscated a.e): adjusts a link before its span is made.
package com.zzhoujay.richtext.a;

import com.zzhoujay.richtext.b_2;

public interface e {
    void a(b_2 holder);
}
