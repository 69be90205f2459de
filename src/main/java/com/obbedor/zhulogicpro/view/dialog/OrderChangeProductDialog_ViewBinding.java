/*
 * Assigns each of OrderChangeProductDialog's view fields from the dialog's layout and sets them
 * back to null when unbound. No click listeners are set here. The close icon gets its listener in
 * the dialog's own onCreate, and the other views are display only. Every lookup is required, so
 * the layout must contain each of these ids with a matching view type.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.view.RoundImageView;

public class OrderChangeProductDialog_ViewBinding implements Unbinder {
  private OrderChangeProductDialog target;

  @UiThread
  public OrderChangeProductDialog_ViewBinding(OrderChangeProductDialog target) {
    // The views are looked up in the decor view of the dialog's window, which holds the content
    // view set in onCreate, so binding has to happen after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderChangeProductDialog_ViewBinding(OrderChangeProductDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is missing
    // or the view cannot be cast to the requested class. A layout that is missing any one of these
    // ids fails the whole binding.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundImageView.class);
    target.have = Utils.findRequiredViewAsType(source, R.id.have, "field 'have'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", TextView.class);
    target.specLayout = Utils.findRequiredViewAsType(source, R.id.spec_layout, "field 'specLayout'", LinearLayout.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.sizeLayout = Utils.findRequiredViewAsType(source, R.id.size_layout, "field 'sizeLayout'", LinearLayout.class);
    target.material = Utils.findRequiredViewAsType(source, R.id.material, "field 'material'", TextView.class);
    target.materialLayout = Utils.findRequiredViewAsType(source, R.id.material_layout, "field 'materialLayout'", LinearLayout.class);
    // These views are filled by the spec and fabric branches of setData, and the recycler gets its
    // layout manager in onCreate once binding is done.
    target.hasFabric = Utils.findRequiredViewAsType(source, R.id.hasFabric, "field 'hasFabric'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.fabricLayout = Utils.findRequiredViewAsType(source, R.id.fabric_layout, "field 'fabricLayout'", LinearLayout.class);
    target.requirement = Utils.findRequiredViewAsType(source, R.id.requirement, "field 'requirement'", TextView.class);
    target.requirementLayout = Utils.findRequiredViewAsType(source, R.id.requirement_layout, "field 'requirementLayout'", LinearLayout.class);
    target.reject = Utils.findRequiredViewAsType(source, R.id.reject, "field 'reject'", TextView.class);
    target.rejectLayout = Utils.findRequiredViewAsType(source, R.id.reject_layout, "field 'rejectLayout'", LinearLayout.class);
    // This marker's visibility is switched by the dialog depending on the item's newPlus value.
    target.newChange = Utils.findRequiredViewAsType(source, R.id.newChange, "field 'newChange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderChangeProductDialog target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor set is cleared, so after this the dialog's views are null.
    // Calling setData on this dialog afterwards would then fail on the first view it touches.
    target.iv = null;
    target.have = null;
    target.productName = null;
    target.number = null;
    target.price = null;
    target.count = null;
    target.close = null;
    target.spec = null;
    target.specLayout = null;
    target.size = null;
    target.sizeLayout = null;
    target.material = null;
    target.materialLayout = null;
    target.hasFabric = null;
    target.recycler = null;
    target.fabricLayout = null;
    target.requirement = null;
    target.requirementLayout = null;
    target.reject = null;
    target.rejectLayout = null;
    target.newChange = null;
  }
}
