/*
 * Connects the five views of a collection-list row to the CollectHolder fields through
 * ButterKnife, looking each one up by id in the row view, and releases them again on unbind. The
 * constructor runs when CollectHolder calls ButterKnife.bind, and unbind may run only once per
 * binding.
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
import com.obbedor.zhulogicpro.view.RoundImageView;

public class CollectListAdapter$CollectHolder_ViewBinding implements Unbinder {
    private CollectListAdapter.CollectHolder target;

    @UiThread
    public CollectListAdapter$CollectHolder_ViewBinding(CollectListAdapter.CollectHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the id or the view has a different
        // type. The quoted text names the field in that error.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.collectCount = Utils.findRequiredViewAsType(source, R.id.collect_count, "field 'collectCount'", TextView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectListAdapter.CollectHolder target = this.target;
        // A second unbind throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is nulled before the fields, so the binding counts as cleared from this point on.
        this.target = null;

        target.iv = null;
        target.name = null;
        target.collectCount = null;
        target.edit = null;
        target.layout = null;
    }
}
