/*
 * Links the tab row holder's text, line image and click area to views inside its inflated row, and
 * unbinds them later. A missing view or a wrong type makes the constructor throw. unbind clears
 * the stored holder before nulling the fields, so calling it twice raises an
 * IllegalStateException.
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

public class ProductTabAdapter$TabHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is what the guard in unbind checks.
   */
  private ProductTabAdapter.TabHolder target;

  @UiThread
  public ProductTabAdapter$TabHolder_ViewBinding(ProductTabAdapter.TabHolder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductTabAdapter.TabHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.line = null;
    target.layout = null;
  }
}
