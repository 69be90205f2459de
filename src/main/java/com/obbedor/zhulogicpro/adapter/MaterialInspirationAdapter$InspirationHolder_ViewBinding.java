/*
 * Connects an InspirationHolder's fields to the views of an item layout, and later releases them.
 * The constructor looks up each id in the source view and casts the view to the field's type.
 * unbind then nulls the same five fields and can run only once per binding.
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

public class MaterialInspirationAdapter$InspirationHolder_ViewBinding implements Unbinder {
  private MaterialInspirationAdapter.InspirationHolder target;

  @UiThread
  public MaterialInspirationAdapter$InspirationHolder_ViewBinding(
      MaterialInspirationAdapter.InspirationHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.readCount = Utils.findRequiredViewAsType(source, R.id.readCount, "field 'readCount'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialInspirationAdapter.InspirationHolder target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.name = null;
    target.readCount = null;
    target.rootLayout = null;
    target.all = null;
  }
}
