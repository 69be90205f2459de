/*
 * Connects SuccessDialog's commit field and click handler to the view with id commit inside the
 * dialog's decor view, and removes that link on unbind.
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

public class SuccessDialog_ViewBinding implements Unbinder {
  private SuccessDialog target;

  private View view7f0900c0;

  @UiThread
  public SuccessDialog_ViewBinding(SuccessDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessDialog_ViewBinding(final SuccessDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the layout has no commit
    // view.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    view7f0900c0 = view;
    // Clicks pass through a debouncing listener, so taps arriving in quick succession are
    // collapsed before they reach onViewClicked.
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
    SuccessDialog target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commit = null;

    view7f0900c0.setOnClickListener(null);
    view7f0900c0 = null;
  }
}
