/*
 * Connects a PermissionHolder to its row view by looking up the name text and the nested child
 * RecyclerView by id. unbind() nulls both, and a second unbind() call throws.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class PermissionAdapter$PermissionHolder_ViewBinding implements Unbinder {
  private PermissionAdapter.PermissionHolder target;

  @UiThread
  public PermissionAdapter$PermissionHolder_ViewBinding(PermissionAdapter.PermissionHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The nested list must exist in the layout as a RecyclerView, or this lookup throws
    // IllegalStateException when the holder is created. PermissionHolder sets the grid's layout
    // manager right after binding.
    target.childRecycler = Utils.findRequiredViewAsType(source, R.id.child_recycler, "field 'childRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionAdapter.PermissionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.childRecycler = null;
  }
}
