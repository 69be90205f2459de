// Stand-in for the com.necer calendar (not served by any registry here): told when the calendar turns to week or month.
package com.necer.listener;

import com.necer.enumeration.CalendarState;

public interface OnCalendarStateChangedListener {
    void onCalendarStateChange(CalendarState state);
}
