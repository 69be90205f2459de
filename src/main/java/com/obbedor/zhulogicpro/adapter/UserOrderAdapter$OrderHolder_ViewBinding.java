/*
 * Connects a UserOrderAdapter.OrderHolder to the single SmartImageView of its row. Unbind later
 * nulls that field after clearing the stored holder reference.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.view.SmartImageView;

public class UserOrderAdapter$OrderHolder_ViewBinding implements Unbinder {
  private UserOrderAdapter.OrderHolder target;

  @UiThread
  public UserOrderAdapter$OrderHolder_ViewBinding(UserOrderAdapter.OrderHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", SmartImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOrderAdapter.OrderHolder target = this.target;
    // Throws on a repeated unbind, because the first call set the reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
