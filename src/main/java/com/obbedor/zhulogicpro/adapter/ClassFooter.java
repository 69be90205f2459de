package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 自定义加载更多的底部: ClassHeader's frame animation, run while more items load and hidden once
 * there is no more data.
 */
public class ClassFooter extends ClassHeader implements RefreshFooter {

    private boolean noMoreData;

    public ClassFooter(Context context) {
        super(context);
    }

    /**
     * Hides the animation when the list has no more data and shows it again when it has.
     * Returns true: the footer handles the state itself.
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        getChildAt(0).setVisibility(noMoreData ? GONE : VISIBLE);
        return true;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only Loading starts the animation, and only while more data can come.
        if (newState == RefreshState.Loading && !noMoreData) {
            ((AnimationDrawable) getChildAt(0).getBackground()).start();
        }
    }
}
