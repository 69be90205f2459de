// Stand-in for the com.necer calendar (not served by any registry here): a week strip or month grid of days, weeks starting on Monday, where a tap chooses a day.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.necer.enumeration.CalendarState;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarStateChangedListener;
import com.necer.painter.CalendarPainter;

import org.joda.time.LocalDate;

/**
 * Starts in week state on today. The shown page is the week, or the month, of the chosen day; the
 * painter draws each day of it.
 */
public class BaseCalendar extends View {

    private CalendarPainter painter;
    private OnCalendarChangedListener changedListener;
    private OnCalendarStateChangedListener stateListener;
    private CalendarState state = CalendarState.WEEK;
    private LocalDate selected = new LocalDate();

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCalendarPainter(CalendarPainter painter) {
        this.painter = painter;
        invalidate();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        changedListener = listener;
    }

    public void setOnCalendarStateChangedListener(OnCalendarStateChangedListener listener) {
        stateListener = listener;
    }

    /** Redraws the days, e.g. after the painter's marks changed. */
    public void notifyCalendar() {
        invalidate();
    }

    public void toWeek() {
        setState(CalendarState.WEEK);
    }

    public void toMonth() {
        setState(CalendarState.MONTH);
    }

    /** Moves the choice one page back: a week in week state, a month in month state. */
    public void toLastPager() {
        selectDate(state == CalendarState.WEEK ? selected.minusWeeks(1) : selected.minusMonths(1));
    }

    public void toNextPager() {
        selectDate(state == CalendarState.WEEK ? selected.plusWeeks(1) : selected.plusMonths(1));
    }

    /** Chooses the day, as a tap on it does, and tells the listener. */
    public void selectDate(LocalDate date) {
        selected = date;
        invalidate();
        if (changedListener != null) {
            changedListener.onCalendarChange(this, date.getYear(), date.getMonthOfYear(), date);
        }
    }

    private void setState(CalendarState newState) {
        if (state == newState) return;
        state = newState;
        invalidate();
        if (stateListener != null) stateListener.onCalendarStateChange(newState);
    }

    /** The first day drawn: the Monday on or before the chosen day (week) or its month's first day. */
    private LocalDate firstShown() {
        LocalDate from = state == CalendarState.WEEK ? selected : selected.withDayOfMonth(1);
        return from.minusDays(from.getDayOfWeek() - 1);
    }

    private int rows() {
        if (state == CalendarState.WEEK) return 1;
        LocalDate first = selected.withDayOfMonth(1);
        int cells = first.getDayOfWeek() - 1 + first.dayOfMonth().getMaximumValue();
        return (cells + 6) / 7;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (painter == null) return;
        int rows = rows();
        float w = getWidth() / 7f;
        float h = getHeight() / (float) rows;
        LocalDate day = firstShown();
        for (int i = 0; i < rows * 7; i++, day = day.plusDays(1)) {
            RectF rect = new RectF(i % 7 * w, i / 7 * h, (i % 7 + 1) * w, (i / 7 + 1) * h);
            boolean inPage = state == CalendarState.WEEK || day.getMonthOfYear() == selected.getMonthOfYear();
            painter.onDrawDay(canvas, rect, day, inPage, day.equals(selected));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            int column = Math.min(6, (int) (event.getX() * 7 / getWidth()));
            int row = Math.min(rows() - 1, (int) (event.getY() * rows() / getHeight()));
            selectDate(firstShown().plusDays(row * 7 + column));
        }
        return true;
    }
}
