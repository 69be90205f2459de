/*
 * Binds the fragment's views for ButterKnife: the constructor finds the list, refresh layout and
 * complete button in the inflated view, failing if any is missing, and wires the button to
 * onViewClicked through a debouncing listener. unbind nulls those fields and detaches the
 * listener; a second call throws because the first clears target.
 */
package com.obbedor.zhulogicpro.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class HomeCustomMadeFragment_ViewBinding implements Unbinder {
  private HomeCustomMadeFragment target;

  private View completeView;

  @UiThread
  public HomeCustomMadeFragment_ViewBinding(final HomeCustomMadeFragment target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onViewClicked'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", TextView.class);
    // completeView is kept so unbind can still remove the listener after target's field is nulled.
    completeView = view;
    // Repeated rapid taps are debounced before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCustomMadeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.complete = null;

    completeView.setOnClickListener(null);
    completeView = null;
  }
}
