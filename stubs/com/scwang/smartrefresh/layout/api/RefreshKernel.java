// Stand-in for SmartRefreshLayout (not served by any registry here): the handle a part gets in onInitialized (this stand-in never calls it).
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
