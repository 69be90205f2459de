/*
 * Builds its content in code. onCreate stacks three centred text rows in a white vertical layout,
 * sets that layout as the content, then sizes the window. Each row comes from addItem, which binds
 * a click handler. The handler first dismisses the dialog, then starts the row's activity for rows
 * that have one, passing an extra.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.CompanyCertificationActivity;
import com.obbedor.zhulogicpro.activity.DesignerCertificationActivity;
import com.obbedor.zhulogicpro.util.DensityUtil;

/**
 * Asks a user not yet certified which certification to take: designer or company. Each choice
 * closes the dialog and opens its certification screen; cancel only closes it.
 */
public class SelectIdentityDialog extends Dialog {

    public SelectIdentityDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        // Rows appear on screen in the order they are added here. The null class marks the cancel
        // row, which is drawn in grey.
        addItem(layout, "设计师认证", DesignerCertificationActivity.class);
        addItem(layout, "企业认证", CompanyCertificationActivity.class);
        addItem(layout, "取消", null);
        setContentView(layout);
        // Runs after setContentView. The width is 80% of the screen, for example 864px on a 1080px
        // screen, and the height wraps the rows.
        getWindow().setLayout((int) (DensityUtil.getScreenSize(getContext()).x * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A row that closes the dialog and opens the screen given, if any.
     */
    private void addItem(LinearLayout layout, String text, Class<?> screen) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(16);
        item.setTextColor(ContextCompat.getColor(getContext(), screen == null ? R.color.color_999999 : R.color.text_black));
        int pad = DensityUtil.dip2px(getContext(), 15);
        item.setPadding(pad, pad, pad, pad);
        // The lambda captures screen, so each row keeps its own target.
        item.setOnClickListener(v -> {
            dismiss();
            if (screen != null) {
                Intent intent = new Intent(getContext(), screen);
                // Every screen opened here receives the "certification" key with an empty string
                // as its value.
                intent.putExtra("certification", "");
                getContext().startActivity(intent);
            }
        });
        layout.addView(item);
    }
}
