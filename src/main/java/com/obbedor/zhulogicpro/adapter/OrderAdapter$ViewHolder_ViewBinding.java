/*
 * Looks up each view of an order row by its resource id inside the row view and stores it in the
 * matching field of OrderAdapter.ViewHolder, then releases those fields again in unbind. The
 * constructor does every lookup at once, so a holder is fully wired as soon as it exists.
 * Utils.findRequiredViewAsType throws, naming the field in its message, when an id is absent from
 * the row layout or the view is not of the requested class. unbind may run only once per binding;
 * a second call finds target null and throws.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.view.SmartImageView;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private OrderAdapter.ViewHolder target;

  /**
   * Must run on the UI thread; source is the inflated row, and all 29 fields are assigned here in
   * the same order unbind clears them.
   */
  @UiThread
  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id such as R.id.multi, or a view of another class, stops
    // construction with an exception instead of leaving a null field.
    target.multi = Utils.findRequiredViewAsType(source, R.id.multi, "field 'multi'", LinearLayout.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", LinearLayout.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", SmartImageView.class);
    target.orderProject = Utils.findRequiredViewAsType(source, R.id.order_project, "field 'orderProject'", TextView.class);
    target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'orderCode'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.deleteOrder = Utils.findRequiredViewAsType(source, R.id.delete_order, "field 'deleteOrder'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.center = Utils.findRequiredViewAsType(source, R.id.center, "field 'center'", RelativeLayout.class);
    target.stgTitle = Utils.findRequiredViewAsType(source, R.id.stgTitle, "field 'stgTitle'", TextView.class);
    target.shouldPay = Utils.findRequiredViewAsType(source, R.id.should_pay, "field 'shouldPay'", TextView.class);
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", LinearLayout.class);
    target.orderOption = Utils.findRequiredViewAsType(source, R.id.order_option, "field 'orderOption'", ImageView.class);
    target.cancelOrder = Utils.findRequiredViewAsType(source, R.id.cancel_order, "field 'cancelOrder'", TextView.class);
    target.orderDiary = Utils.findRequiredViewAsType(source, R.id.order_diary, "field 'orderDiary'", TextView.class);
    target.confirmSth = Utils.findRequiredViewAsType(source, R.id.confirm_sth, "field 'confirmSth'", TextView.class);
    target.confirmReceiving = Utils.findRequiredViewAsType(source, R.id.confirm_receiving, "field 'confirmReceiving'", TextView.class);
    target.payAmount = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'payAmount'", TextView.class);
    target.confirmContract = Utils.findRequiredViewAsType(source, R.id.confirm_contract, "field 'confirmContract'", TextView.class);
    target.btLayout = Utils.findRequiredViewAsType(source, R.id.bt_layout, "field 'btLayout'", LinearLayout.class);
    target.controlLayout = Utils.findRequiredViewAsType(source, R.id.control_layout, "field 'controlLayout'", LinearLayout.class);
    target.admin = Utils.findRequiredViewAsType(source, R.id.admin, "field 'admin'", TextView.class);
    target.partner = Utils.findRequiredViewAsType(source, R.id.partner, "field 'partner'", TextView.class);
    target.multiLayout = Utils.findRequiredViewAsType(source, R.id.multiLayout, "field 'multiLayout'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binding no longer refers to the holder while
    // the local copy finishes the work below.
    this.target = null;

    // Nulling every view field leaves the holder with no reference to the row's views.
    target.multi = null;
    target.createTime = null;
    target.orderStatus = null;
    target.statusLayout = null;
    target.top = null;
    target.iv = null;
    target.orderProject = null;
    target.orderCode = null;
    target.size = null;
    target.deleteOrder = null;
    target.price = null;
    target.layout = null;
    target.center = null;
    target.stgTitle = null;
    target.shouldPay = null;
    target.payLayout = null;
    target.orderOption = null;
    target.cancelOrder = null;
    target.orderDiary = null;
    target.confirmSth = null;
    target.confirmReceiving = null;
    target.payAmount = null;
    target.confirmContract = null;
    target.btLayout = null;
    target.controlLayout = null;
    target.admin = null;
    target.partner = null;
    target.multiLayout = null;
    target.rootLayout = null;
  }
}
