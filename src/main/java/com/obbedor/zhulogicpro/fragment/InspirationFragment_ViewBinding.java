/*
 * Connects InspirationFragment to its inflated layout. The constructor finds each view by id,
 * stores it in the fragment's field and sends clicks on the two sort tabs to onViewClicked. unbind
 * nulls those fields and removes the click listeners, and it may run only once.
 */
package com.obbedor.zhulogicpro.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class InspirationFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses it to detect a second call.
   */
  private InspirationFragment target;

  private View newsClickView;
  private View hotClickView;

  @UiThread
  public InspirationFragment_ViewBinding(final InspirationFragment target, View source) {
    this.target = target;

    // A lookup fails with an error naming the field if the id is not in the layout or the view has
    // another type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", SwipeRecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.news, "field 'news' and method 'onViewClicked'");
    target.news = Utils.castView(view, R.id.news, "field 'news'", TextView.class);
    // The view is kept so unbind can remove its listener after the fragment's field is nulled.
    newsClickView = view;
    // Debouncing ignores a rapid second click, so a double tap triggers one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot, "field 'hot' and method 'onViewClicked'");
    target.hot = Utils.castView(view, R.id.hot, "field 'hot'", TextView.class);
    hotClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.screenLayout = Utils.findRequiredViewAsType(source, R.id.screen_layout, "field 'screenLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspirationFragment target = this.target;
    // A second unbind throws instead of reaching the already nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.emptyLayout = null;
    target.refreshLayout = null;
    target.news = null;
    target.hot = null;
    target.screenLayout = null;

    newsClickView.setOnClickListener(null);
    newsClickView = null;
    hotClickView.setOnClickListener(null);
    hotClickView = null;
  }
}
