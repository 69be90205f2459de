/*
 * Connects the four view fields of the list's last-row holder to views inside its inflated row,
 * and releases them later. The constructor looks up each view by id and type and throws if one is
 * missing or of the wrong type. unbind drops the stored holder and nulls every field, so a binding
 * can be unbound only once.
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

public class ProductSpecAdapter$SelfHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, and that null is how a second unbind call is
   * detected.
   */
  private ProductSpecAdapter.SelfHolder target;

  @UiThread
  public ProductSpecAdapter$SelfHolder_ViewBinding(ProductSpecAdapter.SelfHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSpecAdapter.SelfHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.productName = null;
    target.selectIv = null;
    target.layout = null;
  }
}
