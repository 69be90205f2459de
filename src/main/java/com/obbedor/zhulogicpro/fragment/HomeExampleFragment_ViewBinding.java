/*
 * Binds HomeExampleFragment's recycler, refreshLayout and emptyLayout fields to views with
 * matching ids in the given layout, and unbind clears them again.
 */
package com.obbedor.zhulogicpro.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class HomeExampleFragment_ViewBinding implements Unbinder {
  private HomeExampleFragment target;

  @UiThread
  public HomeExampleFragment_ViewBinding(HomeExampleFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the description string
    // names the field in that error.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeExampleFragment target = this.target;
    // target is nulled right after this check, so a second unbind call always throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
  }
}
