/*
 * Binds the seven header views of the change-order screen, including the drawing list and its
 * wrapper layout, from an inflated view, and clears them on unbind. Lookups use ButterKnife's
 * required form, so every id must exist in the header layout with the stated type. unbind clears
 * target first, so it can succeed only once per binding.
 */
package com.obbedor.zhulogicpro.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class OrderProductChangeActivity$ChangeHeaderHolder_ViewBinding implements Unbinder {
  private OrderProductChangeActivity.ChangeHeaderHolder target;

  @UiThread
  public OrderProductChangeActivity$ChangeHeaderHolder_ViewBinding(
      OrderProductChangeActivity.ChangeHeaderHolder target, View source) {
    this.target = target;

    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    // The drawing list is only bound here. The activity sets its layout manager, divider and
    // adapter, and shows or hides recycler_layout around it.
    target.drawingRecycler = Utils.findRequiredViewAsType(source, R.id.drawing_recycler, "field 'drawingRecycler'", RecyclerView.class);
    target.recycler_layout = Utils.findRequiredViewAsType(source, R.id.recycler_layout, "field 'recycler_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderProductChangeActivity.ChangeHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this a second unbind throws, instead of silently nulling the fields of a holder that
    // has already been released.
    this.target = null;

    target.code = null;
    target.createTime = null;
    target.num = null;
    target.status = null;
    target.remark = null;
    target.drawingRecycler = null;
    target.recycler_layout = null;
  }
}
