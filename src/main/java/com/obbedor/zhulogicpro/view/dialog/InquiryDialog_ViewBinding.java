/*
 * Binds an InquiryDialog's views to its fields by id under a source view and sends clicks on the
 * fabric row to its onViewClicked method; unbind reverses this. A missing or wrongly typed view
 * fails at bind time through the Butter Knife Utils helpers.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class InquiryDialog_ViewBinding implements Unbinder {
  private InquiryDialog target;

  /**
   * Kept only so unbind can detach the listener set on the fabric row.
   */
  private View hasFabricClickView;

  @UiThread
  public InquiryDialog_ViewBinding(InquiryDialog target) {
    // Searches from the window's decor view, so the dialog's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryDialog_ViewBinding(final InquiryDialog target, View source) {
    this.target = target;

    View view;
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.servicePrice = Utils.findRequiredViewAsType(source, R.id.service_price, "field 'servicePrice'", TextView.class);
    target.taxPrice = Utils.findRequiredViewAsType(source, R.id.tax_price, "field 'taxPrice'", TextView.class);
    // Fetched as a plain View first because it both fills hasFabric and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.hasFabric, "field 'hasFabric' and method 'onViewClicked'");
    target.hasFabric = Utils.castView(view, R.id.hasFabric, "field 'hasFabric'", LinearLayout.class);
    hasFabricClickView = view;
    // The debouncing listener ignores repeat clicks that arrive too quickly, so a fast double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", TextView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", ImageView.class);
    target.display = Utils.findRequiredViewAsType(source, R.id.display, "field 'display'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryDialog target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw here instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.count = null;
    target.productPrice = null;
    target.servicePrice = null;
    target.taxPrice = null;
    target.hasFabric = null;
    target.totalPrice = null;
    target.select = null;
    target.display = null;

    hasFabricClickView.setOnClickListener(null);
    hasFabricClickView = null;
  }
}
