/*
 * Connects a WonderfulActivityAdapter.MyViewHolder to the image, title and description views of
 * its row. Unbind releases them by nulling those fields after dropping the holder reference.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.view.RoundImageView;

public class WonderfulActivityAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WonderfulActivityAdapter.MyViewHolder target;

  @UiThread
  public WonderfulActivityAdapter$MyViewHolder_ViewBinding(
      WonderfulActivityAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row lacks that id or the view has another type.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WonderfulActivityAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.title = null;
    target.description = null;
  }
}
