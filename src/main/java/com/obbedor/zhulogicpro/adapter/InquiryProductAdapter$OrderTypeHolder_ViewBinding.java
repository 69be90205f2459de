/*
 * Connects the three views of InquiryProductAdapter.OrderTypeHolder (area name, item count and the
 * nested SwipeRecyclerView) by id. unbind nulls these fields once and throws if it is called
 * again.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class InquiryProductAdapter$OrderTypeHolder_ViewBinding implements Unbinder {
  private InquiryProductAdapter.OrderTypeHolder target;

  @UiThread
  public InquiryProductAdapter$OrderTypeHolder_ViewBinding(InquiryProductAdapter.OrderTypeHolder target,
      View source) {
    this.target = target;

    target.typeName = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'typeName'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    // The recycler id in project_product_type must be a SwipeRecyclerView, or the typed lookup
    // throws.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryProductAdapter.OrderTypeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeName = null;
    target.count = null;
    target.recycler = null;
  }
}
