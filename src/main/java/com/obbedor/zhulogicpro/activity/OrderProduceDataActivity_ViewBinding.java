/*
 * Binds OrderProduceDataActivity's view fields to views found by id and routes clicks on back and
 * close to its onViewClicked. The binding keeps the target and the two clickable views until
 * unbind. unbind clears every field it set and detaches both listeners, so the views no longer
 * reach the activity.
 */
package com.obbedor.zhulogicpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.view.TopIndicator;

public class OrderProduceDataActivity_ViewBinding implements Unbinder {
  private OrderProduceDataActivity target;

  private View backView;

  private View closeView;

  /**
   * Searches from the window's decor view, so every id must already exist in the layout set by
   * setContentView.
   */
  @UiThread
  public OrderProduceDataActivity_ViewBinding(OrderProduceDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderProduceDataActivity_ViewBinding(final OrderProduceDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread re-enables
    // it, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", TextView.class);
    target.topIndicator = Utils.findRequiredViewAsType(source, R.id.top_indicator, "field 'topIndicator'", TopIndicator.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.reminderLayout = Utils.findRequiredViewAsType(source, R.id.reminder_layout, "field 'reminderLayout'", RelativeLayout.class);
  }

  /**
   * Can run only once: nulling this.target first marks the binding as cleared, and a second call
   * finds null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderProduceDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.myTitle = null;
    target.topIndicator = null;
    target.close = null;
    target.viewPager = null;
    target.reminderLayout = null;

    // Each anonymous listener captures target, so clearing them stops the views from keeping the
    // activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
