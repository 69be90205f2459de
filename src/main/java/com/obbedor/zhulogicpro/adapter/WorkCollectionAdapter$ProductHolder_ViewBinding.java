/*
 * Attaches the two view fields of a WorkCollectionAdapter.ProductHolder to views found by id in
 * the item layout, and detaches them again in unbind. The constructor must run before the holder's
 * fields are read. unbind may run only once, because it clears the stored target and a second call
 * throws IllegalStateException.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.view.SmartImageView;

public class WorkCollectionAdapter$ProductHolder_ViewBinding implements Unbinder {
  private WorkCollectionAdapter.ProductHolder target;

  @UiThread
  public WorkCollectionAdapter$ProductHolder_ViewBinding(WorkCollectionAdapter.ProductHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", SmartImageView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkCollectionAdapter.ProductHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.rootLayout = null;
  }
}
