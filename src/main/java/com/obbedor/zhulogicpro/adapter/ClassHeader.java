/*
 * Supplies a pull-to-refresh header for the SmartRefresh layout that shows one centered frame
 * animation. The layout calls onStateChanged as the gesture advances: the Refreshing state starts
 * the animation on the image's background, and onFinish stops it when the refresh ends. The image
 * view built in the constructor is the only state these callbacks share, so init must run before
 * any callback. Most other callbacks are empty, so drag distance, colors and horizontal drag
 * change nothing on screen.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.obbedor.zhulogicpro.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 自定义刷新头
 */
public class ClassHeader extends LinearLayout implements RefreshHeader {

    /**
     * Holds the animated image. Its background must be an AnimationDrawable, because both onFinish
     * and onStateChanged cast it to that type.
     */
    private ImageView iv;

    public ClassHeader(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setGravity(Gravity.CENTER);
        iv = new ImageView(context);
        iv.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        iv.setBackgroundResource(R.drawable.refresh_drawable);
        addView(iv);
    }

    @NonNull
    @Override
    public View getView() {
        // The header itself is the view the refresh layout places above its content.
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // With Translate, the header moves down together with the content instead of staying fixed
        // behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        //停止动画
        ((AnimationDrawable) iv.getBackground()).stop();
        // The refresh layout reads this value as how long, in milliseconds, the finished state
        // stays on screen before the header closes.
        return 500;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only two states are handled, and every other state leaves the animation as it is. So
        // once started, it runs until onFinish stops it.
        switch (newState) {
            case PullDownToRefresh:
                Log.d("tag", "开始刷新");
                break;
            case Refreshing:
                Log.d("tag", "正在刷新");
                //开始动画
                ((AnimationDrawable) iv.getBackground()).start();
                break;
        }
    }
}
