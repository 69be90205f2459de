/*
 * Connects a TeamChildAdapter.TeamChildHolder to the views of one inflated row and later releases
 * them. The constructor looks up five views by id and type, and unbind drops the holder reference
 * before nulling its fields.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.view.CircleImageView;

public class TeamChildAdapter$TeamChildHolder_ViewBinding implements Unbinder {
  private TeamChildAdapter.TeamChildHolder target;

  @UiThread
  public TeamChildAdapter$TeamChildHolder_ViewBinding(TeamChildAdapter.TeamChildHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the quoted field name
    // in the message.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.manager = Utils.findRequiredViewAsType(source, R.id.manager, "field 'manager'", ImageView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamChildAdapter.TeamChildHolder target = this.target;
    // Calling unbind twice throws, because the first call already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.name = null;
    target.layout = null;
    target.manager = null;
    target.cover = null;
  }
}
