/*
 * Binds ProjectCopyDialog's annotated fields to views in its layout and sends clicks on the
 * project row and the commit button to onViewClicked. unbind undoes all of this. The one-argument
 * constructor searches the dialog window's decor view, so it only works once the content view is
 * set. A required view that is missing makes the lookup throw, naming the field.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class ProjectCopyDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A second unbind call then throws.
     */
    private ProjectCopyDialog target;

    /**
     * These are kept only so that unbind can remove their click listeners.
     */
    private View view7f090327;
    private View view7f0900c0;

    @UiThread
    public ProjectCopyDialog_ViewBinding(ProjectCopyDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectCopyDialog_ViewBinding(final ProjectCopyDialog target, View source) {
        this.target = target;

        View view;
        target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
        target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.project_layout, "field 'projectLayout' and method 'onViewClicked'");
        target.projectLayout = Utils.castView(view, R.id.project_layout, "field 'projectLayout'", RelativeLayout.class);
        view7f090327 = view;
        // The debouncing listener drops a second click that arrives before its reset has run on
        // the main thread, which guards commit against a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.personCount = Utils.findRequiredViewAsType(source, R.id.person_count, "field 'personCount'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
        target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
        view7f0900c0 = view;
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
        ProjectCopyDialog target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.projectName = null;
        target.sign = null;
        target.projectLayout = null;
        target.personCount = null;
        target.recycler = null;
        target.commit = null;

        // Removing the listeners releases the anonymous listeners' references to the dialog.
        view7f090327.setOnClickListener(null);
        view7f090327 = null;
        view7f0900c0.setOnClickListener(null);
        view7f0900c0 = null;
    }
}
