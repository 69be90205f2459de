/*
 * Full-width bottom sheet with share, save and close buttons that reports share and save taps to
 * an OnDialogClickListener. ButterKnife binds the buttons after setContentView and sends their
 * clicks to onViewClicked, which dismisses before it notifies. The listener must be set before
 * share or save is tapped, because it is dereferenced in those cases.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.util.DensityUtil;

//二维码分享
public class CodeOptionDialog extends BaseDialog {
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.close)
    TextView close;
    private Context context;
    private OnDialogClickListener onDialogClickListener;

    public CodeOptionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.code_option_dialog);
        ButterKnife.bind(this);
        setCancelable(true);

        Window window = getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());

        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showDialog);

        WindowManager.LayoutParams attributes = window.getAttributes();
        Point point = DensityUtil.getScreenSize(getContext());
        attributes.width = point.x;
        // Takes the full screen x as the width; the height keeps the window's existing value.
        window.setAttributes(attributes);
    }


    @OnClick({R.id.save, R.id.share, R.id.close})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            // Save is reported through the listener's onCancel, and share below through onConfirm.
            case R.id.save:
                dismiss();
                onDialogClickListener.onCancel();
                break;

            case R.id.share:
                dismiss();
                onDialogClickListener.onConfirm();
                break;

            case R.id.close:
                // Close only dismisses and leaves the listener untouched.
                dismiss();
                break;
        }
    }
}
