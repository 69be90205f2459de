/*
 * The layout is built in code in onCreate: a title, the error message and a rescan link. The
 * setters can run before or after the dialog is shown. Tapping the link dismisses the dialog and
 * opens QRCodeActivity with the egg flag set.
 */
package com.obbedor.zhulogicpro.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.QRCodeActivity;
import com.obbedor.zhulogicpro.util.DensityUtil;

/**
 * Tells why a dinosaur-egg code could not be exchanged and offers to scan again: the scan opens
 * for a result under the request code set, from the fragment set or else from the activity that
 * shows the dialog.
 */
public class EggFailDialog extends Dialog {

    private TextView message;
    private String errorMsg;
    /**
     * Stays 0 unless setRequestCode is called; the scan's result comes back under this code.
     */
    private int requestCode;
    private Fragment fragment;
    private Activity activity;

    public EggFailDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        // Before onCreate the view does not exist yet, and the stored errorMsg is applied when
        // onCreate builds it.
        if (message != null) {
            message.setText(errorMsg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int pad = DensityUtil.dip2px(context, 20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        TextView title = new TextView(context);
        title.setText("兑换失败");
        title.setTextSize(17);
        title.setTextColor(ContextCompat.getColor(context, R.color.text_black));
        layout.addView(title);
        message = new TextView(context);
        message.setText(errorMsg);
        message.setPadding(0, pad, 0, pad);
        message.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        layout.addView(message);
        TextView scan = new TextView(context);
        scan.setText("重新扫码");
        scan.setTextColor(ContextCompat.getColor(context, R.color.color_e56a69));
        // The lambda captures the dialog's context, and the dialog is dismissed before the scanner
        // starts.
        scan.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(context, QRCodeActivity.class);
            intent.putExtra("egg", true);
            // A set fragment takes precedence, so the result goes to that fragment's
            // onActivityResult rather than the activity's.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        });
        layout.addView(scan);
        setContentView(layout);
        // Sizes the window to 80% of the screen width, e.g. 864 px on a 1080 px screen, and as
        // tall as its content.
        getWindow().setLayout((int) (DensityUtil.getScreenSize(context).x * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}
