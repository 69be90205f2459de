/*
 * Binds and releases the three views of a StatusNumAdapter row holder. The constructor finds key,
 * count and layout in the source view and fails with a message naming the field if an id is absent
 * or of the wrong type. unbind nulls those fields so the holder drops its view references.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class StatusNumAdapter$StatusNumHolder_ViewBinding implements Unbinder {
  private StatusNumAdapter.StatusNumHolder target;

  @UiThread
  public StatusNumAdapter$StatusNumHolder_ViewBinding(StatusNumAdapter.StatusNumHolder target, View source) {
    this.target = target;

    target.key = Utils.findRequiredViewAsType(source, R.id.key, "field 'key'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusNumAdapter.StatusNumHolder target = this.target;
    // unbind works once. The first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.key = null;
    target.count = null;
    target.layout = null;
  }
}
