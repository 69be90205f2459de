/*
 * Connects OrderProductAdapter.OrderProductHolder's two fields, iv as a SmartImageView and
 * optionIv as an ImageView, to views found by id in the row, and nulls them again in unbind. A
 * missing or wrongly typed view makes the constructor fail. A second unbind throws, because target
 * is already null.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.view.SmartImageView;

public class OrderProductAdapter$OrderProductHolder_ViewBinding implements Unbinder {
  private OrderProductAdapter.OrderProductHolder target;

  @UiThread
  public OrderProductAdapter$OrderProductHolder_ViewBinding(OrderProductAdapter.OrderProductHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", SmartImageView.class);
    target.optionIv = Utils.findRequiredViewAsType(source, R.id.option_iv, "field 'optionIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderProductAdapter.OrderProductHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.optionIv = null;
  }
}
