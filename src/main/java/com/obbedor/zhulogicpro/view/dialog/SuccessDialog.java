/*
 * Shows a centered confirmation dialog two-thirds of the screen wide. Its single commit button
 * closes both the dialog and the Activity that opened it, and returns RESULT_OK to that Activity's
 * caller. ButterKnife.bind in onCreate wires the commit view and its click handler.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.app.Activity;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.util.DensityUtil;

public class SuccessDialog extends Dialog {

    @BindView(R.id.commit)
    TextView commit;
    private Activity context;

    public SuccessDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The context must be an Activity, otherwise this cast throws ClassCastException; the
        // Activity is kept so a commit tap can set its result and finish it.
        this.context = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sucess_commit);
        ButterKnife.bind(this);
        setCancelable(true);
        Window window = getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a 1080 px wide screen gives 719 px.
        params.width = (int) (DensityUtil.getScreenSize(context).x * 0.666);
        window.setAttributes(params);
    }


    @OnClick(R.id.commit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.commit) {
            dismiss();
            context.setResult(Activity.RESULT_OK);
            context.finish();
        }
    }
}
