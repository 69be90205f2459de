/*
 * Bottom action sheet with a cancel button and a message button. Without an OnDeleteClickListener,
 * the message button closes the sheet and opens ProjectMessageActivity for the stored ProjectItem.
 * With a listener, onCreate relabels the button and the click goes to onDelete instead.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.ProjectMessageActivity;
import com.obbedor.zhulogicpro.entity.ProjectItem;
import com.obbedor.zhulogicpro.util.DensityUtil;

//删除项目
public class DeleteDialog extends Dialog {
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.message)
    TextView message;
    private ProjectItem projectItem;
    private Activity context;
    private OnDeleteClickListener onDeleteClickListener;

    public DeleteDialog(Context context) {
        super(context);
        // The context is cast to Activity, so the dialog must be built from an Activity.
        this.context=(Activity)context;
    }

    public void setProjectItem(ProjectItem projectItem) {
        this.projectItem = projectItem;
    }

    /**
     * Set by a detailed list: the message button then reads "删除清单" and calls onDelete instead.
     */
    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public interface OnDeleteClickListener {
        void onDelete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delete_dialog);
        ButterKnife.bind(this);
        // Checked once at creation, so the listener has to be set before the first show for the
        // label to change.
        if (onDeleteClickListener != null) {
            message.setText("删除清单");
        }
        setCancelable(true);
        Window window=getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showDialog);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DensityUtil.getScreenSize(context).x;
        window.setAttributes(layoutParams);
    }

    @OnClick({R.id.cancel, R.id.message})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.cancel:
                dismiss();
                break;
            case R.id.message:
                // In listener mode the dialog stays open; closing it is left to onDelete.
                if (onDeleteClickListener != null) {
                    onDeleteClickListener.onDelete();
                    break;
                }
                dismiss();
                Intent intent=new Intent(context, ProjectMessageActivity.class);
                // The item travels as an intent extra under the key projectItem; a null item is
                // passed along as null.
                intent.putExtra("projectItem",projectItem);
                context.startActivity(intent);
                break;
        }
    }
}
