// Stand-in for SmartRefreshLayout (not served by any registry here): the load-more footer.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshPart {

    /**
     * The layout passes on each setNoMoreData call, so the footer can show that the list has
     * ended. Returns whether the footer shows that itself (the layout draws nothing either way).
     */
    boolean setNoMoreData(boolean noMoreData);
}
