/*
 * Binds the footer holder's four price views from an inflated view with ButterKnife's required
 * lookups, and clears them on unbind. The constructor fills the fields. unbind may run only once,
 * because a second call finds target null and throws.
 */
package com.obbedor.zhulogicpro.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class OrderProductChangeActivity$ChangeFooterHolder_ViewBinding implements Unbinder {
  private OrderProductChangeActivity.ChangeFooterHolder target;

  @UiThread
  public OrderProductChangeActivity$ChangeFooterHolder_ViewBinding(
      OrderProductChangeActivity.ChangeFooterHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here at construction, so a layout mismatch
    // shows up when the holder is created, not later.
    target.unitPrice = Utils.findRequiredViewAsType(source, R.id.unitPrice, "field 'unitPrice'", TextView.class);
    target.otherPrice = Utils.findRequiredViewAsType(source, R.id.otherPrice, "field 'otherPrice'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", TextView.class);
    target.otherLayout = Utils.findRequiredViewAsType(source, R.id.other_layout, "field 'otherLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderProductChangeActivity.ChangeFooterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes a repeated unbind reach the exception above.
    this.target = null;

    target.unitPrice = null;
    target.otherPrice = null;
    target.totalPrice = null;
    target.otherLayout = null;
  }
}
