/*
 * Attaches the seven view fields of an OrderStageHolder to the children of one stage row, looked
 * up by id and type, and clears them in unbind. The constructor runs first with the row view.
 * unbind nulls every field and the target, so only the first unbind call succeeds.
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

public class OrderStageAdapter$OrderStageHolder_ViewBinding implements Unbinder {
  private OrderStageAdapter.OrderStageHolder target;

  /**
   * Each lookup fails with an error naming the quoted field if the id is absent from source or the
   * view has another type.
   */
  @UiThread
  public OrderStageAdapter$OrderStageHolder_ViewBinding(OrderStageAdapter.OrderStageHolder target,
      View source) {
    this.target = target;

    target.stage = Utils.findRequiredViewAsType(source, R.id.stage, "field 'stage'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.shouldPay = Utils.findRequiredViewAsType(source, R.id.should_pay, "field 'shouldPay'", TextView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderStageAdapter.OrderStageHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stage = null;
    target.status = null;
    target.description = null;
    target.shouldPay = null;
    target.pay = null;
    target.amount = null;
    target.layout = null;
  }
}
