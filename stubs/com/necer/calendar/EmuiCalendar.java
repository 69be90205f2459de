// Stand-in for the com.necer calendar (not served by any registry here): the calendar that the layouts name.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

public class EmuiCalendar extends BaseCalendar {

    public EmuiCalendar(Context context) {
        this(context, null);
    }

    public EmuiCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
