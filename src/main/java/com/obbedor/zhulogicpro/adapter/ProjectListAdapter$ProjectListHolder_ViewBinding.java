/*
 * Attaches a project list holder to its six views by id. The constructor finds each view in the
 * root passed to it, checks it against the field's class and assigns it, failing with the quoted
 * field name if the view is absent or of another type. unbind clears the holder's fields and may
 * be called once.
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

public class ProjectListAdapter$ProjectListHolder_ViewBinding implements Unbinder {
    private ProjectListAdapter.ProjectListHolder target;

    @UiThread
    public ProjectListAdapter$ProjectListHolder_ViewBinding(ProjectListAdapter.ProjectListHolder target,
            View source) {
        this.target = target;

        // The holder sets iv's layout params right after binding, so this lookup must succeed
        // first.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.projectTeam = Utils.findRequiredViewAsType(source, R.id.project_team, "field 'projectTeam'", ImageView.class);
        target.excel = Utils.findRequiredViewAsType(source, R.id.excel, "field 'excel'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectListAdapter.ProjectListHolder target = this.target;
        // A null target means unbind already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
        target.textView = null;
        target.time = null;
        target.layout = null;
        target.projectTeam = null;
        target.excel = null;
    }
}
