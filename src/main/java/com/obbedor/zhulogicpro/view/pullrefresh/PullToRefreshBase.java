/*
 * Stacks a header, the subclass's list and a footer in a vertical LinearLayout, and turns vertical
 * drags and scroll stops into calls on an OnRefreshListener. onInterceptTouchEvent records where a
 * touch went down and takes over the gesture once it has moved past the threshold toward an edge
 * the list rests at. onTouchEvent then decides what to do only when the finger lifts. The
 * refreshing and loading flags block a second callback until the matching complete method clears
 * them.
 */
package com.obbedor.zhulogicpro.view.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbedor.zhulogicpro.util.DensityUtil;

/**
 * A list with a header that refreshes it when pulled down from the top and a footer that loads
 * more when pulled up from the end or, with scroll loading, when the end is scrolled to. Each is
 * off until enabled; loading more also needs hasMoreData. The owner calls onPullDownRefreshComplete
 * or onPullUpRefreshComplete when its request is done.
 */
public abstract class PullToRefreshBase<T extends AbsListView> extends LinearLayout {

    /**
     * Built by the subclass during construction and never replaced, so getRefreshableView always
     * returns the same list.
     */
    private final T refreshableView;
    private final TextView header;
    private final TextView footer;
    /**
     * Minimum drag distance in pixels, measured from downY, for a gesture to be intercepted or
     * acted on; it is 60 dp passed through DensityUtil.dip2px.
     */
    private final int threshold;
    /**
     * Pull-down refresh is on by default, while pull-up and scroll loading start off.
     */
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled;
    private boolean scrollLoadEnabled;
    private boolean hasMoreData = true;
    /**
     * Set when a refresh or load callback fires and cleared only by onPullDownRefreshComplete or
     * onPullUpRefreshComplete.
     */
    private boolean refreshing;
    private boolean loading;
    /**
     * Y of the last ACTION_DOWN, shared by both touch methods to compute the drag distance.
     */
    private float downY;
    private OnRefreshListener onRefreshListener;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        threshold = DensityUtil.dip2px(context, 60);
        header = indicator(context, "正在刷新...");
        footer = indicator(context, "正在加载...");
        // Runs while the superclass is still constructing, so a subclass's own instance fields are
        // not yet assigned inside createRefreshableView.
        refreshableView = createRefreshableView(context, attrs);
        addView(header);
        // Height 0 with weight 1 gives the list all the height the header and footer leave, and
        // both start GONE.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(footer);
        // AbsListView keeps one scroll listener, so a later setOnScrollListener on the list
        // replaces this one and scroll loading stops.
        refreshableView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads only once scrolling has come to rest with the list's end fully in view.
                if (scrollLoadEnabled && scrollState == SCROLL_STATE_IDLE && isReadyForPullUp()) {
                    startLoading();
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    private TextView indicator(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int pad = DensityUtil.dip2px(context, 12);
        view.setPadding(pad, pad, pad, pad);
        view.setVisibility(GONE);
        return view;
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setPullLoadEnabled(boolean enabled) {
        pullLoadEnabled = enabled;
    }

    public void setScrollLoadEnabled(boolean enabled) {
        scrollLoadEnabled = enabled;
    }

    /**
     * Without more data the footer says so and nothing more is loaded.
     */
    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
        // Only the text changes; the footer's visibility is left as it is.
        if (!hasMoreData) {
            footer.setText("没有更多了");
        } else {
            footer.setText("正在加载...");
        }
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void onPullDownRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void onPullUpRefreshComplete() {
        loading = false;
        // With no more data the footer keeps its current visibility, so the no-more text stays
        // shown after a load completes.
        footer.setVisibility(hasMoreData ? GONE : footer.getVisibility());
    }

    private boolean isReadyForPullDown() {
        // The list is at its top when it has no children, or when item 0 is the first visible one
        // and its top is not above the padding.
        return refreshableView.getChildCount() == 0 || (refreshableView.getFirstVisiblePosition() == 0
                && refreshableView.getChildAt(0).getTop() >= refreshableView.getPaddingTop());
    }

    private boolean isReadyForPullUp() {
        int count = refreshableView.getCount();
        // An empty adapter counts as scrolled to the end, so pulling up or stopping a scroll can
        // still ask for data.
        if (count == 0) {
            return true;
        }
        // With items in the adapter but no children laid out, getChildAt(-1) gives null, which the
        // null check turns into false.
        View last = refreshableView.getChildAt(refreshableView.getChildCount() - 1);
        return refreshableView.getLastVisiblePosition() == count - 1 && last != null
                && last.getBottom() <= refreshableView.getHeight();
    }

    private void startLoading() {
        // The footer is shown before the checks, so it appears even when no load starts, for
        // example showing the no-more text.
        footer.setVisibility(VISIBLE);
        if (!loading && hasMoreData && onRefreshListener != null) {
            loading = true;
            onRefreshListener.onPullUpToRefresh(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Never intercepts the down, so children still receive it and taps on rows work.
            downY = ev.getY();
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            // With a 120 px threshold, a finger down at y=300 that moves to y=450 gives dy=150, so
            // the gesture is taken if pull refresh is on and the list is at its top; moving to
            // y=150 gives -dy=150 and needs pull load and the end in view.
            return (dy > threshold && pullRefreshEnabled && isReadyForPullDown())
                    || (-dy > threshold && pullLoadEnabled && isReadyForPullUp());
        }
        return false;
    }

    /**
     * Gets the drag once it went past the threshold; letting go starts the refresh or load.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Moves are consumed without visible feedback; the distance counts only when the finger
        // lifts.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            // A refresh already running, or no listener, does nothing, and the header then stays
            // hidden.
            if (dy > threshold && pullRefreshEnabled && !refreshing && onRefreshListener != null) {
                refreshing = true;
                header.setVisibility(VISIBLE);
                onRefreshListener.onPullDownToRefresh(this);
            } else if (-dy > threshold && pullLoadEnabled) {
                // startLoading applies its own loading, hasMoreData and listener checks.
                startLoading();
            }
        }
        // Returning true for every event, the down included, keeps the rest of the gesture coming
        // to this view.
        return true;
    }

    public interface OnRefreshListener {
        void onPullDownToRefresh(PullToRefreshBase<?> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<?> refreshView);
    }
}
