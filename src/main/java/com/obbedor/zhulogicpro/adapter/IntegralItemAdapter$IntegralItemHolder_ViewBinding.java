/*
 * Binds IntegralItemHolder's content and integral text views from the row view, then clears them
 * again on request. A lookup fails at once if a view is missing or has the wrong type. unbind sets
 * both fields to null and throws if it is called a second time.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class IntegralItemAdapter$IntegralItemHolder_ViewBinding implements Unbinder {
  private IntegralItemAdapter.IntegralItemHolder target;

  @UiThread
  public IntegralItemAdapter$IntegralItemHolder_ViewBinding(IntegralItemAdapter.IntegralItemHolder target,
      View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralItemAdapter.IntegralItemHolder target = this.target;
    // The target is cleared on the first unbind, so this throw marks a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.integral = null;
  }
}
