/*
 * Stand-in for SmartRefreshLayout 1.0.x (its load-more listener, 1.0 spelling "Loadmore").
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
