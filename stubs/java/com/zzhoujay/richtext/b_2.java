// Stand-in for zzhoujay RichText 2.5.x's LinkHolder (obfuscated b_2): a link's url and how it is drawn.
package com.zzhoujay.richtext;

public class b_2 {

    public final String url;
    public int color = 0xFF4E89AE;
    public boolean underLine = true;

    public b_2(String url) {
        this.url = url;
    }
}
