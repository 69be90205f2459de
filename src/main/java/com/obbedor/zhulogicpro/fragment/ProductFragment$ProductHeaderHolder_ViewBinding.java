/*
 * Binds the holder's tabRecycler field to the tab_recycler view inside a given root, and unbind
 * later nulls that field. A binding can be cleared only once, because a second unbind finds target
 * null and throws.
 */
package com.obbedor.zhulogicpro.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class ProductFragment$ProductHeaderHolder_ViewBinding implements Unbinder {
  private ProductFragment.ProductHeaderHolder target;

  @UiThread
  public ProductFragment$ProductHeaderHolder_ViewBinding(ProductFragment.ProductHeaderHolder target,
      View source) {
    this.target = target;

    // The lookup is by id inside source, and the view found must be a RecyclerView.
    target.tabRecycler = Utils.findRequiredViewAsType(source, R.id.tab_recycler, "field 'tabRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFragment.ProductHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabRecycler = null;
  }
}
