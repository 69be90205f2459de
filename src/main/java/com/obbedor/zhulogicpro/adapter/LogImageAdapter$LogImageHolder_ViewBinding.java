/*
 * Binds the single RoundImageView field of a LogImageAdapter.LogImageHolder to the view with id
 * image in a source view, throwing if that view is missing or of another type. unbind nulls the
 * field once; a second call throws because the stored target is already cleared.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.view.RoundImageView;

public class LogImageAdapter$LogImageHolder_ViewBinding implements Unbinder {
  private LogImageAdapter.LogImageHolder target;

  @UiThread
  public LogImageAdapter$LogImageHolder_ViewBinding(LogImageAdapter.LogImageHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogImageAdapter.LogImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
