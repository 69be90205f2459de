package com.obbedor.zhulogicpro.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The given space between the items of a vertical list, above every item but the first.
 */
public class LinearSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public LinearSpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? 0 : space;
    }
}
