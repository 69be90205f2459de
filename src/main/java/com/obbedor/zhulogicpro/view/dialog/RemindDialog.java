/*
 * Centered confirmation dialog with an optional title, an optional message and one or two buttons
 * whose texts come from the constructor or the setters. Setters called before onCreate only store
 * their value, which onCreate then applies; after onCreate they also update the views. Button taps
 * are only forwarded to the OnReminderClickListener, so that listener has to dismiss the dialog
 * itself.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;

public class RemindDialog extends Dialog {

    private Context context;
    private String content, title, cancel, commit;
    private boolean cancelable;
    private TextView dialog_title, dialog_content, dialog_cancel, dialog_commit;
    private OnReminderClickListener onReminderClickListener;
    /**
     * Divider between the two buttons; it is hidden together with the commit button.
     */
    private View cutLine;

    public RemindDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Only this constructor stores cancelable and the texts. With the other constructors,
     * cancelable stays false, so onCreate makes the dialog non-cancelable.
     */
    public RemindDialog(@NonNull Context context, boolean cancelable, String content, String title, String cancel, String commit) {
        super(context);
        this.context = context;
        this.cancelable = cancelable;
        this.content = content;
        this.title = title;
        this.cancel = cancel;
        this.commit = commit;
    }

    public RemindDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setOnReminderClickListener(OnReminderClickListener onReminderClickListener) {
        this.onReminderClickListener = onReminderClickListener;
    }

    /**
     * A null content hides the message view instead of showing empty text.
     */
    public void setContent(String content) {
        this.content = content;
        if (dialog_content != null) {
            if (content != null) {
                dialog_content.setVisibility(View.VISIBLE);
                dialog_content.setText(content);
            } else {
                dialog_content.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unlike setContent, this does not change visibility, so a title hidden in onCreate because it
     * was null stays hidden.
     */
    public void setTitleContent(String title) {
        this.title = title;
        if (dialog_title != null) {
            dialog_title.setText(title);
        }
    }

    public void setDialogCancel(String cancel) {
        this.cancel = cancel;
        if (dialog_cancel != null) {
            dialog_cancel.setText(cancel);
        }
    }

    public void setDialogCommit(String commit) {
        this.commit = commit;
        if (dialog_commit != null) {
            dialog_commit.setText(commit);
        }
    }

    //设置content字体颜色
    public void setContentColor(int color, int start, int end) {
        // Recolors the text already in the view, so it must run after onCreate and after
        // setContent. Before onCreate it does nothing and the color is not remembered.
        if (dialog_content != null) {
            String text = dialog_content.getText().toString();
            dialog_content.setText(GeneralUtil.tvChangeColor(context, text, color, start, end));
        }
    }

    //设置content字体颜色
    public void setContentColor(int color, String start, String end) {
        // Same as the index version, but the range is given as strings, which are passed unchanged
        // to GeneralUtil.tvChangeColor.
        if (dialog_content != null) {
            String text = dialog_content.getText().toString();
            dialog_content.setText(GeneralUtil.tvChangeColor(context, text, color, start, end));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remind_dialog_view);
        setCancelable(cancelable);
        Window window = this.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Two thirds of the screen width, truncated to int: a 1080px screen gives 1080 * 0.666 =
        // 719.28, so 719.
        lp.width = (int) (DensityUtil.getScreenSize(context).x * 0.666);
        window.setAttributes(lp);
        dialog_title = findViewById(R.id.dialog_title);
        dialog_content = findViewById(R.id.dialog_content);
        dialog_commit = findViewById(R.id.dialog_commit);
        dialog_cancel = findViewById(R.id.dialog_cancel);
        cutLine = findViewById(R.id.cutLine);
        // With no commit text the dialog becomes single-button: the commit button and divider are
        // hidden and the cancel button takes the orange accent.
        if (commit == null) {
            cutLine.setVisibility(View.GONE);
            dialog_commit.setVisibility(View.GONE);
            dialog_cancel.setTextColor(ContextCompat.getColor(getContext(), R.color.orange));
        }
        if (title == null) {
            dialog_title.setVisibility(View.GONE);
        }
        if (content == null) {
            dialog_content.setVisibility(View.GONE);
        }
        dialog_title.setText(title);
        dialog_content.setText(content);
        dialog_commit.setText(commit);
        dialog_cancel.setText(cancel);
        // The listener field is read at tap time, so setOnReminderClickListener may be called
        // after show, but it must be set before any button is tapped.
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReminderClickListener.onReminderCancel();
            }
        });
        dialog_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReminderClickListener.onReminderCommit();
            }
        });
    }

    public interface OnReminderClickListener {
        void onReminderCancel();

        void onReminderCommit();
    }
}
