/*
 * Binds the two views of an integral group row to IntegralHolder's fields, then clears them again
 * on request. The constructor looks up time and integral_recycler by id and fails if either is
 * missing or has the wrong type. unbind sets both fields to null and may run only once.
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

public class IntegralAdapter$IntegralHolder_ViewBinding implements Unbinder {
  private IntegralAdapter.IntegralHolder target;

  @UiThread
  public IntegralAdapter$IntegralHolder_ViewBinding(IntegralAdapter.IntegralHolder target,
      View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.integralRecycler = Utils.findRequiredViewAsType(source, R.id.integral_recycler, "field 'integralRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralAdapter.IntegralHolder target = this.target;
    // The first unbind clears the target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.integralRecycler = null;
  }
}
