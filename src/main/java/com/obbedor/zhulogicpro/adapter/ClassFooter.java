package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.obbedor.zhulogicpro.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 自定义加载更多的底部, the counterpart of ClassHeader: the same frame animation runs while more
 * items load. Once there is no more data the animation is hidden.
 */
public class ClassFooter extends LinearLayout implements RefreshFooter {

    private ImageView iv;
    private boolean noMoreData;

    public ClassFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        iv = new ImageView(context);
        iv.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An animation-list, as in ClassHeader: onStateChanged and onFinish cast it.
        iv.setBackgroundResource(R.drawable.refresh_drawable);
        addView(iv);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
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

    /**
     * Stops the animation; the footer collapses after 500 ms.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        ((AnimationDrawable) iv.getBackground()).stop();
        return 500;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    /**
     * Hides the animation when the list has no more data and shows it again when it has.
     * Returns true: the footer handles the state itself.
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        iv.setVisibility(noMoreData ? GONE : VISIBLE);
        return true;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only Loading starts the animation, and only while more data can come.
        if (newState == RefreshState.Loading && !noMoreData) {
            ((AnimationDrawable) iv.getBackground()).start();
        }
    }
}
