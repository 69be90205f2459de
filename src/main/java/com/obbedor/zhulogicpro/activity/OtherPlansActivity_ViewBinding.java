/*
 * Wires OtherPlansActivity's back, title and recycler fields to views under a root view and sends
 * back clicks to onViewClicked. Lookups throw an exception naming the field if a view is missing
 * or has the wrong type. unbind clears the fields and the listener, and throws on a second call.
 */
package com.obbedor.zhulogicpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class OtherPlansActivity_ViewBinding implements Unbinder {
  private OtherPlansActivity target;

  /**
   * Kept so unbind can remove its click listener after the fields are nulled.
   */
  private View backView;

  @UiThread
  public OtherPlansActivity_ViewBinding(OtherPlansActivity target) {
    // The window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherPlansActivity_ViewBinding(final OtherPlansActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores further clicks until the main thread runs again, so back is
    // handled once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherPlansActivity target = this.target;
    // target doubles as the bound flag; a null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.myTitle = null;
    target.recycler = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
