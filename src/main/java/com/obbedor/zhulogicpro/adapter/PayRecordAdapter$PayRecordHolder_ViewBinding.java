/*
 * Connects a PayRecordHolder to its row view by looking up its eight views by id: time, status,
 * title, payment type, icon, voucher layout, amount and amount label. unbind() releases all of
 * them and works only once per instance.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class PayRecordAdapter$PayRecordHolder_ViewBinding implements Unbinder {
  private PayRecordAdapter.PayRecordHolder target;

  @UiThread
  public PayRecordAdapter$PayRecordHolder_ViewBinding(PayRecordAdapter.PayRecordHolder target,
      View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.stgTitle = Utils.findRequiredViewAsType(source, R.id.stgTitle, "field 'stgTitle'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // Ids and field names differ in form for several views (voucher_layout to voucherLayout,
    // pay_type to payType, pay_text to payText). Renaming either side means updating both the id
    // and the field name in the message string.
    target.voucherLayout = Utils.findRequiredViewAsType(source, R.id.voucher_layout, "field 'voucherLayout'", LinearLayout.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
    target.payText = Utils.findRequiredViewAsType(source, R.id.pay_text, "field 'payText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayRecordAdapter.PayRecordHolder target = this.target;
    // target was set to null by the first call, so any later call throws here before touching the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.status = null;
    target.stgTitle = null;
    target.payType = null;
    target.iv = null;
    target.voucherLayout = null;
    target.pay = null;
    target.payText = null;
  }
}
