// Stand-in for the com.necer calendar (not served by any registry here): told when the chosen day changes.
package com.necer.listener;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

public interface OnCalendarChangedListener {
    /** month runs from 1 to 12; localDate is the chosen day. */
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate);
}
