// Stand-in for the com.bm.library PhotoView (not served by any registry here): an ImageView; there is no pinch gesture here, so switching zoom on does nothing.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Would switch zooming on. */
    public void enable() {
    }
}
