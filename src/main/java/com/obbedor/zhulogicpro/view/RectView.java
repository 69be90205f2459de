package com.obbedor.zhulogicpro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.obbedor.zhulogicpro.util.DensityUtil;

/**
 * Outlines one box found on a picture (a white 2dp frame with rounded corners), in the
 * coordinates of the view it is laid over.
 */
public class RectView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public RectView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(DensityUtil.dip2px(context, 2));
    }

    public void setSize(float left, float top, float right, float bottom) {
        rect.set(left, top, right, bottom);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = paint.getStrokeWidth() * 3;
        canvas.drawRoundRect(rect, r, r, paint);
    }
}
