// Stand-in for zzhoujay RichText 2.5.x's callback.OnUrlLongClickListener (obfuscated a.i): true when it handled the long click.
package com.zzhoujay.richtext.a;

public interface i {
    boolean a(String url);
}
