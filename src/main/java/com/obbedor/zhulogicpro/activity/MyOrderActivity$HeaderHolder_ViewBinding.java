/*
 * Connects a MyOrderActivity.HeaderHolder to its layout: the constructor finds the header title
 * and description TextViews in the given view and stores them in the holder, and unbind later sets
 * both fields back to null.
 */
package com.obbedor.zhulogicpro.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class MyOrderActivity$HeaderHolder_ViewBinding implements Unbinder {
  private MyOrderActivity.HeaderHolder target;

  @UiThread
  public MyOrderActivity$HeaderHolder_ViewBinding(MyOrderActivity.HeaderHolder target, View source) {
    this.target = target;

    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.headerDescription = Utils.findRequiredViewAsType(source, R.id.header_description, "field 'headerDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity.HeaderHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.headerDescription = null;
  }
}
