/*
 * Fills ChargeDetailDialog's title, close and recycler fields from a source view and clears them
 * on unbind. It attaches no listeners, since the dialog sets its own close handler in onCreate. A
 * second unbind throws IllegalStateException.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class ChargeDetailDialog_ViewBinding implements Unbinder {
  private ChargeDetailDialog target;

  @UiThread
  public ChargeDetailDialog_ViewBinding(ChargeDetailDialog target) {
    // Searches the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeDetailDialog_ViewBinding(ChargeDetailDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, and names the
    // field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.close = null;
    target.recycler = null;
  }
}
