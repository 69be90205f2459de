/*
 * Runs against a target whose layout is already set. Each required id is looked up under source
 * and cast to the field's type; a missing or mistyped view makes Utils throw with the field name
 * in the message. Four views (back, right_img, cancel, commit) get DebouncingOnClickListener
 * wrappers that all call the single onViewClicked, which has to tell them apart by view id. Those
 * four views are also kept here so unbind can detach their listeners after nulling every target
 * field.
 */
package com.obbedor.zhulogicpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binds the views of OrderProductChangeActivity by id and routes their clicks to onViewClicked.
 * unbind clears them again.
 */
public class OrderProductChangeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private OrderProductChangeActivity target;

  /**
   * Each click view is held only so unbind can remove its listener later.
   */
  private View backClickView;
  private View rightImgClickView;
  private View cancelClickView;
  private View commitClickView;

  @UiThread
  public OrderProductChangeActivity_ViewBinding(OrderProductChangeActivity target) {
    // Looks views up under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderProductChangeActivity_ViewBinding(final OrderProductChangeActivity target, View source) {
    this.target = target;

    View view;
    // Views that also take a listener are found as plain Views first and then cast, because the
    // uncast view is kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing wrapper ignores a click that comes too soon after another, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
    target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", ImageView.class);
    rightImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainHeader = Utils.findRequiredViewAsType(source, R.id.main_header, "field 'mainHeader'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderProductChangeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.back = null;
    target.myTitle = null;
    target.rightImg = null;
    target.mainHeader = null;
    target.recycler = null;
    target.cancel = null;
    target.commit = null;
    target.footer = null;
    target.rootLayout = null;

    // Removing the listeners drops the anonymous listeners that hold the target, so these views no
    // longer reference the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    rightImgClickView.setOnClickListener(null);
    rightImgClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
