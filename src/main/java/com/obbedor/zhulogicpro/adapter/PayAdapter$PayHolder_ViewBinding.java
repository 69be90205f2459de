/*
 * Connects a PayHolder to its row view by looking up the payment icon, name text, selection mark
 * and clickable row layout by id. unbind() nulls all four again.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class PayAdapter$PayHolder_ViewBinding implements Unbinder {
  private PayAdapter.PayHolder target;

  @UiThread
  public PayAdapter$PayHolder_ViewBinding(PayAdapter.PayHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the layout lacks the id or
    // holds a view of another type. A missing view therefore fails when the holder is built, not
    // at first use.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAdapter.PayHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.text = null;
    target.select = null;
    target.layout = null;
  }
}
