/*
 * Draws a circular progress indicator with three parts. A full background ring sits underneath. An
 * orange arc in proportion to progress/max starts at twelve o'clock on top of it. The whole-number
 * percentage is centred inside. Both setters are synchronized, and setProgress redraws through
 * postInvalidate; onDraw reads the fields without taking the lock.
 */
package com.obbedor.zhulogicpro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obbedor.zhulogicpro.R;

/**
 * A ring that fills clockwise from the top as progress goes towards max, with the percentage in
 * its middle. Safe to update from any thread.
 */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        super(context);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public synchronized void setMax(int max) {
        // Doesn't redraw and doesn't re-clamp the progress already stored; the new max shows at
        // the next draw.
        this.max = max;
    }

    public synchronized void setProgress(int progress) {
        // Progress is clamped into 0..max when it is set, so setMax has to come first. With max
        // 100, a value of 150 is stored as 100 and -5 is stored as 0.
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke scales with the view: a bar 120px wide gets a 10px ring.
        float stroke = getWidth() / 12f;
        // Insetting by half the stroke keeps the ring inside the view, because a stroke straddles
        // its path.
        rect.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.app_bg));
        canvas.drawArc(rect, 0, 360, false, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.orange));
        // Integer division floors the percent: 1 of 3 gives 33, drawn as a 118.8° arc. A max of 0
        // shows 0%.
        int percent = max > 0 ? progress * 100 / max : 0;
        // An angle of -90 degrees starts the arc at the top, and the positive sweep runs
        // clockwise.
        canvas.drawArc(rect, -90, 360f * percent / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getWidth() / 4f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Subtracting the mean of ascent and descent centres the glyphs vertically on the middle,
        // instead of sitting them on it.
        canvas.drawText(percent + "%", getWidth() / 2f, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
