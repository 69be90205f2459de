/*
 * Connects a ProductDataItemAdapter.ProductDataItemHolder to the ten views of one inflated row,
 * and later releases them. The constructor looks up each required view by id and assigns it,
 * typed, to the matching holder field. unbind clears the target reference first and then nulls
 * every field, so a second call finds no target and throws IllegalStateException.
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

public class ProductDataItemAdapter$ProductDataItemHolder_ViewBinding implements Unbinder {
  private ProductDataItemAdapter.ProductDataItemHolder target;

  @UiThread
  public ProductDataItemAdapter$ProductDataItemHolder_ViewBinding(
      ProductDataItemAdapter.ProductDataItemHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view there
    // has a different type. Every field is therefore required, including ivLayout, which the
    // adapter's bind code never touches.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundImageView.class);
    target.custom = Utils.findRequiredViewAsType(source, R.id.custom, "field 'custom'", TextView.class);
    target.ivLayout = Utils.findRequiredViewAsType(source, R.id.iv_layout, "field 'ivLayout'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.usePosition = Utils.findRequiredViewAsType(source, R.id.use_position, "field 'usePosition'", TextView.class);
    target.confirmBt = Utils.findRequiredViewAsType(source, R.id.confirm_bt, "field 'confirmBt'", TextView.class);
    target.confirmIv = Utils.findRequiredViewAsType(source, R.id.confirm_iv, "field 'confirmIv'", ImageView.class);
    target.attribute = Utils.findRequiredViewAsType(source, R.id.attribute, "field 'attribute'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDataItemAdapter.ProductDataItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.iv = null;
    target.custom = null;
    target.ivLayout = null;
    target.name = null;
    target.code = null;
    target.usePosition = null;
    target.confirmBt = null;
    target.confirmIv = null;
    target.attribute = null;
    target.search = null;
  }
}
