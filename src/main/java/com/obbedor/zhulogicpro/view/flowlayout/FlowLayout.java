/*
 * Measures and places its children with one routine, layoutChildren. onMeasure runs it in measure
 * mode and onLayout runs it in place mode, so both passes wrap rows at the same points for the
 * same width. The measure pass records the bottom of the last row in rowsBottom, which onMeasure
 * turns into the height. The layout pass reuses the sizes measured earlier. The four layout-params
 * overrides ensure every child carries MarginLayoutParams, which the cast in layoutChildren relies
 * on.
 */
package com.obbedor.zhulogicpro.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right in rows, starting a new row when the next child doesn't
 * fit; each child's margins count.
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an unspecified width there is no limit, so every child fits on a single row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int width = layoutChildren(maxWidth, false);
        // rowsBottom was set by the layoutChildren call just above, so that call must come first.
        int height = getPaddingBottom() + rowsBottom;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wraps against the width actually assigned, which may differ from the measured width if
        // the parent overrode it.
        layoutChildren(r - l, true);
    }

    /**
     * The bottom of the last row, as found by the last pass of layoutChildren.
     */
    private int rowsBottom;

    /**
     * Measures (layout false) or places (layout true) the children in rows within maxWidth;
     * returns the width used.
     */
    private int layoutChildren(int maxWidth, boolean layout) {
        // The wrap limit is inside the right padding.
        int right = maxWidth - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (!layout) {
                // Each child is offered the full width, as AT_MOST or as UNSPECIFIED when there is
                // no limit, along with unlimited height. The used width passed is 0, because
                // wrapping is decided only after measuring.
                measureChildWithMargins(child, MeasureSpec.makeMeasureSpec(maxWidth, maxWidth == Integer.MAX_VALUE
                        ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST), 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            }
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Wraps only when the child overflows and isn't the first in its row, so a child wider
            // than the limit gets a row of its own instead of an empty row before it. With right
            // at 300, x at 250 and w of 80, the child moves to a new row at the left padding.
            if (x + w > right && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            if (layout) {
                int left = x + lp.leftMargin;
                int top = y + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            x += w;
            // A row is as tall as its tallest child including margins, and shorter children sit at
            // the top of the row.
            rowHeight = Math.max(rowHeight, h);
            // x already includes the left padding, so only the right padding is added at the end.
            widest = Math.max(widest, x);
        }
        // With no visible children, this is just the top padding.
        rowsBottom = y + rowHeight;
        return widest + getPaddingRight();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
