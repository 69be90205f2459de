// Stand-in for SmartRefreshLayout (not served by any registry here): the states of the layout.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, Refreshing, Loading
}
