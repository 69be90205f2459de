/*
 * Binds the add-project tile holder to its two views: the constructor finds each id in the given
 * root view, checks its class and stores it in the holder, and unbind later drops those references
 * again.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class ProjectAdapter$AddProjectHolder_ViewBinding implements Unbinder {
    private ProjectAdapter.AddProjectHolder target;

    @UiThread
    public ProjectAdapter$AddProjectHolder_ViewBinding(ProjectAdapter.AddProjectHolder target, View source) {
        this.target = target;

        target.ivLayout = Utils.findRequiredViewAsType(source, R.id.iv_layout, "field 'ivLayout'", RelativeLayout.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectAdapter.AddProjectHolder target = this.target;
        // Clearing target before the fields makes a second unbind call fail here instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLayout = null;
        target.rootLayout = null;
    }
}
