/*
 * Connects a project tile holder to its six views. The constructor resolves each id inside the
 * inflated root, casts it to the declared class and writes it into the matching holder field.
 * ButterKnife reports a missing id or a wrong type with the quoted field name. unbind is the
 * reverse step and may run only once per binding.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.view.RoundImageView;

public class ProjectAdapter$ProjectHolder_ViewBinding implements Unbinder {
    private ProjectAdapter.ProjectHolder target;

    @UiThread
    public ProjectAdapter$ProjectHolder_ViewBinding(ProjectAdapter.ProjectHolder target, View source) {
        this.target = target;

        // iv must be a RoundImageView in the layout, not just any ImageView, or the type check
        // fails.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.excel = Utils.findRequiredViewAsType(source, R.id.excel, "field 'excel'", ImageView.class);
        target.projectTeam = Utils.findRequiredViewAsType(source, R.id.project_team, "field 'projectTeam'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectAdapter.ProjectHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the holder outlive its views without keeping them reachable.
        target.iv = null;
        target.textView = null;
        target.time = null;
        target.layout = null;
        target.excel = null;
        target.projectTeam = null;
    }
}
