/*
 * Fills the flow layout from a FlowAdapter and routes tag clicks back through one listener.
 * setAdapter rebuilds every child and gives each a click handler that remembers its index. The
 * handler reads the listener at click time, so the listener may be set before or after the
 * adapter.
 */
package com.obbedor.zhulogicpro.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout of tags made by a FlowAdapter; tapping a tag tells the listener its position.
 */
public class TagFlowLayout extends FlowLayout {

    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the tags with the adapter's.
     */
    public <T> void setAdapter(FlowAdapter<T> adapter) {
        // Old tags are removed first, so calling setAdapter again replaces the tags instead of
        // appending to them.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // addView keeps the view's params when they are MarginLayoutParams, and otherwise
            // converts them or uses defaults through FlowLayout's overrides.
            View view = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            // Any click listener the adapter set on the view is replaced here.
            view.setOnClickListener(v -> {
                if (onSelectListener != null) {
                    onSelectListener.onSelect(v, position, this);
                }
            });
            addView(view);
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelect(View view, int position, FlowLayout parent);
    }
}
