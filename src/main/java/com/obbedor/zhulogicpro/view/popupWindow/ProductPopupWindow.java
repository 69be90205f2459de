/*
 * Wraps a caller-supplied content view in a popup that dims the host activity's window while shown
 * and restores it on dismiss. The constructor passes size and focus to PopupWindow, then init
 * applies them again, ties outside-touch dismissal to the same focusable flag and sets the given
 * animation style. showPop dims to 0.4 and shows at a location; the dismiss listener sets alpha
 * back to 1.
 */
package com.obbedor.zhulogicpro.view.popupWindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class ProductPopupWindow extends PopupWindow {
    private Activity activity;


    public ProductPopupWindow(View view, int width, int height, boolean focusable, int styleId, Activity activity) {
        super(view, width, height, focusable);
        // activity must be set before anything calls setAlpha, which reads its window.
        this.activity = activity;
        init(view, width, height, focusable, styleId);
    }

    private void init(View view, int width, int height, boolean focusable, int styleId)
    {
        setContentView(view);
        setWidth(width);
        setHeight(height);
        setFocusable(focusable);
        // Outside taps dismiss the popup only when focusable is true, since one flag drives both
        // settings.
        setOutsideTouchable(focusable);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(styleId);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setAlpha(1.0f);
            }
        });

    }

    public void showPop(View view, int gravity, int x, int y)
    {
        setAlpha(0.4f);
        showAtLocation(view, gravity, x, y);
    }

    /**
     * Alpha 1 clears FLAG_DIM_BEHIND, and any other value adds it. setAttributes then applies both
     * the alpha and the flag change to the activity window.
     */
    private void setAlpha(float alpha)
    {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        if (alpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(layoutParams);
    }
}
