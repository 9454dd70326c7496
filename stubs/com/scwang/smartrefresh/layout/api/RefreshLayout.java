/*
 * Stand-in for SmartRefreshLayout 1.0.x (the RefreshLayout interface handed to listeners): ends a
 * refresh or a load-more after a delay in milliseconds.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh(int delayed);

    void finishLoadmore(int delayed);
}
