/*
 * Supplies the swipe library's menu for each row. Only the right-hand menu gets an item, and the
 * left menu is left empty.
 */
package com.obbedor.zhulogicpro.view;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

/**
 * Gives each row of a swipe list one red "删除" button on its right, at position 0.
 */
public class SwipeDeleteView implements SwipeMenuCreator {

    private final Context context;

    public SwipeDeleteView(Context context) {
        this.context = context;
    }

    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
        // This is called for each row position, but the item doesn't depend on the position, so
        // every row gets the same 70dp-wide, full-height button.
        rightMenu.addMenuItem(new SwipeMenuItem(context)
                .setBackgroundColor(ContextCompat.getColor(context, R.color.color_e56a69))
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setTextSize(15)
                .setWidth(DensityUtil.dip2px(context, 70))
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
