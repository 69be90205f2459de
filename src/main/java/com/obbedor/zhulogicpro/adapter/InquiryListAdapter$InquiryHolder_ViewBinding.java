/*
 * Connects the annotated fields of InquiryListAdapter.InquiryHolder to the views of one
 * inquiry_list_item row, and later releases them. ButterKnife.bind in the holder's constructor
 * reaches this constructor, which looks up each id in the source view and casts the result to the
 * field's type. unbind drops the target first and then nulls every field. It can succeed only
 * once: a second call finds no target and throws.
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
import com.obbedor.zhulogicpro.view.RoundImageView;

public class InquiryListAdapter$InquiryHolder_ViewBinding implements Unbinder {
  /**
   * The target is set by the constructor and cleared by unbind. Its null state is what marks the
   * bindings as released.
   */
  private InquiryListAdapter.InquiryHolder target;

  @UiThread
  public InquiryListAdapter$InquiryHolder_ViewBinding(InquiryListAdapter.InquiryHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the row or the view has a different
    // class. The layout must therefore contain all seventeen ids bound here, with iv as a
    // RoundImageView. The quoted field name appears only in that error message.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundImageView.class);
    target.have = Utils.findRequiredViewAsType(source, R.id.have, "field 'have'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.invalid = Utils.findRequiredViewAsType(source, R.id.invalid, "field 'invalid'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", TextView.class);
    target.fabric = Utils.findRequiredViewAsType(source, R.id.fabric, "field 'fabric'", TextView.class);
    target.specLinear = Utils.findRequiredViewAsType(source, R.id.spec_linear, "field 'specLinear'", LinearLayout.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", ImageView.class);
    target.specLayout = Utils.findRequiredViewAsType(source, R.id.spec_layout, "field 'specLayout'", RelativeLayout.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty'", TextView.class);
    target.normalLayout = Utils.findRequiredViewAsType(source, R.id.normal_layout, "field 'normalLayout'", RelativeLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    target.reject = Utils.findRequiredViewAsType(source, R.id.reject, "field 'reject'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before touching the views means any repeat
    // call hits the null check and throws IllegalStateException.
    InquiryListAdapter.InquiryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field removes the holder's references to the row's views, so holding on to the
    // holder no longer keeps them reachable.
    target.iv = null;
    target.have = null;
    target.productName = null;
    target.price = null;
    target.layout = null;
    target.invalid = null;
    target.number = null;
    target.size = null;
    target.spec = null;
    target.fabric = null;
    target.specLinear = null;
    target.sign = null;
    target.specLayout = null;
    target.qty = null;
    target.normalLayout = null;
    target.parentLayout = null;
    target.reject = null;
  }
}
