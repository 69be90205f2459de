/*
 * Bottom sheet with save and cancel buttons that forwards each tap to an OnResponseClickListener.
 * The constructor's cancelable flag decides whether back or outside taps can close it. Neither
 * button dismisses the sheet itself, so the listener decides when it closes.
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

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.util.DensityUtil;

public class DownloadImageDialog extends Dialog implements View.OnClickListener {
    private TextView save;
    private TextView cancel;
    private Context context;
    /**
     * Applied in onCreate, so it takes effect when the dialog is first shown.
     */
    private boolean cancelable;
    private OnResponseClickListener onResponseClickListener;

    public DownloadImageDialog(Context context, int themeResId, boolean cancelable) {
        super(context, themeResId);
        this.context = context;
        this.cancelable = cancelable;
    }

    public void setOnResponseClickListener(OnResponseClickListener onResponseClickListener) {
        this.onResponseClickListener = onResponseClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_dialog);
        setCancelable(cancelable);
        Window window = DownloadImageDialog.this.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showDialog);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width in pixels, taken from DensityUtil.
        lp.width = DensityUtil.getScreenSize(context).x;
        window.setAttributes(lp);
        save = (TextView) DownloadImageDialog.this.findViewById(R.id.save);
        cancel = (TextView) DownloadImageDialog.this.findViewById(R.id.cancel);
        // Both buttons share this dialog as their listener, and onClick tells them apart by id.
        save.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save:
                // The listener must be set before either button is tapped.
                onResponseClickListener.save();
                break;
            case R.id.cancel:
                onResponseClickListener.cancel();
                break;
        }
    }

    public interface OnResponseClickListener {
        void save();
        void cancel();
    }
}
