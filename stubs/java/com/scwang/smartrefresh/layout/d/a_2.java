// Stands in for SmartRefreshLayout 1.0.x's listener.OnLoadmoreListener under its obfuscated name d.a_2.
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.h;

public interface a_2 {

    /** onLoadmore */
    void a(h refreshlayout);
}
