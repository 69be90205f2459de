/*
 * Shows a popup as wide as the screen with two photo-source options and a close option, and dims
 * the host activity's window while it is up. Either constructor stores the activity, then init
 * inflates the layout, sizes and styles the window and sends clicks on all three TextViews to
 * onClick. Callers set a ChoosePhotoListener and call showPop, which dims the window, shows the
 * popup and hides the soft keyboard. Every click dismisses the popup, and the dismiss listener
 * restores full opacity. The two pick options then forward to the listener.
 */
package com.obbedor.zhulogicpro.view.popupWindow;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.util.DensityUtil;

public class PickPhotoPopupWindow extends PopupWindow implements View.OnClickListener{
    /**
     * Host activity: init inflates with it, setAlpha changes its window attributes, and showPop
     * looks up the input method service through it.
     */
    private Activity activity;
    private ChoosePhotoListener choosePhotoListener;
    private TextView close, takePhoto, takeCamera;

    public PickPhotoPopupWindow(Activity activity)
    {
        this.activity = activity;
        init();
    }

    public PickPhotoPopupWindow(Fragment fragment) {
        // The fragment must already be attached, because getActivity supplies the window that init
        // and setAlpha later use.
        this.activity = fragment.getActivity();
        init();
    }
    public void setChoosePhotoListener(ChoosePhotoListener choosePhotoListener) {
        this.choosePhotoListener = choosePhotoListener;
    }

    private void init()
    {
        View view = View.inflate(activity, R.layout.edit_avatar, null);
        setContentView(view);
        // The width is the screen width in pixels, the x of DensityUtil's screen size point. The
        // height wraps the inflated content.
        setWidth(DensityUtil.getScreenSize(activity).x);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside close the popup. The non-null
        // background is what PopupWindow uses to handle those outside touches and the back key.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.popStyle);

        close = (TextView) view.findViewById(R.id.close);
        takePhoto = (TextView) view.findViewById(R.id.takePhoto);
        takeCamera = (TextView) view.findViewById(R.id.takeCamera);

        // This runs on every dismissal, whether from a button, an outside tap or back, and puts
        // the host window back to alpha 1 with the dim flag cleared.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setAlpha(1.0f);
            }
        });

        close.setOnClickListener(this);
        takePhoto.setOnClickListener(this);
        takeCamera.setOnClickListener(this);

    }


    /**
     * Dims first, then shows the popup at the given gravity and offsets in view's window. Last, it
     * hides any soft keyboard tied to view's window token; flag 0 adds no extra conditions.
     */
    public void showPop(View view, int gravity, int x, int y)
    {
        setAlpha(0.4f);
        showAtLocation(view, gravity, x, y);
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Sets the alpha of the whole activity window. Exactly 1 clears FLAG_DIM_BEHIND, while any
     * other value, such as 0.4, adds it; setAttributes then applies the new alpha.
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

    @Override
    public void onClick(View view) {
        // Each branch dismisses before calling the listener, so the window is back at full alpha
        // before the photo action starts. Both pick branches need a listener set beforehand.
        switch (view.getId())
        {
            case R.id.close:
                dismiss();
                break;
            case R.id.takePhoto:
                dismiss();
                choosePhotoListener.takePhoto();
                break;
            case R.id.takeCamera:
                dismiss();
                choosePhotoListener.takeCamera();
                break;
        }
    }

    /**
     * Callback for the two pick options; the close option has no callback.
     */
    public interface ChoosePhotoListener
    {
        void takePhoto();
        void takeCamera();
    }
}
