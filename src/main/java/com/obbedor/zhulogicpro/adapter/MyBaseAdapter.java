package com.obbedor.zhulogicpro.adapter;

import android.widget.BaseAdapter;

/**
 * Base of the ListView/GridView adapters whose cards can be collected. Subclasses that show a
 * collect button keep and call their own listener; the others just take it here.
 */
public abstract class MyBaseAdapter extends BaseAdapter {
    protected OnCollectListener onCollectListener;

    public void setOnCollectListener(OnCollectListener onCollectListener) {
        this.onCollectListener = onCollectListener;
    }

    /** A tap on the collect button of the card at position. */
    public interface OnCollectListener {
        void onCollect(int position);
    }
}
