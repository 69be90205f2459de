/*
 * Gives PullToRefreshBase a MultiColumnListView as its scrolling content, so that list gets the
 * base's pull-down header and load-more footer around it.
 */
package com.obbedor.zhulogicpro.view.pinterestLikeAdapterView;

import android.content.Context;
import android.util.AttributeSet;

import com.obbedor.zhulogicpro.view.pullrefresh.PullToRefreshBase;

/**
 * A MultiColumnListView that refreshes when pulled and loads more at its end.
 */
public class PullToRefreshMultiColumnListView extends PullToRefreshBase<MultiColumnListView> {

    public PullToRefreshMultiColumnListView(Context context) {
        super(context);
    }

    public PullToRefreshMultiColumnListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected MultiColumnListView createRefreshableView(Context context, AttributeSet attrs) {
        // Only the context reaches the list; the AttributeSet stays with the outer layout and is
        // not applied to the list.
        return new MultiColumnListView(context);
    }
}
