/*
 * Binds MyIntegralActivity's annotated view fields to views looked up by id under a root view, and
 * routes clicks on seven of them to the activity's onViewClicked. The constructor finds each view
 * and casts it to its field's type. For each clickable view it also keeps the view in a private
 * field so unbind can detach the listener later. unbind nulls every bound field in the activity,
 * clears each kept listener, and may succeed only once per binding.
 */
package com.obbedor.zhulogicpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.view.RunNumberTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null afterwards marks the bindings as cleared.
   */
  private MyIntegralActivity target;

  /**
   * Views that received click listeners are kept so unbind can remove those listeners.
   */
  private View backClickView;
  private View rightTextClickView;
  private View buyClickView;
  private View ivClickView;
  private View guideEggClickView;
  private View exchangeLayoutClickView;
  private View guideLayoutClickView;

  /**
   * Uses the window's decor view as the lookup root, so it must run after setContentView, as
   * onCreate does.
   */
  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under the root. The description string names
    // the field and method in that error, and castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // Forwards the clicked view to onViewClicked, which dispatches on its id. The debouncing
    // listener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step, and no view reference is kept
    // for them.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onViewClicked'");
    target.buy = Utils.castView(view, R.id.buy, "field 'buy'", TextView.class);
    buyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
    ivClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.guide_egg, "field 'guideEgg' and method 'onViewClicked'");
    target.guideEgg = Utils.castView(view, R.id.guide_egg, "field 'guideEgg'", ImageView.class);
    guideEggClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.exchange = Utils.findRequiredViewAsType(source, R.id.exchange, "field 'exchange'", TextView.class);
    target.eggCount = Utils.findRequiredViewAsType(source, R.id.egg_count, "field 'eggCount'", RunNumberTextView.class);
    view = Utils.findRequiredView(source, R.id.exchange_layout, "field 'exchangeLayout' and method 'onViewClicked'");
    target.exchangeLayout = Utils.castView(view, R.id.exchange_layout, "field 'exchangeLayout'", LinearLayout.class);
    exchangeLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.validEgg = Utils.findRequiredViewAsType(source, R.id.valid_egg, "field 'validEgg'", TextView.class);
    target.guideExchange = Utils.findRequiredViewAsType(source, R.id.guide_exchange, "field 'guideExchange'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.guide_layout, "field 'guideLayout' and method 'onViewClicked'");
    target.guideLayout = Utils.castView(view, R.id.guide_layout, "field 'guideLayout'", RelativeLayout.class);
    guideLayoutClickView = view;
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
    MyIntegralActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding its views after unbind.
    target.back = null;
    target.myTitle = null;
    target.rightText = null;
    target.avatar = null;
    target.name = null;
    target.buy = null;
    target.iv = null;
    target.total = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.guideEgg = null;
    target.exchange = null;
    target.eggCount = null;
    target.exchangeLayout = null;
    target.validEgg = null;
    target.guideExchange = null;
    target.guideLayout = null;

    // Each listener is detached before its view reference is dropped, so the views no longer call
    // back into the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    rightTextClickView.setOnClickListener(null);
    rightTextClickView = null;
    buyClickView.setOnClickListener(null);
    buyClickView = null;
    ivClickView.setOnClickListener(null);
    ivClickView = null;
    guideEggClickView.setOnClickListener(null);
    guideEggClickView = null;
    exchangeLayoutClickView.setOnClickListener(null);
    exchangeLayoutClickView = null;
    guideLayoutClickView.setOnClickListener(null);
    guideLayoutClickView = null;
  }
}
