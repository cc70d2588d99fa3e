// Stand-in for zzhoujay RichText 2.5.x's callback.LinkFixCallback: adjusts a link before its span is made.
package com.zzhoujay.richtext.callback;

import com.zzhoujay.richtext.LinkHolder;

public interface LinkFixCallback {
    void fix(LinkHolder holder);
}
