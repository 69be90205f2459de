package com.obbedor.zhulogicpro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A number that counts up to its value when started: setShowNum gives the value and where the
 * count starts, setRunCount in how many steps (about 30 ms each) it gets there.
 */
public class RunNumberTextView extends TextView {

    private static final long STEP_MILLIS = 30;

    private int number;
    private int start;
    private int runCount;
    private int step;

    private final Runnable run = new Runnable() {
        @Override
        public void run() {
            step++;
            setText(String.valueOf(start + (long) (number - start) * step / runCount));
            if (step < runCount) {
                postDelayed(this, STEP_MILLIS);
            }
        }
    };

    public RunNumberTextView(Context context) {
        super(context);
    }

    public RunNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowNum(String number, int start) {
        this.number = Integer.parseInt(number);
        this.start = start;
    }

    public void setRunCount(int runCount) {
        this.runCount = runCount;
    }

    /**
     * Shows the start and counts to the number; with no steps it shows the number at once.
     */
    public void startRun() {
        removeCallbacks(run);
        step = 0;
        if (runCount <= 0) {
            setText(String.valueOf(number));
            return;
        }
        setText(String.valueOf(start));
        postDelayed(run, STEP_MILLIS);
    }
}
