// Stand-in for SmartRefreshLayout (not served by any registry here): the pull-down header.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshPart {
}
