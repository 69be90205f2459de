/*
 * A centered message dialog with a title, image, body text and optional cancel and confirm
 * buttons. The constructor only stores the texts and image. onCreate binds the views with Butter
 * Knife, sizes the window to 90% of screen width and applies the stored values, hiding a button
 * whose text is null. The setters store a new value and update the view directly, so they need
 * onCreate to have run. Close and cancel dismiss the dialog, while confirm only calls the listener
 * and leaves dismissing to it.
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

public class OfflineDialog extends BaseDialog {
    @BindView(R.id.dialog_close)
    ImageView dialogClose;
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_img)
    ImageView dialogImg;
    @BindView(R.id.dialog_content)
    TextView dialogContent;
    @BindView(R.id.dialog_cancel)
    TextView dialogCancel;
    @BindView(R.id.dialog_commit)
    TextView dialogCommit;
    /**
     * A drawable resource id; 0 keeps the layout's own image.
     */
    private int img;
    private String content;
    private String title;
    private String cancel;
    private String commit;
    /**
     * Passed to setCancelable in onCreate; false blocks both back-button and outside-touch
     * dismissal.
     */
    private boolean isBackCancelable;
    private Context context;

    public OfflineDialog(Context context, boolean isBackCancelable, String title, String content, int img, String cancel, String commit) {
        super(context);
        this.context = context;
        this.isBackCancelable = isBackCancelable;
        this.content = content;
        this.img = img;
        this.title = title;
        this.cancel = cancel;
        this.commit = commit;
    }

    /**
     * Updates the stored text and the view together; the view exists only after onCreate.
     */
    public void setContent(String content) {
        this.content = content;
        dialogContent.setText(content);
    }

    /**
     * A null text hides the button; any other text shows the button with that label.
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

    private OnDialogClickListener onDialogClickListener;

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offline_dialog);
        ButterKnife.bind(this);
        this.setCancelable(isBackCancelable);
        Window window = this.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);  //此处可以设置dialog显示的位置
        //获取屏幕宽高，根据需要设置dialog大小
        WindowManager.LayoutParams attributes = window.getAttributes();
        // For a 1080-pixel screen width, (int)(1080 * 0.9) = 972 pixels.
        attributes.width = (int) (DensityUtil.getScreenSize(context).x * 0.9);
        window.setAttributes(attributes);
        // A zero image, or a null title or content, leaves the layout's defaults in place; each
        // button is shown or hidden by whether its text is null.
        if (img != 0) {
            dialogImg.setImageResource(img);
        }
        if (title != null) {
            dialogTitle.setText(title);
        }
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
        // Labels are set after the visibility checks, so a null text only clears the label of a
        // button that is already hidden.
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
                // Confirm does not dismiss; the listener, which must be set before any click,
                // decides what happens next.
                onDialogClickListener.onConfirm();
                break;
            case R.id.dialog_cancel:
                dismiss();
                break;

        }
    }
}
