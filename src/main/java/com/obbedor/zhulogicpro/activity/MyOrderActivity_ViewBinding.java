/*
 * Binds the views of MyOrderActivity's layout to the activity's fields and sends clicks on six of
 * them to its onViewClicked, then undoes all of it in unbind. The constructor looks up each id
 * under a root view, which defaults to the window's decor view, and casts the result to the
 * field's declared type. Views that get a click listener are also kept in this object's own fields
 * so unbind can detach those listeners later. unbind may run only once, and a second call throws
 * IllegalStateException.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a later unbind call
   * knows the bindings are already gone.
   */
  private MyOrderActivity target;

  /**
   * This field and the five like it each keep one clickable view so unbind can remove its
   * listener. Views without a listener are not stored here.
   */
  private View view2131296354;

  private View view2131297172;

  private View view2131296621;

  private View view2131297162;

  private View view2131297304;

  private View view2131296515;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Searching from the decor view covers the whole window content, so the activity must have
    // called setContentView before binding or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source. The description string names the
    // field and method so the error says which binding broke.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296354 = view;
    // A debouncing listener drops extra clicks that arrive before the current one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same onViewClicked, and the activity tells them apart by
        // the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    view2131297172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange, "field 'exchange' and method 'onViewClicked'");
    target.exchange = Utils.castView(view, R.id.exchange, "field 'exchange'", ImageView.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mainHeader gets no listener, so it is found and cast in one call and not kept for unbind.
    target.mainHeader = Utils.findRequiredViewAsType(source, R.id.main_header, "field 'mainHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onViewClicked'");
    target.searchBack = Utils.castView(view, R.id.search_back, "field 'searchBack'", ImageView.class);
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'onViewClicked'");
    target.text = Utils.castView(view, R.id.text, "field 'text'", TextView.class);
    view2131297304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchHeader = Utils.findRequiredViewAsType(source, R.id.search_header, "field 'searchHeader'", LinearLayout.class);
    // From here to rootLayout the fields are plain lookups with no click handling, so unbind only
    // has to null them.
    target.tabRecycler = Utils.findRequiredViewAsType(source, R.id.tab_recycler, "field 'tabRecycler'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRecyclerView.class);
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'emptyIv'", ImageView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.custom, "field 'custom' and method 'onViewClicked'");
    target.custom = Utils.castView(view, R.id.custom, "field 'custom'", ImageView.class);
    view2131296515 = view;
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
    MyOrderActivity target = this.target;
    // A second unbind fails loudly because the listener fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so this binding counts as cleared from this point
    // on.
    this.target = null;

    // Nulling the fields drops the activity's references to views that are no longer in use after
    // unbinding.
    target.back = null;
    target.searchLayout = null;
    target.exchange = null;
    target.mainHeader = null;
    target.searchBack = null;
    target.text = null;
    target.searchHeader = null;
    target.tabRecycler = null;
    target.swipe = null;
    target.emptyIv = null;
    target.empty = null;
    target.emptyLayout = null;
    target.refreshLayout = null;
    target.rootLayout = null;
    target.custom = null;

    // Each anonymous listener captured target, so leaving it on the view would keep the activity
    // reachable through the view.
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131297304.setOnClickListener(null);
    view2131297304 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
  }
}
