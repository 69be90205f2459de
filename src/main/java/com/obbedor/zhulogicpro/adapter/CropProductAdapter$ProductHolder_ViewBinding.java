/*
 * Looks up the five views of a product card by id and assigns them to a ProductHolder, throwing at
 * construction if any id is missing or has the wrong type. unbind nulls all five fields and
 * releases the holder.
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
import com.obbedor.zhulogicpro.view.SmartImageView;

public class CropProductAdapter$ProductHolder_ViewBinding implements Unbinder {
  private CropProductAdapter.ProductHolder target;

  @UiThread
  public CropProductAdapter$ProductHolder_ViewBinding(CropProductAdapter.ProductHolder target,
      View source) {
    this.target = target;

    // This must be a SmartImageView because the ProductHolder constructor calls setRatio on it
    // right after binding.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", SmartImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.readCount = Utils.findRequiredViewAsType(source, R.id.readCount, "field 'readCount'", TextView.class);
    target.wonderful = Utils.findRequiredViewAsType(source, R.id.wonderful, "field 'wonderful'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CropProductAdapter.ProductHolder target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.name = null;
    target.readCount = null;
    target.wonderful = null;
    target.rootLayout = null;
  }
}
