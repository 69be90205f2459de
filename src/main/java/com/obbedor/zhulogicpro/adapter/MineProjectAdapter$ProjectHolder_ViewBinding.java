/*
 * Wires the four views of a MineProjectAdapter.ProjectHolder to the matching child views under a
 * row's root view, and clears them again in unbind. The constructor does all the lookups, and
 * unbind may run only once after it.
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
import com.obbedor.zhulogicpro.view.RoundImageView;

public class MineProjectAdapter$ProjectHolder_ViewBinding implements Unbinder {
  private MineProjectAdapter.ProjectHolder target;

  @UiThread
  public MineProjectAdapter$ProjectHolder_ViewBinding(MineProjectAdapter.ProjectHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view is of another type. The
    // quoted field name only labels that error.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundImageView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineProjectAdapter.ProjectHolder target = this.target;
    // A second unbind fails here, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.point = null;
    target.name = null;
    target.layout = null;
  }
}
