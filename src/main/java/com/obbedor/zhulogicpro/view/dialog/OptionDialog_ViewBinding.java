/*
 * Connects OptionDialog's delete and cancel views to its fields and sends their clicks to
 * onViewClicked. The binding holds the target and both click views until unbind clears them. After
 * that, a second unbind throws.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class OptionDialog_ViewBinding implements Unbinder {
  private OptionDialog target;

  private View deleteClickView;

  private View cancelClickView;

  @UiThread
  public OptionDialog_ViewBinding(OptionDialog target) {
    // With no source view given, the views are looked up in the dialog window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptionDialog_ViewBinding(final OptionDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    deleteClickView = view;
    // Wraps the call in a DebouncingOnClickListener, so each tap reaches onViewClicked with the
    // tapped view. That method tells delete and cancel apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionDialog target = this.target;
    // The target is nulled first, so any later unbind call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delete = null;
    target.cancel = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the dialog.
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
