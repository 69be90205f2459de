/*
 * Connects OrderLogActivity to its layout: the constructor finds five views by id, casts and
 * stores them in the activity's fields, and routes clicks on back and right_img to onViewClicked
 * through Butter Knife's debouncing listener. unbind reverses this and may run only once.
 */
package com.obbedor.zhulogicpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class OrderLogActivity_ViewBinding implements Unbinder {
  private OrderLogActivity target;

  private View backClickable;
  private View rightImgClickable;

  @UiThread
  public OrderLogActivity_ViewBinding(OrderLogActivity target) {
    // Without an explicit root view, lookups search the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderLogActivity_ViewBinding(final OrderLogActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept only so unbind can remove this listener later.
    backClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
    target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", ImageView.class);
    rightImgClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLogActivity target = this.target;
    // A second call finds target already null and throws, since the first call cleared it on the
    // next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.myTitle = null;
    target.rightImg = null;
    target.recycler = null;
    target.emptyLayout = null;

    // Each listener calls through the captured target, so removing them stops the views from
    // keeping the activity reachable after unbinding.
    backClickable.setOnClickListener(null);
    backClickable = null;
    rightImgClickable.setOnClickListener(null);
    rightImgClickable = null;
  }
}
