/*
 * A centered confirmation dialog, 90% of the screen width, shows an optional image, a message and
 * up to two buttons whose labels come from the constructor. A null label hides its button. Close
 * and cancel dismiss the dialog, while commit only calls the listener's onConfirm, so the listener
 * decides whether to dismiss. The setters write to the bound views, so they work only after
 * onCreate has bound them. Values passed to the constructor are applied in onCreate.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.util.DensityUtil;

public class ProjectDialog extends BaseDialog {

    private Context context;
    @BindView(R.id.dialog_close)
    ImageView dialogClose;
    @BindView(R.id.dialog_content)
    TextView dialogContent;
    @BindView(R.id.dialog_commit)
    TextView dialogCommit;
    @BindView(R.id.dialog_cancel)
    TextView dialogCancel;
    @BindView(R.id.dialog_img)
    ImageView dialogImg;

    private String content;
    private String commit;
    private String cancel;
    private int img;
    /**
     * Passed to setCancelable in onCreate. It decides whether the back key can cancel the dialog.
     */
    private boolean cancelable;
    /**
     * Commit clicks call this directly, so it must be set before the commit button can be pressed.
     */
    private OnDialogClickListener onDialogClickListener;

    /**
     * An img of 0 leaves the layout's own image in place. A null cancel or commit hides that
     * button.
     */
    public ProjectDialog(Context context, boolean cancelable, String content, int img, String cancel, String commit) {
        super(context);
        this.context = context;
        this.cancelable = cancelable;
        this.content = content;
        this.img = img;
        this.cancel = cancel;
        this.commit = commit;
    }

    /**
     * Uses the bound view, so it must be called after onCreate.
     */
    public void setContent(String content) {
        this.content = content;
        dialogContent.setText(content);
    }

    /**
     * A null label hides the button, and a non-null one shows it again.
     */
    public void setCommit(String commit) {
        this.commit = commit;
        if (commit != null) {
            dialogCommit.setText(commit);
            dialogCommit.setVisibility(View.VISIBLE);
        } else {
            dialogCommit.setVisibility(View.GONE);
        }
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
        if (cancel != null) {
            dialogCancel.setText(cancel);
            dialogCancel.setVisibility(View.VISIBLE);
        } else {
            dialogCancel.setVisibility(View.GONE);
        }
    }

    public void setImg(int img) {
        this.img = img;
        dialogImg.setImageResource(img);
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_dialog);
        ButterKnife.bind(this);
        setCancelable(cancelable);
        Window window = getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is the screen width times 0.9, truncated. For example, 1080 px gives 972 px.
        params.width = (int) (DensityUtil.getScreenSize(context).x * 0.9);
        window.setAttributes(params);
        if (img != 0) {
            dialogImg.setImageResource(img);
        }
        // A null content keeps the layout's default text.
        if (content != null) {
            dialogContent.setText(content);
        }
        if (cancel == null) {
            dialogCancel.setVisibility(View.GONE);
        } else {
            dialogCancel.setVisibility(View.VISIBLE);
        }
        if (commit == null) {
            dialogCommit.setVisibility(View.GONE);
        } else {
            dialogCommit.setVisibility(View.VISIBLE);
        }
        // Text is set after visibility. A null label is set on a button that is already hidden.
        dialogCommit.setText(commit);
        dialogCancel.setText(cancel);
    }

    @OnClick({R.id.dialog_close, R.id.dialog_commit, R.id.dialog_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_close:
                dismiss();
                break;
            case R.id.dialog_commit:
                // Does not dismiss; closing after confirm is left to the listener.
                onDialogClickListener.onConfirm();
                break;
            case R.id.dialog_cancel:
                dismiss();
                break;
        }
    }
}
