/*
 * Shows a non-cancelable update prompt with the update log and two buttons, and passes close and
 * upload taps to an OnDialogClickListener that the caller supplies. onCreate inflates the layout,
 * binds the views and sizes the window and header image, so setUpdate works only after the dialog
 * has been created. The listener must be set before either button is tapped.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Update;
import com.obbedor.zhulogicpro.util.DensityUtil;

public class UpdateDialog extends BaseDialog {

    @BindView(R.id.title_bg)
    ImageView titleBg;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.close)
    TextView close;
    @BindView(R.id.upload)
    TextView upload;
    private Context context;
    private OnDialogClickListener onDialogClickListener;

    public UpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    public void setUpdate(Update update) {
        // An install value of 2 labels the close button for postponing; any other value labels it
        // for exiting.
        if (update.getUpdateInstall() == 2) {
            close.setText("稍后再说");
        } else {
            close.setText("退出");
        }
        text.setText(update.getUpdateLog());
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_dialog);
        ButterKnife.bind(this);
        // Back presses and outside touches cannot dismiss it, so leaving the prompt depends on the
        // two buttons.
        setCancelable(false);
        Window window = getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wlp = window.getAttributes();
        int width = (int) (DensityUtil.getScreenSize(context).x * 0.666);
        wlp.width = width;
        window.setAttributes(wlp);
        // The header keeps a 2.18:1 aspect ratio, so a 719 px wide dialog gets a 329 px tall
        // image.
        titleBg.setLayoutParams(new LinearLayout.LayoutParams(width,(int)(width / 2.18)));
    }

    @OnClick({R.id.close, R.id.upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                onDialogClickListener.onCancel();
                break;
            case R.id.upload:
                onDialogClickListener.onConfirm();
                break;
        }
    }
}
