/*
 * Wires an OrderTypeHolder's name, count and nested list fields to the views of an inflated row,
 * and releases them again. The constructor fills all three through required lookups, and unbind
 * sets them back to null.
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

public class OrderTypeAdapter$OrderTypeHolder_ViewBinding implements Unbinder {
  private OrderTypeAdapter.OrderTypeHolder target;

  /**
   * If the layout lacks any of these ids, the lookup fails instead of leaving the field null.
   */
  @UiThread
  public OrderTypeAdapter$OrderTypeHolder_ViewBinding(OrderTypeAdapter.OrderTypeHolder target,
      View source) {
    this.target = target;

    target.typeName = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'typeName'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  /**
   * A second call throws, because the first call has already cleared the target reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderTypeAdapter.OrderTypeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeName = null;
    target.count = null;
    target.recycler = null;
  }
}
