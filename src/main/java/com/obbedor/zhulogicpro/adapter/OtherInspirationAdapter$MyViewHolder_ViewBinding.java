/*
 * Connects a MyViewHolder to its row view. The constructor looks up the image view by id and
 * stores it in the holder's field, and unbind() releases it again.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.view.RoundImageView;

public class OtherInspirationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OtherInspirationAdapter.MyViewHolder target;

  @UiThread
  public OtherInspirationAdapter$MyViewHolder_ViewBinding(
      OtherInspirationAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherInspirationAdapter.MyViewHolder target = this.target;
    // Reading and clearing target before the fields are nulled makes a second unbind() call fail
    // at once with IllegalStateException, and the holder is never touched twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
