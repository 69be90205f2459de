/*
 * Connects the four views of a collection-detail cell to the CollectionDetailHolder fields through
 * ButterKnife and releases them on unbind. Each field is found by id in the cell view when the
 * holder calls ButterKnife.bind.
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

public class CollectionDetailAdapter$CollectionDetailHolder_ViewBinding implements Unbinder {
    private CollectionDetailAdapter.CollectionDetailHolder target;

    @UiThread
    public CollectionDetailAdapter$CollectionDetailHolder_ViewBinding(CollectionDetailAdapter.CollectionDetailHolder target, View source) {
        this.target = target;

        // Each lookup throws if the cell layout lacks the id or holds a view of another type. The
        // quoted text names the field in that error.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
        target.wonderful = Utils.findRequiredViewAsType(source, R.id.wonderful, "field 'wonderful'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionDetailAdapter.CollectionDetailHolder target = this.target;
        // A second unbind throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releasing the views means the holder no longer references the inflated cell.
        target.iv = null;
        target.name = null;
        target.rootLayout = null;
        target.wonderful = null;
    }
}
