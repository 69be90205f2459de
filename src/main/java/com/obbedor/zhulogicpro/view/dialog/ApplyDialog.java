/*
 * Centered confirmation dialog that shows how many points an inquiry will deduct and, when a name
 * is set, the project location. It then reports a confirm tap to a listener supplied by the
 * caller. The caller sets the point count, location name and listener before the dialog is first
 * shown, because onCreate reads them once to build the text. Cancel only dismisses; commit
 * dismisses and then calls OnCommitClickListener.onCommit.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;

public class ApplyDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private int pointSize;      //扣点
    private TextView dialog_content;
    private TextView dialog_cancel;
    private TextView dialog_commit;
    private OnCommitClickListener onCommitClickListener;
    private TextView location;
    /**
     * When this is null, onCreate hides the location row instead of showing a label.
     */
    private String locationName;

    public ApplyDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setPointSize(int pointSize) {
        this.pointSize = pointSize;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setOnCommitClickListener(OnCommitClickListener onCommitClickListener) {
        this.onCommitClickListener = onCommitClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.apply_dialog);
        setCancelable(true);

        Window window = getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());

        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams attributes = window.getAttributes();
        Point point = DensityUtil.getScreenSize(context);
        // Width is two thirds of the screen size's x, truncated by the cast; for x = 1080 this
        // gives 719.
        attributes.width = (int) (point.x * 0.666);
        window.setAttributes(attributes);

        dialog_content = (TextView) findViewById(R.id.dialog_content);
        location = (TextView) findViewById(R.id.location);
        dialog_cancel = (TextView) findViewById(R.id.dialog_cancel);
        dialog_commit = (TextView) findViewById(R.id.dialog_commit);

        dialog_content.setText("此次询价需要您账户中的" + pointSize + "个恐龙蛋");
        // Replaces the plain text set just above with the result of GeneralUtil.tvChangeColor,
        // which receives the full message, R.color.orange, the point count as a string and the
        // trailing unit text. The first setText exists only so getText can supply that message.
        dialog_content.setText(GeneralUtil.tvChangeColor(context, dialog_content.getText().toString(), R.color.orange, pointSize + "", "个恐龙蛋"));

        if (locationName != null) {
            location.setText("当前项目所在地：" + locationName);
        } else {
            location.setVisibility(View.GONE);
        }


        dialog_cancel.setOnClickListener(this);
        dialog_commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel:
                dismiss();
                break;

            case R.id.dialog_commit:
                // The dialog is dismissed before the listener runs. setOnCommitClickListener must
                // have been called before a commit tap, since the field is dereferenced here.
                dismiss();
                onCommitClickListener.onCommit();
                break;
        }
    }

    public interface OnCommitClickListener {
        void onCommit();
    }
}
