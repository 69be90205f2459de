/*
 * Sets ContractDialog's recycler field from the dialog's view tree when constructed, and clears it
 * on unbind, which works once per binding.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

/**
 * Binds the views of ContractDialog by id. unbind clears them again.
 */
public class ContractDialog_ViewBinding implements Unbinder {
  private ContractDialog target;

  @UiThread
  public ContractDialog_ViewBinding(ContractDialog target) {
    // The decor view is searched, so the dialog's content must already contain R.id.recycler when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractDialog_ViewBinding(ContractDialog target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.recycler = null;
  }
}
