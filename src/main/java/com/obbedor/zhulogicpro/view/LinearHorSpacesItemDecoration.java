package com.obbedor.zhulogicpro.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The given space between the items of a horizontal list, left of every item but the first.
 */
public class LinearHorSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public LinearHorSpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = parent.getChildAdapterPosition(view) == 0 ? 0 : space;
    }
}
