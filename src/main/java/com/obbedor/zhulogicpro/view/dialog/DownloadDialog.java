/*
 * Non-cancelable progress dialog with a round progress bar and a line of text. It is built
 * entirely in the constructor, so setMessage and getProgressBar work before show.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.view.RoundProgressBar;

public class DownloadDialog extends Dialog {

    private RoundProgressBar progressBar;
    private TextView content;

    public DownloadDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        // A transparent window background means only the inflated layout's own shapes are visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back key and outside taps are both blocked, so the dialog closes only when code
        // dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.download_dialog_progress, null);
        progressBar = (RoundProgressBar) view.findViewById(R.id.progress);
        content = (TextView) view.findViewById(R.id.content);
        setContentView(view);
        setProgressBar(progressBar);
    }

    public void setMessage(String s) {
        content.setText(s);
    }

    public RoundProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * Replaces only the reference that getProgressBar returns. The bar shown in the layout stays
     * the one inflated in init.
     */
    public void setProgressBar(RoundProgressBar progressBar) {
        this.progressBar = progressBar;
    }
}
