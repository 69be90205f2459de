/*
 * Binds the five views of a point package row to the fields of IntegralPackageAdapter.ViewHolder:
 * count, price, recommend, layout and select. Each lookup fails at once if the id is absent from
 * the row or the view has a different type. unbind sets all five fields to null. Because the first
 * call clears the target, a second call throws.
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

public class IntegralPackageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralPackageAdapter.ViewHolder target;

  @UiThread
  public IntegralPackageAdapter$ViewHolder_ViewBinding(IntegralPackageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.recommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'recommend'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralPackageAdapter.ViewHolder target = this.target;
    // Reached only on a repeated unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.count = null;
    target.price = null;
    target.recommend = null;
    target.layout = null;
    target.select = null;
  }
}
