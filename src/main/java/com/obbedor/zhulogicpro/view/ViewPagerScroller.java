/*
 * A Scroller that ignores any duration passed by the caller and always scrolls for
 * mScrollDuration, which is 2000 ms unless setScrollDuration changes it. initViewPagerScroll uses
 * reflection to write this instance into the ViewPager's private mScroller field. If that fails,
 * the exception is printed and the pager keeps its own scroller.
 */
package com.obbedor.zhulogicpro.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ViewPagerScroller extends Scroller {


    /**
     * Both startScroll overrides read this value at the moment each scroll starts.
     */
    private int mScrollDuration = 2000; // 滑动时长

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    /**
     * 设置滑动时长
     *
     * @param duration 滑动时长
     */
    public void setScrollDuration(int duration) {
        this.mScrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration argument is discarded.
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);

    }

    public void initViewPagerScroll(ViewPager viewPager) {
        try {
            // Reflection on the private field name; a missing field throws NoSuchFieldException,
            // which the catch below handles.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
