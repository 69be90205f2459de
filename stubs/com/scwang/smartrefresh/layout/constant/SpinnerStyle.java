// Stand-in for SmartRefreshLayout (not served by any registry here): how a header moves with the content.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
