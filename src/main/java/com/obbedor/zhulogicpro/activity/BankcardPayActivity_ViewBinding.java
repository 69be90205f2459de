/*
 * Binds BankcardPayActivity's view fields with ButterKnife and routes clicks on back, question and
 * footer to its onViewClicked, while unbind reverses every assignment. The three view-numbered
 * fields keep the clickable views so their listeners can be removed later, and unbind may run only
 * once per binding.
 */
package com.obbedor.zhulogicpro.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class BankcardPayActivity_ViewBinding implements Unbinder {
  private BankcardPayActivity target;

  private View view2131230808;

  private View view2131231426;

  private View view2131231050;

  @UiThread
  public BankcardPayActivity_ViewBinding(BankcardPayActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankcardPayActivity_ViewBinding(final BankcardPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws if the view is not an
    // ImageView; the quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230808 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted back,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question, "field 'question' and method 'onViewClicked'");
    target.question = Utils.castView(view, R.id.question, "field 'question'", ImageView.class);
    view2131231426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and type-checked in a single call.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'orderCode'", TextView.class);
    target.orderStage = Utils.findRequiredViewAsType(source, R.id.order_stage, "field 'orderStage'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.bankAccount = Utils.findRequiredViewAsType(source, R.id.bankAccount, "field 'bankAccount'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
    target.bankUserName = Utils.findRequiredViewAsType(source, R.id.bankUserName, "field 'bankUserName'", TextView.class);
    target.customPhone = Utils.findRequiredViewAsType(source, R.id.custom_phone, "field 'customPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.footer, "field 'footer' and method 'onViewClicked'");
    target.footer = Utils.castView(view, R.id.footer, "field 'footer'", TextView.class);
    view2131231050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankcardPayActivity target = this.target;
    // target is nulled as the first step, so a second unbind fails here instead of clearing the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.question = null;
    target.header = null;
    target.title = null;
    target.orderCode = null;
    target.orderStage = null;
    target.price = null;
    target.bankAccount = null;
    target.bankName = null;
    target.bankUserName = null;
    target.customPhone = null;
    target.footer = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
    view2131231426.setOnClickListener(null);
    view2131231426 = null;
    view2131231050.setOnClickListener(null);
    view2131231050 = null;
  }
}
