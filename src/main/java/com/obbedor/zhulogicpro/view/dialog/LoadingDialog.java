/*
 * A non-cancelable progress dialog with one text line, built fully in the constructor so
 * setMessage works even before show().
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obbedor.zhulogicpro.R;

public class LoadingDialog extends Dialog{

    private ProgressBar progressBar;
    private TextView content;

    public LoadingDialog(@NonNull Context context) {
        super(context);
        init();
    }

    private void init(){
        // A transparent window background, so only the inflated layout draws.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Back presses and outside touches are both ignored, so only code can dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View view = getLayoutInflater().inflate(R.layout.dialog_progress, null);
        progressBar = view.findViewById(R.id.progress);
        content = view.findViewById(R.id.content);
        setContentView(view);
    }

    public void setMessage(String message){
        content.setText(message);
    }
}
