/*
 * Attaches each view field of an OrderProductChangeHolder to the matching child of one row view,
 * looked up by resource id and checked against the field's type, and detaches them all again in
 * unbind. The constructor must run first with the row's root view. unbind then nulls every view
 * field and the target reference, so only the first unbind call succeeds.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.view.RoundImageView;

public class OrderProductChangeAdapter$OrderProductChangeHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is set once in the constructor and nulled by
   * unbind, and a null value here is what marks the bindings as already cleared.
   */
  private OrderProductChangeAdapter.OrderProductChangeHolder target;

  /**
   * Looks up every id under source. The quoted text names the field in the error ButterKnife
   * raises when a view is missing or has another type, so the layout passed in must contain all of
   * these ids with matching view classes.
   */
  @UiThread
  public OrderProductChangeAdapter$OrderProductChangeHolder_ViewBinding(
      OrderProductChangeAdapter.OrderProductChangeHolder target, View source) {
    this.target = target;

    // The image is looked up as the custom RoundImageView, so the layout must declare that class
    // at this id, not a plain ImageView.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundImageView.class);
    target.have = Utils.findRequiredViewAsType(source, R.id.have, "field 'have'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.lineLayout = Utils.findRequiredViewAsType(source, R.id.line_layout, "field 'lineLayout'", RelativeLayout.class);
    target.newPrice = Utils.findRequiredViewAsType(source, R.id.newPrice, "field 'newPrice'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.newChange = Utils.findRequiredViewAsType(source, R.id.newChange, "field 'newChange'", TextView.class);
    target.numLayout = Utils.findRequiredViewAsType(source, R.id.num_layout, "field 'numLayout'", LinearLayout.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.material = Utils.findRequiredViewAsType(source, R.id.material, "field 'material'", TextView.class);
    target.attribute = Utils.findRequiredViewAsType(source, R.id.attribute, "field 'attribute'", TextView.class);
    target.fabric = Utils.findRequiredViewAsType(source, R.id.fabric, "field 'fabric'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", ImageView.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty'", TextView.class);
    target.afterSale = Utils.findRequiredViewAsType(source, R.id.afterSale, "field 'afterSale'", TextView.class);
    target.normalLayout = Utils.findRequiredViewAsType(source, R.id.normal_layout, "field 'normalLayout'", RelativeLayout.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.changeCount = Utils.findRequiredViewAsType(source, R.id.change_count, "field 'changeCount'", TextView.class);
    target.changePrice = Utils.findRequiredViewAsType(source, R.id.change_price, "field 'changePrice'", TextView.class);
    target.changeLayout = Utils.findRequiredViewAsType(source, R.id.change_layout, "field 'changeLayout'", LinearLayout.class);
    target.cutLine = Utils.findRequiredViewAsType(source, R.id.cutLine, "field 'cutLine'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  /**
   * Copies target into a local and nulls the field before clearing the views. A second call then
   * finds null and throws IllegalStateException instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderProductChangeAdapter.OrderProductChangeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field is nulled so the holder no longer points at the row's views. Code must not
    // use these fields after unbind.
    target.iv = null;
    target.have = null;
    target.productName = null;
    target.price = null;
    target.lineLayout = null;
    target.newPrice = null;
    target.number = null;
    target.newChange = null;
    target.numLayout = null;
    target.size = null;
    target.material = null;
    target.attribute = null;
    target.fabric = null;
    target.linear = null;
    target.sign = null;
    target.qty = null;
    target.afterSale = null;
    target.normalLayout = null;
    target.remark = null;
    target.changeCount = null;
    target.changePrice = null;
    target.changeLayout = null;
    target.cutLine = null;
    target.layout = null;
  }
}
