/*
 * Reserves space after each item of a linear RecyclerView and paints a divider into it.
 * getItemOffsets pushes the next item away by size along the list's axis. onDraw fills the same
 * strip below each visible child in a vertical list, or to its right in a horizontal one. The
 * strip is drawn with the drawable when one was given, and otherwise with the paint. Each
 * constructor sets one of these two, and onDraw chooses between them by checking drawable for
 * null.
 */
package com.obbedor.zhulogicpro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider after every item of a list: a band of colour of the given size, or a drawable at its
 * own size. orientation is the list's (LinearLayoutManager.VERTICAL or HORIZONTAL).
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    /**
     * The divider's thickness in pixels along the list axis. The drawable constructor takes it
     * from the drawable's intrinsic size.
     */
    private final int size;
    private Paint paint;
    private Drawable drawable;

    public RecycleViewDivider(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
    }

    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        this.orientation = orientation;
        drawable = ContextCompat.getDrawable(context, drawableId);
        // A vertical list stacks its items, so the drawable's height is the gap; a horizontal list
        // uses the drawable's width.
        this.size = orientation == LinearLayoutManager.VERTICAL ? drawable.getIntrinsicHeight() : drawable.getIntrinsicWidth();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Only the bottom edge (or the right edge below) is offset, so the last item also gets
            // a divider after it.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the children currently attached are visited, so off-screen items are never drawn.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The strip starts at the child's bottom or right edge and spans the list inside its
            // padding. For example, a child ending at y=200 with size 2 gets the band from 200 to
            // 202.
            Rect rect = orientation == LinearLayoutManager.VERTICAL
                    ? new Rect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + size)
                    : new Rect(child.getRight(), parent.getPaddingTop(), child.getRight() + size, parent.getHeight() - parent.getPaddingBottom());
            if (drawable != null) {
                drawable.setBounds(rect);
                drawable.draw(c);
            } else {
                c.drawRect(rect, paint);
            }
        }
    }
}
