// Stand-in for the com.necer calendar (not served by any registry here): whether the calendar shows a week or a month.
package com.necer.enumeration;

public enum CalendarState {
    WEEK(100), MONTH(101);

    private final int value;

    CalendarState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
