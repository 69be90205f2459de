/*
 * Connects a TeamAdapter.TeamHolder to the views of one inflated row and later releases them. The
 * constructor resolves each holder field from the row by resource id and expected type, and unbind
 * drops the stored holder reference before nulling those same fields.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.view.CircleImageView;

public class TeamAdapter$TeamHolder_ViewBinding implements Unbinder {
  private TeamAdapter.TeamHolder target;

  @UiThread
  public TeamAdapter$TeamHolder_ViewBinding(TeamAdapter.TeamHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the row has no view with that
    // id or the view has another type, so the layout must contain all six views.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", CircleImageView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.manager = Utils.findRequiredViewAsType(source, R.id.manager, "field 'manager'", ImageView.class);
    target.permission = Utils.findRequiredViewAsType(source, R.id.permission, "field 'permission'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamAdapter.TeamHolder target = this.target;
    // A second unbind finds the reference already cleared and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.cover = null;
    target.name = null;
    target.manager = null;
    target.permission = null;
    target.check = null;
  }
}
