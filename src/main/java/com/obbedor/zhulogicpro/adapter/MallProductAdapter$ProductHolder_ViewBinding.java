/*
 * Connects the five view fields of a MallProductAdapter.ProductHolder to views found by id in a
 * source view, and releases them through the ButterKnife Unbinder interface. Each lookup throws if
 * the view is missing or not of the declared class, and the error names the field. unbind nulls
 * the stored target first and then the fields, so a second call throws instead of running again.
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
import com.obbedor.zhulogicpro.view.RoundImageView;

public class MallProductAdapter$ProductHolder_ViewBinding implements Unbinder {
  private MallProductAdapter.ProductHolder target;

  @UiThread
  public MallProductAdapter$ProductHolder_ViewBinding(MallProductAdapter.ProductHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.eggCount = Utils.findRequiredViewAsType(source, R.id.egg_count, "field 'eggCount'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallProductAdapter.ProductHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.name = null;
    target.subtitle = null;
    target.eggCount = null;
    target.layout = null;
  }
}
