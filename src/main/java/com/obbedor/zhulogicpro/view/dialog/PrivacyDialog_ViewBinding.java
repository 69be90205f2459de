/*
 * ButterKnife binding for PrivacyDialog. It assigns the three TextView fields and routes clicks on
 * agree and disagree to onViewClicked, which is how the @OnClick handler gets called. The clicked
 * views are kept so that unbind can remove their listeners.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class PrivacyDialog_ViewBinding implements Unbinder {
    private PrivacyDialog target;

    /**
     * Kept only so that unbind can detach the click listeners.
     */
    private View disagreeView;
    private View agreeView;

    @UiThread
    public PrivacyDialog_ViewBinding(PrivacyDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivacyDialog_ViewBinding(final PrivacyDialog target, View source) {
        this.target = target;

        View view;
        target.privacyText = Utils.findRequiredViewAsType(source, R.id.privacy_text, "field 'privacyText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.disagree, "field 'disagree' and method 'onViewClicked'");
        target.disagree = Utils.castView(view, R.id.disagree, "field 'disagree'", TextView.class);
        disagreeView = view;
        // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap on a button
        // does not run onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
        target.agree = Utils.castView(view, R.id.agree, "field 'agree'", TextView.class);
        agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacyDialog target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.privacyText = null;
        target.disagree = null;
        target.agree = null;

        // Removing the listeners stops further taps from reaching the dialog after its fields are
        // cleared.
        disagreeView.setOnClickListener(null);
        disagreeView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
    }
}
