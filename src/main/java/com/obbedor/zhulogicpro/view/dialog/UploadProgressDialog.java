/*
 * Displays a full-width, non-cancelable counter of finished uploads as done/total with a progress
 * bar, and closes itself shortly after the last item is counted. Callers set the total with
 * setMax, call reset after the dialog is created to push that total to the bar, then call
 * setProgress once per finished item. The close icon, also returned by getClose, dismisses the
 * dialog at any time.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.util.DensityUtil;

public class UploadProgressDialog extends Dialog implements View.OnClickListener {

    private TextView progress_percentage;
    private ImageView close;
    private ProgressBar upload_progress;
    /**
     * Created on the constructing thread's looper, so the delayed dismiss runs on that thread.
     */
    private Handler handler = new Handler();
    private int max;
    private int success_size;
    private Context context;


    public UploadProgressDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Only stores the total; the bar and label pick it up in reset.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public ImageView getClose() {
        return close;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_dialog);
        setCancelable(false);
        Window window = getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = DensityUtil.getScreenSize(context).x;
        window.setAttributes(wlp);


        progress_percentage = findViewById(R.id.progress_percentage);
        close = findViewById(R.id.close);
        upload_progress = findViewById(R.id.upload_progress);

        close.setOnClickListener(this);
    }

    public void setProgress() {
        success_size++;
        upload_progress.setProgress(success_size);
        progress_percentage.setText(success_size + "/" + max);
        // Only an exact match schedules the dismiss: with max 3, the calls show 1/3, 2/3 and 3/3,
        // and the dialog closes 1500 ms after the third.
        if (success_size == max) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 1500);
        }

    }

    public void reset() {
        success_size = 0;
        upload_progress.setProgress(success_size);
        upload_progress.setMax(max);
        progress_percentage.setText(success_size + "/" + max);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
        }
    }
}
