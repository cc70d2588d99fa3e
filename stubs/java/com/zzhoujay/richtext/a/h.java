// Stand-in for zzhoujay RichText 2.5.x's callback.OnUrlClickListener (obfuscated a.h): true when it handled the click.
package com.zzhoujay.richtext.a;

public interface h {
    boolean a(String url);
}
