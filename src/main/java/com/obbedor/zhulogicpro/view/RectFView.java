/*
 * Draws a viewfinder from one rectangle given through setSize. Four translucent black bands cover
 * the areas above, below, left and right of the rectangle. White L-shaped marks are then drawn at
 * its corners. setSize stores the edges and invalidates, and onDraw reads them, so until setSize
 * is called every edge is 0.
 */
package com.obbedor.zhulogicpro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.obbedor.zhulogicpro.util.DensityUtil;

/**
 * The scanning frame: dims everything outside the given rectangle and marks its four corners.
 */
public class RectFView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int left, top, right, bottom;

    public RectFView(Context context) {
        super(context);
    }

    public void setSize(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        // The alpha byte 0x99 is 153 of 255, about 60% opaque black.
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, w, top, paint);
        canvas.drawRect(0, bottom, w, getHeight(), paint);
        // The side bands span only from top to bottom, so they don't overlap the top and bottom
        // bands and darken those areas twice.
        canvas.drawRect(0, top, left, bottom, paint);
        canvas.drawRect(right, top, w, bottom, paint);
        paint.setColor(Color.WHITE);
        int len = DensityUtil.dip2px(getContext(), 20);
        int t = DensityUtil.dip2px(getContext(), 3);
        // These are the horizontal arms: one starts at the left edge and one ends at the right
        // edge, each len long and t thick, drawn along both the top and the bottom.
        for (int x : new int[]{left, right - len}) {
            canvas.drawRect(x, top, x + len, top + t, paint);
            canvas.drawRect(x, bottom - t, x + len, bottom, paint);
        }
        // These are the vertical arms at the same corners, running down from the top and up from
        // the bottom.
        for (int y : new int[]{top, bottom - len}) {
            canvas.drawRect(left, y, left + t, y + len, paint);
            canvas.drawRect(right - t, y, right, y + len, paint);
        }
    }
}
