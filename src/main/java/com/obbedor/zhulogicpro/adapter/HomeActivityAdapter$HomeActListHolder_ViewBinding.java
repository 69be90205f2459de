/*
 * Connects a HomeActivityAdapter.HomeActListHolder to its item views: a RoundImageView cover,
 * location, title, time and the clickable layout. Each view is required, so a missing id fails
 * when the binding is made. unbind nulls the five fields and clears target, so a second call
 * throws.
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

public class HomeActivityAdapter$HomeActListHolder_ViewBinding implements Unbinder {
  private HomeActivityAdapter.HomeActListHolder target;

  @UiThread
  public HomeActivityAdapter$HomeActListHolder_ViewBinding(
      HomeActivityAdapter.HomeActListHolder target, View source) {
    this.target = target;

    // Typed as RoundImageView, so the item layout must declare that custom view for this id, or
    // the lookup fails.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundImageView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivityAdapter.HomeActListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.location = null;
    target.title = null;
    target.time = null;
    target.layout = null;
  }
}
