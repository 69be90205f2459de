/*
 * Centered confirmation dialog with an agreement checkbox. The select image toggles isSelect
 * between checked and unchecked. Commit calls the listener's onConfirm only while the box is
 * checked; otherwise it shows a toast asking the user to tick it. Close and cancel only dismiss.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;

public class DeleteProjectDialog extends BaseDialog {

    private Context context;
    private OnDialogClickListener onDialogClickListener;
    /**
     * Starts checked, so commit works without touching the box first.
     */
    private boolean isSelect = true;

    public DeleteProjectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Receives onConfirm from the commit button; nothing else in the dialog calls it.
     */
    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delete_project);
        ButterKnife.bind(this);
        setCancelable(true);
        Window window = DeleteProjectDialog.this.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog takes 90% of the screen width, truncated. For example, a screen 1080 px wide
        // gives 972.
        lp.width = (int) (DensityUtil.getScreenSize(context).x * 0.9);
        window.setAttributes(lp);
    }


    @BindView(R.id.dialog_close)
    ImageView dialogClose;
    @BindView(R.id.select)
    ImageView select;
    @BindView(R.id.dialog_commit)
    TextView dialogCommit;
    @BindView(R.id.dialog_cancel)
    TextView dialogCancel;

    @OnClick({R.id.dialog_close, R.id.select, R.id.dialog_commit, R.id.dialog_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_close:
                dismiss();
                break;
            case R.id.select:
                // Each tap flips the image and the flag together, which keeps the picture in step
                // with what commit checks.
                if (isSelect) {
                    select.setImageResource(R.mipmap.unselect);
                    isSelect = false;
                } else {
                    select.setImageResource(R.mipmap.selected);
                    isSelect = true;
                }
                break;
            case R.id.dialog_commit:
                if (!isSelect) {
                    GeneralUtil.showToast(context, "请勾选同意授权服务协议");
                } else {
                    // The dialog is not dismissed here, so it stays open unless the listener
                    // closes it. A listener must be set before commit is tapped.
                    onDialogClickListener.onConfirm();
                }
                break;
            case R.id.dialog_cancel:
                dismiss();
                break;
        }
    }
}
