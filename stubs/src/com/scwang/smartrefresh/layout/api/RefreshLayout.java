// Stand-in for SmartRefreshLayout 1.0 (not served by any registry here): what a refresh or load
// listener may do with the layout that called it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishLoadmore();
}
