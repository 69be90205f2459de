// Stand-in for SmartRefreshLayout (not served by any registry here): the layout as its listeners and callers see it.
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as listeners receive it.
 */
public interface RefreshLayout {

    void setRefreshHeader(RefreshHeader header);

    void setRefreshFooter(RefreshFooter footer);

    void setEnableRefresh(boolean enabled);

    void setEnableLoadMore(boolean enabled);

    /** With true, load-more no longer reaches the listener until it is set back to false. */
    void setNoMoreData(boolean noMoreData);

    void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener);

    void setOnLoadMoreListener(com.scwang.smartrefresh.layout.listener.OnLoadMoreListener listener);

    void setOnRefreshLoadMoreListener(com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener listener);

    void finishRefresh();

    /** Ends the refresh after delayed milliseconds. */
    void finishRefresh(int delayed);

    void finishLoadMore();
}
