/*
 * Fills HomeActivityFragment's recycler, refreshLayout and rootLayout fields from an inflated view
 * by id, throwing if a view is missing or of the wrong type, and unbind nulls them again.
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

public class HomeActivityFragment_ViewBinding implements Unbinder {
  private HomeActivityFragment target;

  @UiThread
  public HomeActivityFragment_ViewBinding(HomeActivityFragment target, View source) {
    // Keeps the fragment so unbind can clear exactly the fields set below.
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivityFragment target = this.target;
    // unbind may run only once; the nulled target makes a repeat call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.rootLayout = null;
  }
}
