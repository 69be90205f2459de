/*
 * onDrawDay paints each cell as disc, then number, then dot, reusing one Paint whose colour is
 * switched for each element. Signed-in dates are matched as strings against a set that only grows.
 */
package com.obbedor.zhulogicpro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import com.necer.painter.CalendarPainter;
import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.util.DensityUtil;

import org.joda.time.LocalDate;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Draws the sign-in calendar: each day's number, the chosen day on an orange disc, days of the
 * next or last month in grey, and an orange dot under each day signed in ("yyyy-MM-dd" points).
 */
public class CustomPainter implements CalendarPainter {

    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A set, so a date repeated across several addPointList calls counts once.
     */
    private final Set<String> points = new HashSet<>();

    public CustomPainter(Context context) {
        this.context = context;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DensityUtil.dip2px(context, 14));
    }

    public void addPointList(List<String> pointList) {
        points.addAll(pointList);
    }

    @Override
    public void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean inPage, boolean selected) {
        int orange = ContextCompat.getColor(context, R.color.orange);
        float cx = rect.centerX();
        float cy = rect.centerY();
        if (selected) {
            paint.setColor(orange);
            // The disc's radius is 80% of half the cell's shorter side, e.g. 16 for a 40x50 cell.
            canvas.drawCircle(cx, cy, Math.min(rect.width(), rect.height()) / 2 * 0.8f, paint);
        }
        paint.setColor(selected ? Color.WHITE : ContextCompat.getColor(context, inPage ? R.color.text_black : R.color.color_bf));
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // to centre the digits on cy.
        canvas.drawText(String.valueOf(date.getDayOfMonth()), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        if (points.contains(date.toString("yyyy-MM-dd"))) {
            // The dot turns white on a selected day so it still shows on the orange disc, and it
            // sits 0.9 text sizes below the centre.
            paint.setColor(selected ? Color.WHITE : orange);
            canvas.drawCircle(cx, cy + paint.getTextSize() * 0.9f, DensityUtil.dip2px(context, 2), paint);
        }
    }
}
