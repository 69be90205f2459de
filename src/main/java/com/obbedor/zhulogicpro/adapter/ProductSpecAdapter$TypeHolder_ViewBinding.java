/*
 * Wires the seven view fields of the adapter's regular spec-row holder to views in its inflated
 * row, and releases them on unbind. Each lookup by id must find a view of the stated type, or the
 * constructor throws. unbind clears the holder reference before nulling the fields, so a repeated
 * call throws instead of running again.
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

public class ProductSpecAdapter$TypeHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and the check at the top of unbind relies on this field alone.
   */
  private ProductSpecAdapter.TypeHolder target;

  @UiThread
  public ProductSpecAdapter$TypeHolder_ViewBinding(ProductSpecAdapter.TypeHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundImageView.class);
    target.have = Utils.findRequiredViewAsType(source, R.id.have, "field 'have'", TextView.class);
    target.color = Utils.findRequiredViewAsType(source, R.id.color, "field 'color'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.material = Utils.findRequiredViewAsType(source, R.id.material, "field 'material'", TextView.class);
    // The id select_iv maps to the field selectIv, so the quoted description uses the Java field
    // name rather than the id.
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSpecAdapter.TypeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.have = null;
    target.color = null;
    target.size = null;
    target.material = null;
    target.selectIv = null;
    target.layout = null;
  }
}
