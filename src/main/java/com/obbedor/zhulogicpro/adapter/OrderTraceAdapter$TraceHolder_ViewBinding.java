/*
 * Wires a TraceHolder's view fields to the views of an inflated trace row, and later releases
 * them. The constructor fills every field through required lookups on the source view. unbind
 * clears the same fields, so the holder no longer refers to the row's views.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class OrderTraceAdapter$TraceHolder_ViewBinding implements Unbinder {
  private OrderTraceAdapter.TraceHolder target;

  /**
   * Each lookup is required, so a layout that lacks any of these ids fails here rather than
   * leaving a field null.
   */
  @UiThread
  public OrderTraceAdapter$TraceHolder_ViewBinding(OrderTraceAdapter.TraceHolder target,
      View source) {
    this.target = target;

    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.left = Utils.findRequiredView(source, R.id.left, "field 'left'");
    target.right = Utils.findRequiredView(source, R.id.right, "field 'right'");
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", ImageView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  /**
   * Works once: the target reference is cleared first, so a second call finds it null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderTraceAdapter.TraceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status = null;
    target.left = null;
    target.right = null;
    target.point = null;
    target.location = null;
    target.layout = null;
  }
}
