/*
 * A centered dialog that shows a captcha image and an input field, and hands the typed text to a
 * listener when the commit button is tapped. onCreate sets the layout, binds the annotated fields
 * with Butter Knife, applies cancelability and sizes the window to four fifths of the screen
 * width. setImage and the commit click both use those bound views, so they only work after
 * onCreate.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import android.util.Base64;

public class MainDialog extends Dialog {

    @BindView(R.id.edit_captcha)
    EditText editCaptcha;
    @BindView(R.id.image_captcha)
    ImageView imageCaptcha;
    @BindView(R.id.commit)
    TextView commit;
    private OnCaptchaCommitListener onCaptchaCommitListener;
    /**
     * The default content layout. The three-argument constructor can replace it, and any
     * replacement must still contain the three bound ids.
     */
    private int layout = R.layout.captcha;
    /**
     * Passed to setCancelable in onCreate; the theme-only constructor leaves it true.
     */
    private boolean cancelable = true;

    public MainDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Shows layout (which holds the captcha views) in the captcha dialog style; the caller reads
     * the views from the window after show().
     */
    public MainDialog(@NonNull Context context, int layout, boolean cancelable) {
        super(context, R.style.remind_dialog);
        this.layout = layout;
        this.cancelable = cancelable;
    }

    public void setOnCaptchaCommitListener(OnCaptchaCommitListener onCaptchaCommitListener) {
        this.onCaptchaCommitListener = onCaptchaCommitListener;
    }

    /**
     * img is Base64 text decoded to bytes for Glide. On bad Base64 text the error is only logged and
     * the image stays unchanged. onCreate must have run first.
     */
    public void setImage(String img) {
        try {
            Glide.with(getContext()).load(Base64.decode(img, Base64.DEFAULT))
                    .apply(new RequestOptions().fitCenter().skipMemoryCache(true))

                    .into(imageCaptcha);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public interface OnCaptchaCommitListener {
        void onCommit(String captcha);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        // Binding must follow setContentView, since the views are looked up in the window's
        // content.
        ButterKnife.bind(this);
        this.setCancelable(cancelable);
        Window window = this.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);  //此处可以设置dialog显示的位置
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Integer math: a 1080-pixel-wide screen gives 1080 * 4 / 5 = 864 pixels.
        attributes.width = DensityUtil.getScreenSize(getContext()).x * 4 / 5;
        window.setAttributes(attributes);
    }

    @OnClick({R.id.commit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.commit) {
            // Sends the raw text, which may be empty, to the listener, which must be set before
            // the first click.
            onCaptchaCommitListener.onCommit(editCaptcha.getText().toString());
        }
    }
}
