/*
 * Binds ProjectDialog's annotated fields to the views in its layout and sends clicks on close,
 * commit and cancel to onViewClicked. unbind clears the fields and listeners. The one-argument
 * constructor looks in the window's decor view, so it needs the content view to be set first. A
 * missing required id makes the lookup throw with the field name in the message.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class ProjectDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which makes a repeated unbind throw.
     */
    private ProjectDialog target;

    /**
     * These three views are kept so that unbind can remove the click listeners it added.
     */
    private View view7f090134;
    private View view7f090135;
    private View view7f090133;

    @UiThread
    public ProjectDialog_ViewBinding(ProjectDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectDialog_ViewBinding(final ProjectDialog target, View source) {
        this.target = target;

        View view;
        // The image gets no click listener, because only the three button ids are routed to
        // onViewClicked.
        target.dialogImg = Utils.findRequiredViewAsType(source, R.id.dialog_img, "field 'dialogImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.dialog_close, "field 'dialogClose' and method 'onViewClicked'");
        target.dialogClose = Utils.castView(view, R.id.dialog_close, "field 'dialogClose'", ImageView.class);
        view7f090134 = view;
        // The debouncing listener drops a click that arrives before its reset has run on the main
        // thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dialog_commit, "field 'dialogCommit' and method 'onViewClicked'");
        target.dialogCommit = Utils.castView(view, R.id.dialog_commit, "field 'dialogCommit'", TextView.class);
        view7f090135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_cancel, "field 'dialogCancel' and method 'onViewClicked'");
        target.dialogCancel = Utils.castView(view, R.id.dialog_cancel, "field 'dialogCancel'", TextView.class);
        view7f090133 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectDialog target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogImg = null;
        target.dialogClose = null;
        target.dialogContent = null;
        target.dialogCommit = null;
        target.dialogCancel = null;

        // Removing each listener releases its reference to the dialog. The fields are then cleared
        // so the views are not held either.
        view7f090134.setOnClickListener(null);
        view7f090134 = null;
        view7f090135.setOnClickListener(null);
        view7f090135 = null;
        view7f090133.setOnClickListener(null);
        view7f090133 = null;
    }
}
