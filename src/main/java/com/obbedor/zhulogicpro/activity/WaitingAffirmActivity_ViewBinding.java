/*
 * Wires WaitingAffirmActivity's four view fields to views found under a root view. Every one of
 * the four views also forwards its clicks to the activity's onViewClicked. Each clickable view is
 * stored in a field so unbind can remove its listener. unbind clears the activity's fields and
 * this binding's target, so a second call throws.
 */
package com.obbedor.zhulogicpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class WaitingAffirmActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; that null is what marks the bindings as cleared.
   */
  private WaitingAffirmActivity target;

  /**
   * Holds the four clickable views so unbind can reach them after the activity's own fields are
   * nulled.
   */
  private View view7f090062;

  private View view7f090336;

  private View view7f090432;

  private View view7f090434;

  @UiThread
  public WaitingAffirmActivity_ViewBinding(WaitingAffirmActivity target) {
    // The root is the window's decor view, so all four ids must be present in the content set by
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitingAffirmActivity_ViewBinding(final WaitingAffirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. The string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090062 = view;
    // Each listener suppresses rapid repeat clicks and then calls onViewClicked, where the
    // activity switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question, "field 'question' and method 'onViewClicked'");
    target.question = Utils.castView(view, R.id.question, "field 'question'", ImageView.class);
    view7f090336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toHome, "field 'toHome' and method 'onViewClicked'");
    target.toHome = Utils.castView(view, R.id.toHome, "field 'toHome'", TextView.class);
    view7f090432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toOrder, "field 'toOrder' and method 'onViewClicked'");
    target.toOrder = Utils.castView(view, R.id.toOrder, "field 'toOrder'", TextView.class);
    view7f090434 = view;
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
    WaitingAffirmActivity target = this.target;
    // Stops a repeated unbind, which would otherwise act on fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.question = null;
    target.toHome = null;
    target.toOrder = null;

    // Removing the listeners drops their captured reference to the activity.
    view7f090062.setOnClickListener(null);
    view7f090062 = null;
    view7f090336.setOnClickListener(null);
    view7f090336 = null;
    view7f090432.setOnClickListener(null);
    view7f090432 = null;
    view7f090434.setOnClickListener(null);
    view7f090434 = null;
  }
}
