/*
 * Connects ProductFragment to its layout. Each bound field is looked up by id in the root view and
 * cast to its declared type. Clicks on hot, news and select_layout go to onViewClicked through
 * DebouncingOnClickListener, which ignores rapid repeat clicks. The three clickable views are kept
 * in fields so that unbind can detach their listeners after it nulls every view field on the
 * fragment. unbind may run only once; a second call throws.
 */
package com.obbedor.zhulogicpro.fragment;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  private View hotView;

  private View newsView;

  private View selectLayoutView;

  @UiThread
  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    target.tabRecycler = Utils.findRequiredViewAsType(source, R.id.tab_recycler, "field 'tabRecycler'", RecyclerView.class);
    View view;
    // findRequiredView fails with the quoted description if the id is missing, and castView fails
    // if the view is not a TextView. The same view is kept as hotView for unbind.
    view = Utils.findRequiredView(source, R.id.hot, "field 'hot' and method 'onViewClicked'");
    target.hot = Utils.castView(view, R.id.hot, "field 'hot'", TextView.class);
    hotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.news, "field 'news' and method 'onViewClicked'");
    target.news = Utils.castView(view, R.id.news, "field 'news'", TextView.class);
    newsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.screen = Utils.findRequiredViewAsType(source, R.id.screen, "field 'screen'", TextView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_layout, "field 'selectLayout' and method 'onViewClicked'");
    target.selectLayout = Utils.castView(view, R.id.select_layout, "field 'selectLayout'", LinearLayout.class);
    selectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.screenLayout = Utils.findRequiredViewAsType(source, R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", SwipeRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the null check above is what makes a
    // repeat call throw.
    this.target = null;

    target.tabRecycler = null;
    target.hot = null;
    target.news = null;
    target.screen = null;
    target.select = null;
    target.selectLayout = null;
    target.screenLayout = null;
    target.recycler = null;
    target.empty = null;
    target.emptyLayout = null;
    target.refreshLayout = null;
    target.background = null;

    // Listeners are removed through the retained views rather than through the fragment's fields,
    // which are already null at this point.
    hotView.setOnClickListener(null);
    hotView = null;
    newsView.setOnClickListener(null);
    newsView = null;
    selectLayoutView.setOnClickListener(null);
    selectLayoutView = null;
  }
}
