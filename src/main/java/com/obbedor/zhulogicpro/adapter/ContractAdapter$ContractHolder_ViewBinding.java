/*
 * Looks up the three views of a contract row by id and stores them on a ContractHolder, throwing
 * at construction if any id is missing or has the wrong type. unbind nulls the same three fields
 * and drops the holder reference, so the holder no longer points at the row's views.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class ContractAdapter$ContractHolder_ViewBinding implements Unbinder {
  private ContractAdapter.ContractHolder target;

  @UiThread
  public ContractAdapter$ContractHolder_ViewBinding(ContractAdapter.ContractHolder target,
      View source) {
    this.target = target;

    target.firstParty = Utils.findRequiredViewAsType(source, R.id.firstParty, "field 'firstParty'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractAdapter.ContractHolder target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstParty = null;
    target.image = null;
    target.layout = null;
  }
}
