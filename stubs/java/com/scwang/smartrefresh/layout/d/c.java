// Stands in for SmartRefreshLayout 1.0.x's listener.OnRefreshListener under its obfuscated name d.c.
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.h;

public interface c {

    /** onRefresh */
    void a_(h refreshlayout);
}
