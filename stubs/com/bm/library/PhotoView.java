// Stand-in for the com.bm.library PhotoView (not served by any registry here): an ImageView whose zoom can be switched on; there is no pinch gesture here.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ImageView;

public class PhotoView extends ImageView {

    private boolean zoomEnabled;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Switches zooming on. */
    public void enable() {
        zoomEnabled = true;
    }

    public boolean isEnabledZoom() {
        return zoomEnabled;
    }
}
