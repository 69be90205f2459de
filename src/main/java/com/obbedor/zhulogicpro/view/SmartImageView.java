package com.obbedor.zhulogicpro.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rounded, ratio-keeping image of pinterestLikeAdapterView under the name most screens use.
 */
public class SmartImageView extends com.obbedor.zhulogicpro.view.pinterestLikeAdapterView.SmartImageView {

    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
