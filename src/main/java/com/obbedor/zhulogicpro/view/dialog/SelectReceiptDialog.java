/*
 * Shows a full-width sheet at the bottom of the screen offering two receipt kinds, and a tap hands
 * off to one of two dialogs given at construction. The tapped choice first dismisses this sheet
 * and then shows the matching dialog, so only one of them is on screen at a time.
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

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.util.DensityUtil;

public class SelectReceiptDialog extends Dialog implements View.OnClickListener {

    private TextView normal,vat;
    /**
     * Both follow-up dialogs come from the caller and must be non-null, because onClick calls show
     * on them without a check.
     */
    private ReceiptDialog receiptDialog;
    private VATInvoiceDialog vatInvoiceDialog;

    public SelectReceiptDialog(@NonNull Context context, int themeResId,ReceiptDialog receiptDialog,VATInvoiceDialog vatInvoiceDialog) {
        super(context, themeResId);
        this.receiptDialog=receiptDialog;
        this.vatInvoiceDialog=vatInvoiceDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_receipt);
        Window window = getWindow();
        // An empty drawable replaces the theme's window background, so only the layout's own
        // background is drawn.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showDialog);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DensityUtil.getScreenSize(getContext()).x;
        window.setAttributes(layoutParams);

        normal=findViewById(R.id.normal);
        vat=findViewById(R.id.vat);

        normal.setOnClickListener(this);
        vat.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.normal:
                dismiss();
                receiptDialog.show();
                break;
            case R.id.vat:
                dismiss();
                vatInvoiceDialog.show();
                break;
        }
    }
}
