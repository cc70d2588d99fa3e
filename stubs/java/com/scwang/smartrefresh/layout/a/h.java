// Stands in for SmartRefreshLayout 1.0.x's api.RefreshLayout under its obfuscated name a.h.
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.d.a_2;
import com.scwang.smartrefresh.layout.d.c;

public interface h extends RefreshLayout {

    /** setOnRefreshListener */
    h b(c listener);

    /** setOnLoadmoreListener, which also enables load-more */
    h b(a_2 listener);

    /** finishRefresh */
    h w();

    /** finishLoadmore */
    h v();
}
