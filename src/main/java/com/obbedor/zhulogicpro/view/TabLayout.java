/*
 * Lets screens build a TopIndicator from a title array alone.
 */
package com.obbedor.zhulogicpro.view;

import android.content.Context;
import android.util.AttributeSet;

import com.obbedor.zhulogicpro.util.DensityUtil;

import java.util.Arrays;

/**
 * A TopIndicator across the whole screen width with a 20dp underline.
 */
public class TabLayout extends TopIndicator {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(Context context, String[] titles) {
        // Converts the array to a list and passes the screen's width in pixels along with 20dp
        // converted to pixels, so callers supply only the titles.
        setData(context, Arrays.asList(titles), DensityUtil.getScreenSize(context).x, DensityUtil.dip2px(context, 20));
    }
}
