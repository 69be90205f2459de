// Stand-in for SmartRefreshLayout (not served by any registry here): a vertical layout with a refresh header above and a load-more footer below its content.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshPart;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * There is no drag gesture: autoLoadMore stands for the user's pull-up, and reaches the listener
 * set here. The footer is shown from the start of a load until the time its onFinish returns has
 * passed after finishLoadMore.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    // The main thread's Handler, so delays run whether or not the layout is attached.
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private RefreshState state = RefreshState.None;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void setRefreshHeader(RefreshHeader header) {
        if (this.header != null) removeView(this.header.getView());
        this.header = header;
        header.getView().setVisibility(GONE);
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setRefreshFooter(RefreshFooter footer) {
        if (this.footer != null) removeView(this.footer.getView());
        this.footer = footer;
        footer.getView().setVisibility(GONE);
        footer.setNoMoreData(noMoreData);
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) footer.setNoMoreData(noMoreData);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    /**
     * The user's pull-up at the end of the list: starts a load when load-more is enabled, more
     * data is left and nothing is running. Returns whether it started.
     */
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || state != RefreshState.None) return false;
        moveTo(RefreshState.Loading, footer);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public void finishRefresh() {
        finishRefresh(0);
    }

    @Override
    public void finishRefresh(int delayed) {
        if (delayed > 0) handler.postDelayed(() -> finish(RefreshState.Refreshing, header), delayed);
        else finish(RefreshState.Refreshing, header);
    }

    @Override
    public void finishLoadMore() {
        finish(RefreshState.Loading, footer);
    }

    public RefreshState getState() {
        return state;
    }

    private void moveTo(RefreshState newState, RefreshPart part) {
        RefreshState old = state;
        state = newState;
        if (part != null) {
            part.getView().setVisibility(VISIBLE);
            part.onStateChanged(this, old, newState);
        }
    }

    /** Ends a refresh or load that is running; a finish call while the other one runs is ignored. */
    private void finish(RefreshState running, RefreshPart part) {
        if (state != running) return;
        state = RefreshState.None;
        if (part == null) return;
        View view = part.getView();
        part.onStateChanged(this, running, RefreshState.None);
        handler.postDelayed(() -> {
            if (state != running) view.setVisibility(GONE);
        }, part.onFinish(this, true));
    }
}
