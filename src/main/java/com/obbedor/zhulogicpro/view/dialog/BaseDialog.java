package com.obbedor.zhulogicpro.view.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialogs with a confirm and a cancel choice that report them to an OnDialogClickListener.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public interface OnDialogClickListener {
        void onConfirm();

        void onCancel();
    }
}
