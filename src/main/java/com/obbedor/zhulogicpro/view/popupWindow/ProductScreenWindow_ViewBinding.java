/*
 * Wires the reset and commit views found under a source view to ProductScreenWindow.onViewClicked
 * through debouncing click listeners, and removes that wiring in unbind. The constructor looks up
 * each required view by id, keeps it in a field and attaches a listener that forwards the clicked
 * view. unbind can run once: it clears the target, removes both listeners and drops the view
 * references.
 */
package com.obbedor.zhulogicpro.view.popupWindow;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class ProductScreenWindow_ViewBinding implements Unbinder {
  private ProductScreenWindow target;

  private View view2131297120;

  private View view2131296448;

  @UiThread
  public ProductScreenWindow_ViewBinding(final ProductScreenWindow target, View source) {
    this.target = target;

    View view;
    // The string describes the binding for the error raised when source has no view with this id.
    view = Utils.findRequiredView(source, R.id.reset, "method 'onViewClicked'");
    view2131297120 = view;
    // Both listeners pass the clicked view through, so onViewClicked tells reset from commit by
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    view2131296448 = view;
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
    // A second call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297120.setOnClickListener(null);
    view2131297120 = null;
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
  }
}
