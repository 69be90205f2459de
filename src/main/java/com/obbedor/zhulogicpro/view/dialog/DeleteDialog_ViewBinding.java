/*
 * Ties a DeleteDialog's message and cancel views to its fields and sends clicks on either one to
 * its single onViewClicked, which tells them apart by view id. unbind undoes this wiring and may
 * run only once.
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

public class DeleteDialog_ViewBinding implements Unbinder {
  private DeleteDialog target;

  /**
   * Held only so unbind can detach each view's click listener after the dialog's fields are
   * nulled.
   */
  private View messageClickView;
  private View cancelClickView;

  @UiThread
  public DeleteDialog_ViewBinding(DeleteDialog target) {
    // Searches the window's decor view, so the dialog's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteDialog_ViewBinding(final DeleteDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id. The description text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", TextView.class);
    messageClickView = view;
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
    DeleteDialog target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.cancel = null;

    messageClickView.setOnClickListener(null);
    messageClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
