/*
 * Wires each view field of an OrderTypeItemAdapter.ViewHolder to the matching view in an inflated
 * order item row, and releases them again. The constructor fills all sixteen fields through
 * required lookups, typed as RoundImageView, ImageView, TextView or RelativeLayout. unbind sets
 * each of those fields back to null.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.view.RoundImageView;

public class OrderTypeItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderTypeItemAdapter.ViewHolder target;

  /**
   * A required lookup fails with a message naming the field when the layout lacks its id. A layout
   * change that drops one of these views therefore shows up when the holder is created, not at a
   * later null access.
   */
  @UiThread
  public OrderTypeItemAdapter$ViewHolder_ViewBinding(OrderTypeItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundImageView.class);
    target.have = Utils.findRequiredViewAsType(source, R.id.have, "field 'have'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.lineLayout = Utils.findRequiredViewAsType(source, R.id.line_layout, "field 'lineLayout'", RelativeLayout.class);
    target.newPrice = Utils.findRequiredViewAsType(source, R.id.newPrice, "field 'newPrice'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.material = Utils.findRequiredViewAsType(source, R.id.material, "field 'material'", TextView.class);
    target.attribute = Utils.findRequiredViewAsType(source, R.id.attribute, "field 'attribute'", TextView.class);
    target.fabric = Utils.findRequiredViewAsType(source, R.id.fabric, "field 'fabric'", TextView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", ImageView.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty'", TextView.class);
    target.afterSale = Utils.findRequiredViewAsType(source, R.id.afterSale, "field 'afterSale'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.newChange = Utils.findRequiredViewAsType(source, R.id.newChange, "field 'newChange'", TextView.class);
  }

  /**
   * The target is cleared before its fields, so a second call finds it null and throws. After this
   * call all sixteen view fields of the holder are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderTypeItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.have = null;
    target.productName = null;
    target.price = null;
    target.lineLayout = null;
    target.newPrice = null;
    target.number = null;
    target.size = null;
    target.material = null;
    target.attribute = null;
    target.fabric = null;
    target.sign = null;
    target.qty = null;
    target.afterSale = null;
    target.layout = null;
    target.newChange = null;
  }
}
