/*
 * Connects an OrderChangeHolder to the views in its row layout: ButterKnife.bind in the holder
 * reaches this constructor, which assigns eight views by id, and unbind later nulls the same eight
 * fields. The holder is kept in target only between those two calls.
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

public class OrderChangeAdapter$OrderChangeHolder_ViewBinding implements Unbinder {
  private OrderChangeAdapter.OrderChangeHolder target;

  @UiThread
  public OrderChangeAdapter$OrderChangeHolder_ViewBinding(OrderChangeAdapter.OrderChangeHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from source or the
    // view has another type, so the row layout must contain all eight ids.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderChangeAdapter.OrderChangeHolder target = this.target;
    // Because target is cleared first, a second unbind call throws here instead of silently
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.code = null;
    target.count = null;
    target.price = null;
    target.confirm = null;
    target.layout = null;
    target.status = null;
    target.cancel = null;
  }
}
