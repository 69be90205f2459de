/*
 * Connects an EggSuccessDialog to the views in its layout. The constructor looks up close,
 * egg_count, to_egg and to_mall under a root view and stores them in the dialog's fields. Clicks
 * on the three clickable views go to the dialog's onViewClicked through debouncing listeners.
 * unbind reverses this by clearing the dialog's fields and the listeners, and it may run only once
 * per binding.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class EggSuccessDialog_ViewBinding implements Unbinder {
  private EggSuccessDialog target;

  /**
   * Kept so unbind can detach the click listener from the close view; view7f090438 and
   * view7f090439 do the same for to_egg and to_mall.
   */
  private View view7f0900a8;

  private View view7f090438;

  private View view7f090439;

  @UiThread
  public EggSuccessDialog_ViewBinding(EggSuccessDialog target) {
    // Uses the dialog window's decor view as the search root, so the window must already exist
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EggSuccessDialog_ViewBinding(final EggSuccessDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is not under source, so binding
    // fails for a layout without close.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view7f0900a8 = view;
    // Each of the three listeners passes the tapped view to the same onViewClicked, which receives
    // it as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.eggCount = Utils.findRequiredViewAsType(source, R.id.egg_count, "field 'eggCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_egg, "field 'toEgg' and method 'onViewClicked'");
    target.toEgg = Utils.castView(view, R.id.to_egg, "field 'toEgg'", TextView.class);
    view7f090438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_mall, "field 'toMall' and method 'onViewClicked'");
    target.toMall = Utils.castView(view, R.id.to_mall, "field 'toMall'", TextView.class);
    view7f090439 = view;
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
    EggSuccessDialog target = this.target;
    // A second unbind on the same binding throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.eggCount = null;
    target.toEgg = null;
    target.toMall = null;

    // The anonymous listeners capture target, so they are removed from the views before the stored
    // views are dropped.
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
    view7f090438.setOnClickListener(null);
    view7f090438 = null;
    view7f090439.setOnClickListener(null);
    view7f090439 = null;
  }
}
