/*
 * Connects the eleven views of a MyInquiryAdapter.MyInquiryHolder (ten TextViews and one
 * RelativeLayout) to the row's child views by id, and detaches them in unbind. unbind drops its
 * target reference before clearing the fields, so a second call throws instead of repeating the
 * work.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class MyInquiryAdapter$MyInquiryHolder_ViewBinding implements Unbinder {
  private MyInquiryAdapter.MyInquiryHolder target;

  @UiThread
  public MyInquiryAdapter$MyInquiryHolder_ViewBinding(MyInquiryAdapter.MyInquiryHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks that id or holds a
    // view of another type. A layout edit that drops one of these ids therefore fails as soon as a
    // row is bound.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    target.revoke = Utils.findRequiredViewAsType(source, R.id.revoke, "field 'revoke'", TextView.class);
    // The field customMade is bound to the id custom_made. The quoted string only labels the error
    // message.
    target.customMade = Utils.findRequiredViewAsType(source, R.id.custom_made, "field 'customMade'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInquiryAdapter.MyInquiryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to the row views. Nothing else on the
    // holder is changed.
    target.name = null;
    target.status = null;
    target.code = null;
    target.location = null;
    target.time = null;
    target.count = null;
    target.detail = null;
    target.revoke = null;
    target.customMade = null;
    target.layout = null;
    target.price = null;
  }
}
