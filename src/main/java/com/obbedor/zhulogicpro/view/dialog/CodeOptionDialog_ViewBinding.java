/*
 * Binds CodeOptionDialog's save, share and close TextViews and routes their clicks to
 * onViewClicked, and undoes this on unbind. For each id, the constructor finds the required view,
 * casts it, keeps it in a private field and attaches a debouncing listener. unbind clears the
 * dialog fields first and then removes the listeners through those kept views. Calling unbind
 * twice throws IllegalStateException.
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

public class CodeOptionDialog_ViewBinding implements Unbinder {
    private CodeOptionDialog target;

    private View saveView;
    private View shareView;
    private View closeView;

    @UiThread
    public CodeOptionDialog_ViewBinding(CodeOptionDialog target) {
        // Uses the window's decor view, so the layout must be set first, as onCreate does before
        // ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CodeOptionDialog_ViewBinding(final CodeOptionDialog target, View source) {
        this.target = target;

        View view;
        // Throws, naming the field and method, if R.id.save is not in the layout; castView throws
        // likewise if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
        saveView = view;
        // The debouncing listener ignores clicks until it re-enables itself on the main thread, so
        // a double tap does not call onConfirm or onCancel twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", TextView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", TextView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CodeOptionDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing anything makes a repeated unbind fail at the check above.
        this.target = null;

        target.save = null;
        target.share = null;
        target.close = null;

        saveView.setOnClickListener(null);
        saveView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
