/*
 * Wires a product group holder to its name label, count label and nested SwipeRecyclerView. The
 * constructor resolves each id in the root view with a type check and stores it; unbind nulls the
 * three fields and throws if it is called a second time.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ProjectProductAdapter$OrderTypeHolder_ViewBinding implements Unbinder {
    private ProjectProductAdapter.OrderTypeHolder target;

    @UiThread
    public ProjectProductAdapter$OrderTypeHolder_ViewBinding(ProjectProductAdapter.OrderTypeHolder target,
            View source) {
        this.target = target;

        target.typeName = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'typeName'", TextView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        // recycler must be a SwipeRecyclerView, because the adapter sets its swipe menu creator
        // and menu click listener.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", SwipeRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectProductAdapter.OrderTypeHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeName = null;
        target.count = null;
        target.recycler = null;
    }
}
