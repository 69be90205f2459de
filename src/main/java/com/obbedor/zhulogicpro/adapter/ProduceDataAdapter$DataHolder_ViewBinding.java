/*
 * Binds the 22 view fields of a ProduceDataAdapter.DataHolder to views looked up by id under a
 * row's root view, and later releases them. The constructor runs once per holder and fills every
 * field. unbind then nulls the stored target and each field, and it may run only once, because the
 * null target marks the bindings as already cleared.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.view.RoundImageView;

public class ProduceDataAdapter$DataHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it stays set until unbind, and null afterwards means the bindings are
   * gone.
   */
  private ProduceDataAdapter.DataHolder target;

  @UiThread
  public ProduceDataAdapter$DataHolder_ViewBinding(ProduceDataAdapter.DataHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent under source
    // or the view is not of the given class, so a layout that lacks any of these views fails when
    // the holder is created, not when it is bound.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundImageView.class);
    target.ivLayout = Utils.findRequiredViewAsType(source, R.id.iv_layout, "field 'ivLayout'", RelativeLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.wonderful = Utils.findRequiredViewAsType(source, R.id.wonderful, "field 'wonderful'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.productCode = Utils.findRequiredViewAsType(source, R.id.product_code, "field 'productCode'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", TextView.class);
    target.color = Utils.findRequiredViewAsType(source, R.id.color, "field 'color'", TextView.class);
    target.colorCount = Utils.findRequiredViewAsType(source, R.id.color_count, "field 'colorCount'", TextView.class);
    target.confirmColor = Utils.findRequiredViewAsType(source, R.id.confirm_color, "field 'confirmColor'", ImageView.class);
    target.colorText = Utils.findRequiredViewAsType(source, R.id.color_text, "field 'colorText'", TextView.class);
    target.colorSign = Utils.findRequiredViewAsType(source, R.id.color_sign, "field 'colorSign'", ImageView.class);
    // Only the RecyclerView reference is assigned here; DataHolder gives it a layout manager after
    // this constructor returns.
    target.colorRecycler = Utils.findRequiredViewAsType(source, R.id.color_recycler, "field 'colorRecycler'", RecyclerView.class);
    target.material = Utils.findRequiredViewAsType(source, R.id.material, "field 'material'", TextView.class);
    target.materialCount = Utils.findRequiredViewAsType(source, R.id.material_count, "field 'materialCount'", TextView.class);
    target.confirmMaterial = Utils.findRequiredViewAsType(source, R.id.confirm_material, "field 'confirmMaterial'", ImageView.class);
    target.materialText = Utils.findRequiredViewAsType(source, R.id.material_text, "field 'materialText'", TextView.class);
    target.materialSign = Utils.findRequiredViewAsType(source, R.id.material_sign, "field 'materialSign'", ImageView.class);
    target.materialRecycler = Utils.findRequiredViewAsType(source, R.id.material_recycler, "field 'materialRecycler'", RecyclerView.class);
    // These two layouts are the tap targets that open the color and fabric sections.
    target.colorLayout = Utils.findRequiredViewAsType(source, R.id.color_layout, "field 'colorLayout'", RelativeLayout.class);
    target.materialLayout = Utils.findRequiredViewAsType(source, R.id.material_layout, "field 'materialLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProduceDataAdapter.DataHolder target = this.target;
    // A second unbind call lands here because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast; nulling the fields below leaves the
    // holder with no references to the row's views.
    this.target = null;

    target.iv = null;
    target.ivLayout = null;
    target.price = null;
    target.wonderful = null;
    target.name = null;
    target.productCode = null;
    target.count = null;
    target.spec = null;
    target.color = null;
    target.colorCount = null;
    target.confirmColor = null;
    target.colorText = null;
    target.colorSign = null;
    target.colorRecycler = null;
    target.material = null;
    target.materialCount = null;
    target.confirmMaterial = null;
    target.materialText = null;
    target.materialSign = null;
    target.materialRecycler = null;
    target.colorLayout = null;
    target.materialLayout = null;
  }
}
