// Stands in for SmartRefreshLayout 1.0.x's api.RefreshLayout (com.scwang.smartrefresh:SmartRefreshLayout), which no registry serves.
package com.scwang.smartrefresh.layout.api;

/** The layout as its listeners receive it; SmartRefreshLayout is the one implementation. */
public interface RefreshLayout {
}
