// Stand-in for zzhoujay RichText 2.5.x's LinkHolder: a link's url and how it is drawn.
package com.zzhoujay.richtext;

public class LinkHolder {

    public final String url;
    public int color = 0xFF4E89AE;
    public boolean underLine = true;

    public LinkHolder(String url) {
        this.url = url;
    }
}
