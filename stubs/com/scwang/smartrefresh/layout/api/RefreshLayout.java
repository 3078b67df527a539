/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves.
 * A vertical container around the list; the pull-down gesture is autoRefresh(), the pull-up one
 * autoLoadMore(): each calls the listener, and finish*() ends it. No drawing of headers/footers.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Starts a refresh as if the user pulled down: the listener's onRefresh runs. */
    boolean autoRefresh();

    /** Starts a load-more as if the user pulled up: onLoadMore runs unless there is no more data. */
    boolean autoLoadMore();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    /** Ends the load-more and marks that there is no more data (pull-up stops loading). */
    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setNoMoreData(boolean noMoreData);
}
