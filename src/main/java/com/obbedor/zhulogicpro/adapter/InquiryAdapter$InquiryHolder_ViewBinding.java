/*
 * Links an inquiry row holder to its row views. The constructor finds each view by id under the
 * row root and assigns it, typed, to the holder's field. unbind clears those fields once and
 * throws if it is called again.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class InquiryAdapter$InquiryHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and null after unbind.
   */
  private InquiryAdapter.InquiryHolder target;

  @UiThread
  public InquiryAdapter$InquiryHolder_ViewBinding(InquiryAdapter.InquiryHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another widget type, raises an exception whose message uses the
    // quoted field name.
    target.inquiryName = Utils.findRequiredViewAsType(source, R.id.inquiryName, "field 'inquiryName'", TextView.class);
    target.inquiryCode = Utils.findRequiredViewAsType(source, R.id.inquiryCode, "field 'inquiryCode'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.inquiryStatus = Utils.findRequiredViewAsType(source, R.id.inquiryStatus, "field 'inquiryStatus'", TextView.class);
    target.inquiryState = Utils.findRequiredViewAsType(source, R.id.inquiryState, "field 'inquiryState'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    target.customMade = Utils.findRequiredViewAsType(source, R.id.custom_made, "field 'customMade'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryAdapter.InquiryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are nulled; that is what makes a repeated unbind fail at
    // the check above.
    this.target = null;

    target.inquiryName = null;
    target.inquiryCode = null;
    target.createTime = null;
    target.inquiryStatus = null;
    target.inquiryState = null;
    target.detail = null;
    target.customMade = null;
    target.layout = null;
  }
}
