/*
 * Binds the views of an InquiryHeader to a given root view and later releases them. The
 * constructor looks up each required child by resource id and stores it in the header's fields. It
 * also attaches click listeners to the info icon and the copy text, and both forward to the
 * header's onViewClicked. The two clicked views are kept in fields so unbind can detach their
 * listeners. unbind works once only: a second call finds target already null and throws.
 */
package com.obbedor.zhulogicpro.activity;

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

public class InquiryDetailActivity$InquiryHeader_ViewBinding implements Unbinder {
  private InquiryDetailActivity.InquiryHeader target;

  private View view7f0901dc;

  private View view7f0900ea;

  @UiThread
  public InquiryDetailActivity$InquiryHeader_ViewBinding(final InquiryDetailActivity.InquiryHeader target, View source) {
    this.target = target;

    View view;
    target.inquiryName = Utils.findRequiredViewAsType(source, R.id.inquiryName, "field 'inquiryName'", TextView.class);
    // findRequiredView is used instead of the typed lookup because the raw view is needed twice:
    // once cast into the field and once to carry the click listener.
    view = Utils.findRequiredView(source, R.id.info, "field 'info' and method 'onViewClicked'");
    target.info = Utils.castView(view, R.id.info, "field 'info'", ImageView.class);
    view7f0901dc = view;
    // Each accepted tap passes the clicked view on, so the header's onViewClicked can tell info
    // and copy apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.inquiryCode = Utils.findRequiredViewAsType(source, R.id.inquiryCode, "field 'inquiryCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onViewClicked'");
    target.copy = Utils.castView(view, R.id.copy, "field 'copy'", TextView.class);
    view7f0900ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.inquiryStatus = Utils.findRequiredViewAsType(source, R.id.inquiryStatus, "field 'inquiryStatus'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.locationLayout = Utils.findRequiredViewAsType(source, R.id.location_layout, "field 'locationLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryDetailActivity.InquiryHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later call fails at the null check above.
    this.target = null;

    target.inquiryName = null;
    target.info = null;
    target.inquiryCode = null;
    target.copy = null;
    target.inquiryStatus = null;
    target.createTime = null;
    target.location = null;
    target.locationLayout = null;

    // The listeners are removed through the stored views, because the target's fields were already
    // set to null above.
    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
    view7f0900ea.setOnClickListener(null);
    view7f0900ea = null;
  }
}
