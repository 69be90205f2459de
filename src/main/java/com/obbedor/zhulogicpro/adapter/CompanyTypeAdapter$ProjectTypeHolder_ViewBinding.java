/*
 * Connects the three views of an identity row to the ProjectTypeHolder fields through ButterKnife
 * and releases them on unbind. Each field is found by id in the row view when the holder calls
 * ButterKnife.bind.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class CompanyTypeAdapter$ProjectTypeHolder_ViewBinding implements Unbinder {
    private CompanyTypeAdapter.ProjectTypeHolder target;

    @UiThread
    public CompanyTypeAdapter$ProjectTypeHolder_ViewBinding(CompanyTypeAdapter.ProjectTypeHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id or holds a view of another type.
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.toIdentify = Utils.findRequiredViewAsType(source, R.id.toIdentify, "field 'toIdentify'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyTypeAdapter.ProjectTypeHolder target = this.target;
        // A second unbind throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
        target.layout = null;
        target.toIdentify = null;
    }
}
