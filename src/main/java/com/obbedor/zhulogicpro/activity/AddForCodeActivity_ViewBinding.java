/*
 * Wires AddForCodeActivity's views and clicks: the constructor looks up each view by id, casts it
 * into the activity's field and, for back, right_img and select, attaches a debouncing listener
 * that forwards to onViewClicked. It keeps the clicked views so unbind can detach their listeners
 * and clear every field. Binding must happen after the layout is set, and unbind may run only
 * once.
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

public class AddForCodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a second call.
   */
  private AddForCodeActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View backClickView;

  private View rightImgClickView;

  private View selectClickView;

  @UiThread
  public AddForCodeActivity_ViewBinding(AddForCodeActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddForCodeActivity_ViewBinding(final AddForCodeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception carrying this description if the layout has no
    // view with that id.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // my_title has no click handler, so it is only looked up and cast, with no listener to keep.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
    target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", ImageView.class);
    rightImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select, "field 'select' and method 'onViewClicked'");
    target.select = Utils.castView(view, R.id.select, "field 'select'", ImageView.class);
    selectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddForCodeActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.myTitle = null;
    target.rightImg = null;
    target.select = null;

    // Detaching the listeners releases the anonymous classes, which hold the activity through the
    // captured target.
    backClickView.setOnClickListener(null);
    backClickView = null;
    rightImgClickView.setOnClickListener(null);
    rightImgClickView = null;
    selectClickView.setOnClickListener(null);
    selectClickView = null;
  }
}
