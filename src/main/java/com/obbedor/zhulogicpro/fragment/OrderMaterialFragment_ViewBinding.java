/*
 * Wires OrderMaterialFragment's fields to views in the inflated layout and routes clicks on the
 * confirm button to onViewClicked. The constructor finds four required views by id, casts and
 * assigns them, and attaches a debounced click listener. unbind reverses this by clearing the
 * fields and the listener; the target is nulled, so a second call throws.
 */
package com.obbedor.zhulogicpro.fragment;

import android.view.View;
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

public class OrderMaterialFragment_ViewBinding implements Unbinder {
  private OrderMaterialFragment target;

  /**
   * Kept so that unbind can remove the listener from the confirm button.
   */
  private View view7f0900d4;

  @UiThread
  public OrderMaterialFragment_ViewBinding(final OrderMaterialFragment target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // A missing view fails right away with this description naming the field and method.
    view = Utils.findRequiredView(source, R.id.confirm_all_draw, "field 'confirmAllDraw' and method 'onViewClicked'");
    target.confirmAllDraw = Utils.castView(view, R.id.confirm_all_draw, "field 'confirmAllDraw'", TextView.class);
    view7f0900d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMaterialFragment target = this.target;
    // Clearing target makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.confirmAllDraw = null;
    target.emptyLayout = null;

    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
  }
}
