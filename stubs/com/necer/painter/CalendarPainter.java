// Stand-in for the com.necer calendar (not served by any registry here): draws the days of the calendar.
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.RectF;

import org.joda.time.LocalDate;

public interface CalendarPainter {
    /**
     * Draws one day into its cell. inPage is false for the days of the next or last month that
     * fill a month's first and last rows; selected is true for the chosen day.
     */
    void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean inPage, boolean selected);
}
