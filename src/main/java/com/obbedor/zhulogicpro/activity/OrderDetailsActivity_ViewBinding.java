/*
 * Connects an order-details layout to OrderDetailsActivity. The constructor finds each required
 * view under a root view, casts it to the type of the matching activity field and assigns it. For
 * 24 of those views it also installs a debouncing click listener that forwards to the activity's
 * single onViewClicked, and keeps the view in its own view7f... field. unbind reverses this: it
 * nulls every activity field, then detaches and drops each listener. Construction must run after
 * the layout exists, and unbind may run only once per instance.
 */
package com.obbedor.zhulogicpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

/**
 * Holds the activity and one reference per clickable view between construction and unbind. An
 * instance serves a single bind and unbind cycle, since unbind leaves it without a target and a
 * second call throws.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and then uses that null as its
   * only sign that the bindings were already released.
   */
  private OrderDetailsActivity target;

  /**
   * This and each other view7f... field keep a private reference to one view that received a click
   * listener. unbind can still reach that view after it has nulled the matching field on the
   * activity. Views bound without a listener get no such field.
   */
  private View view7f090062;

  private View view7f090368;

  private View view7f0902c6;

  private View view7f090316;

  private View view7f0903e9;

  private View view7f0901f6;

  private View view7f09017c;

  private View view7f0900ea;

  private View view7f0902c4;

  private View view7f09004a;

  private View view7f0902c1;

  private View view7f090091;

  private View view7f090146;

  private View view7f0902c3;

  private View view7f090310;

  private View view7f0900dc;

  private View view7f0902e5;

  private View view7f0900d7;

  private View view7f090109;

  private View view7f09009d;

  private View view7f090139;

  private View view7f090145;

  private View view7f0902e7;

  private View view7f0900dd;

  /**
   * Entry point for an activity: binds against the window's decor view. The activity's layout must
   * already be set into its window, or the first required lookup, R.id.back, fails.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every field in the order the lookups appear under source. Each lookup is required: if an
   * id is not found below source, or the found view is not of the field's class, ButterKnife
   * throws IllegalStateException quoting the description string. Every field after the failing one
   * stays unset, leaving the activity half-bound.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    // Stored so unbind can find the activity. The click listeners below do not read this field;
    // they capture the final target parameter, so they keep working, and keep the activity
    // reachable, until unbind detaches them.
    this.target = target;

    // Scratch variable reused for each clickable view. The view is looked up once as a plain View,
    // cast for the activity field, and stored untyped in its view7f... field, so both refer to the
    // same instance.
    View view;
    // The description names both the field and the handler; it only appears in the exception
    // message when the id is missing.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks the type, so a back view that is not an ImageView fails here, before any
    // listener is attached.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090062 = view;
    // DebouncingOnClickListener turns onClick into doClick, but it drops any click on any
    // debounced view that arrives before the re-enable task it posts to the main thread has run.
    // Two quick taps, even on two different buttons, therefore yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view calls the same onViewClicked with the view that was clicked. The
        // activity has to tell them apart itself, for example by clicked.getId(); no per-view
        // method is wired here.
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType does lookup and cast in one step. It is used for views that get no
    // listener, which is why no view7f... field follows.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
    target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", ImageView.class);
    view7f090368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.orderStatusIv = Utils.findRequiredViewAsType(source, R.id.order_status_iv, "field 'orderStatusIv'", ImageView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.orderDescription = Utils.findRequiredViewAsType(source, R.id.order_description, "field 'orderDescription'", TextView.class);
    target.orderStatusLayout = Utils.findRequiredViewAsType(source, R.id.order_status_layout, "field 'orderStatusLayout'", LinearLayout.class);
    target.recordTime = Utils.findRequiredViewAsType(source, R.id.record_time, "field 'recordTime'", TextView.class);
    target.recordRemark = Utils.findRequiredViewAsType(source, R.id.record_remark, "field 'recordRemark'", TextView.class);
    // orderRecord is a whole LinearLayout row made clickable. A tap inside it that no child
    // consumes reaches onViewClicked with the row itself as the clicked view, not the text inside
    // it.
    view = Utils.findRequiredView(source, R.id.order_record, "field 'orderRecord' and method 'onViewClicked'");
    target.orderRecord = Utils.castView(view, R.id.order_record, "field 'orderRecord'", LinearLayout.class);
    view7f0902c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.detailsAddress = Utils.findRequiredViewAsType(source, R.id.details_address, "field 'detailsAddress'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.product_layout, "field 'productLayout' and method 'onViewClicked'");
    target.productLayout = Utils.castView(view, R.id.product_layout, "field 'productLayout'", RelativeLayout.class);
    view7f090316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.productRecycler = Utils.findRequiredViewAsType(source, R.id.product_recycler, "field 'productRecycler'", RecyclerView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.payTitle = Utils.findRequiredViewAsType(source, R.id.pay_title, "field 'payTitle'", TextView.class);
    target.payStatus = Utils.findRequiredViewAsType(source, R.id.pay_status, "field 'payStatus'", TextView.class);
    target.shouldAmount = Utils.findRequiredViewAsType(source, R.id.should_amount, "field 'shouldAmount'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.stageContent = Utils.findRequiredViewAsType(source, R.id.stage_content, "field 'stageContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.stage_layout, "field 'stageLayout' and method 'onViewClicked'");
    target.stageLayout = Utils.castView(view, R.id.stage_layout, "field 'stageLayout'", LinearLayout.class);
    view7f0903e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoice_layout, "field 'invoiceLayout' and method 'onViewClicked'");
    target.invoiceLayout = Utils.castView(view, R.id.invoice_layout, "field 'invoiceLayout'", RelativeLayout.class);
    view7f0901f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.productSize = Utils.findRequiredViewAsType(source, R.id.productSize, "field 'productSize'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", TextView.class);
    target.serviceMoney = Utils.findRequiredViewAsType(source, R.id.service_money, "field 'serviceMoney'", TextView.class);
    target.reminder = Utils.findRequiredViewAsType(source, R.id.reminder, "field 'reminder'", TextView.class);
    target.dragonCount = Utils.findRequiredViewAsType(source, R.id.dragon_count, "field 'dragonCount'", TextView.class);
    target.dragonPrice = Utils.findRequiredViewAsType(source, R.id.dragon_price, "field 'dragonPrice'", TextView.class);
    target.dragonLayout = Utils.findRequiredViewAsType(source, R.id.dragon_layout, "field 'dragonLayout'", LinearLayout.class);
    target.couponMoney = Utils.findRequiredViewAsType(source, R.id.coupon_money, "field 'couponMoney'", TextView.class);
    target.couponLayout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'couponLayout'", RelativeLayout.class);
    target.discountMoney = Utils.findRequiredViewAsType(source, R.id.discount_money, "field 'discountMoney'", TextView.class);
    target.discountRelative = Utils.findRequiredViewAsType(source, R.id.discount_relative, "field 'discountRelative'", RelativeLayout.class);
    target.taxMoney = Utils.findRequiredViewAsType(source, R.id.tax_money, "field 'taxMoney'", TextView.class);
    target.taxLayout = Utils.findRequiredViewAsType(source, R.id.tax_layout, "field 'taxLayout'", RelativeLayout.class);
    target.sumMoney = Utils.findRequiredViewAsType(source, R.id.sum_money, "field 'sumMoney'", TextView.class);
    target.addMoney = Utils.findRequiredViewAsType(source, R.id.add_money, "field 'addMoney'", TextView.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", RelativeLayout.class);
    target.paidMoney = Utils.findRequiredViewAsType(source, R.id.paid_money, "field 'paidMoney'", TextView.class);
    target.paidLayout = Utils.findRequiredViewAsType(source, R.id.paid_layout, "field 'paidLayout'", RelativeLayout.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.remarkLayout = Utils.findRequiredViewAsType(source, R.id.remark_layout, "field 'remarkLayout'", LinearLayout.class);
    target.fileSize = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'fileSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.file, "field 'file' and method 'onViewClicked'");
    target.file = Utils.castView(view, R.id.file, "field 'file'", RelativeLayout.class);
    view7f09017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'orderCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onViewClicked'");
    target.copy = Utils.castView(view, R.id.copy, "field 'copy'", TextView.class);
    view7f0900ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.deliverTime = Utils.findRequiredViewAsType(source, R.id.deliverTime, "field 'deliverTime'", TextView.class);
    // orderOption is bound as an ImageView, while the action views that follow (after-sale,
    // delete, cancel, contract, confirm, pay and others) all bind as TextView. A Button in the
    // layout under one of those ids would still pass the cast, because Button extends TextView.
    view = Utils.findRequiredView(source, R.id.order_option, "field 'orderOption' and method 'onViewClicked'");
    target.orderOption = Utils.castView(view, R.id.order_option, "field 'orderOption'", ImageView.class);
    view7f0902c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_afterSale, "field 'applyAfterSale' and method 'onViewClicked'");
    target.applyAfterSale = Utils.castView(view, R.id.apply_afterSale, "field 'applyAfterSale'", TextView.class);
    view7f09004a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_delete, "field 'orderDelete' and method 'onViewClicked'");
    target.orderDelete = Utils.castView(view, R.id.order_delete, "field 'orderDelete'", TextView.class);
    view7f0902c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder' and method 'onViewClicked'");
    target.cancelOrder = Utils.castView(view, R.id.cancel_order, "field 'cancelOrder'", TextView.class);
    view7f090091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_contract, "field 'downloadContract' and method 'onViewClicked'");
    target.downloadContract = Utils.castView(view, R.id.download_contract, "field 'downloadContract'", TextView.class);
    view7f090146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_diary, "field 'orderDiary' and method 'onViewClicked'");
    target.orderDiary = Utils.castView(view, R.id.order_diary, "field 'orderDiary'", TextView.class);
    view7f0902c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.produce_data, "field 'produceData' and method 'onViewClicked'");
    target.produceData = Utils.castView(view, R.id.produce_data, "field 'produceData'", TextView.class);
    view7f090310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_receiving, "field 'confirmReceiving' and method 'onViewClicked'");
    target.confirmReceiving = Utils.castView(view, R.id.confirm_receiving, "field 'confirmReceiving'", TextView.class);
    view7f0900dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_amount, "field 'payAmount' and method 'onViewClicked'");
    target.payAmount = Utils.castView(view, R.id.pay_amount, "field 'payAmount'", TextView.class);
    view7f0902e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_contract, "field 'confirmContract' and method 'onViewClicked'");
    target.confirmContract = Utils.castView(view, R.id.confirm_contract, "field 'confirmContract'", TextView.class);
    view7f0900d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btLayout, controlLayout and footer are bound as plain LinearLayout containers with no
    // listener; here they only receive their references.
    target.btLayout = Utils.findRequiredViewAsType(source, R.id.bt_layout, "field 'btLayout'", LinearLayout.class);
    target.controlLayout = Utils.findRequiredViewAsType(source, R.id.control_layout, "field 'controlLayout'", LinearLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", LinearLayout.class);
    // cover uses findRequiredView without a class, so the field is a plain View and no cast check
    // is done. Any widget the layout has under R.id.cover is accepted.
    target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
    target.dataText = Utils.findRequiredViewAsType(source, R.id.data_text, "field 'dataText'", TextView.class);
    // dataLayout, changeLayout and diaryLayout each follow their own text view. The text is bound
    // without a listener, while the surrounding layout carries the click and is what onViewClicked
    // receives.
    view = Utils.findRequiredView(source, R.id.data_layout, "field 'dataLayout' and method 'onViewClicked'");
    target.dataLayout = Utils.castView(view, R.id.data_layout, "field 'dataLayout'", RelativeLayout.class);
    view7f090109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.changeText = Utils.findRequiredViewAsType(source, R.id.change_text, "field 'changeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_layout, "field 'changeLayout' and method 'onViewClicked'");
    target.changeLayout = Utils.castView(view, R.id.change_layout, "field 'changeLayout'", RelativeLayout.class);
    view7f09009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.diaryText = Utils.findRequiredViewAsType(source, R.id.diary_text, "field 'diaryText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.diary_layout, "field 'diaryLayout' and method 'onViewClicked'");
    target.diaryLayout = Utils.castView(view, R.id.diary_layout, "field 'diaryLayout'", RelativeLayout.class);
    view7f090139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.contractMan = Utils.findRequiredViewAsType(source, R.id.contract_man, "field 'contractMan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'onViewClicked'");
    target.download = Utils.castView(view, R.id.download, "field 'download'", TextView.class);
    view7f090145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_layout, "field 'payLayout' and method 'onViewClicked'");
    target.payLayout = Utils.castView(view, R.id.pay_layout, "field 'payLayout'", RelativeLayout.class);
    view7f0902e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.stgTitle = Utils.findRequiredViewAsType(source, R.id.stgTitle, "field 'stgTitle'", TextView.class);
    target.shouldPay = Utils.findRequiredViewAsType(source, R.id.should_pay, "field 'shouldPay'", TextView.class);
    target.paymentLayout = Utils.findRequiredViewAsType(source, R.id.payment_layout, "field 'paymentLayout'", RelativeLayout.class);
    // The 24th and last view given a listener. unbind detaches the listeners in the same order
    // they were attached here.
    view = Utils.findRequiredView(source, R.id.confirm_sth, "field 'confirmSth' and method 'onViewClicked'");
    target.confirmSth = Utils.castView(view, R.id.confirm_sth, "field 'confirmSth'", TextView.class);
    view7f0900dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.orderData = Utils.findRequiredViewAsType(source, R.id.order_data, "field 'orderData'", LinearLayout.class);
    // Bound last: if any earlier lookup threw, this and every other later field stays null on the
    // activity.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared at once while the rest of the body still
    // reaches the activity.
    OrderDetailsActivity target = this.target;
    // A null target means unbind already ran, so a double unbind fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so from this point on a repeated call hits the guard
    // above.
    this.target = null;

    // Setting every bound field of the activity to null drops its references to the view tree.
    // Activity code that reads one of these fields after unbind gets null and must allow for that.
    target.back = null;
    target.myTitle = null;
    target.rightText = null;
    target.rightImg = null;
    target.orderStatusIv = null;
    target.orderStatus = null;
    target.orderDescription = null;
    target.orderStatusLayout = null;
    target.recordTime = null;
    target.recordRemark = null;
    target.orderRecord = null;
    target.username = null;
    target.detailsAddress = null;
    target.addressLayout = null;
    target.itemCount = null;
    target.productLayout = null;
    target.productRecycler = null;
    target.relative = null;
    target.payTitle = null;
    target.payStatus = null;
    target.shouldAmount = null;
    target.amount = null;
    target.payMoney = null;
    target.stageContent = null;
    target.stageLayout = null;
    target.invoiceLayout = null;
    target.productSize = null;
    target.totalMoney = null;
    target.service = null;
    target.serviceMoney = null;
    target.reminder = null;
    target.dragonCount = null;
    target.dragonPrice = null;
    target.dragonLayout = null;
    target.couponMoney = null;
    target.couponLayout = null;
    target.discountMoney = null;
    target.discountRelative = null;
    target.taxMoney = null;
    target.taxLayout = null;
    target.sumMoney = null;
    target.addMoney = null;
    target.addLayout = null;
    target.paidMoney = null;
    target.paidLayout = null;
    target.remark = null;
    target.remarkLayout = null;
    target.fileSize = null;
    target.file = null;
    target.orderCode = null;
    target.copy = null;
    target.createTime = null;
    target.deliverTime = null;
    target.orderOption = null;
    target.applyAfterSale = null;
    target.orderDelete = null;
    target.cancelOrder = null;
    target.downloadContract = null;
    target.orderDiary = null;
    target.produceData = null;
    target.confirmReceiving = null;
    target.payAmount = null;
    target.confirmContract = null;
    target.btLayout = null;
    target.controlLayout = null;
    target.footer = null;
    target.cover = null;
    target.dataText = null;
    target.dataLayout = null;
    target.changeText = null;
    target.changeLayout = null;
    target.diaryText = null;
    target.diaryLayout = null;
    target.contractMan = null;
    target.download = null;
    target.payLayout = null;
    target.stgTitle = null;
    target.shouldPay = null;
    target.paymentLayout = null;
    target.confirmSth = null;
    target.orderData = null;
    target.scrollView = null;

    // Listeners are removed through this object's own view references because the activity's
    // fields were just nulled. Each anonymous listener holds the activity, so detaching it stops
    // the view from keeping the activity reachable.
    view7f090062.setOnClickListener(null);
    // Dropping the reference as well leaves this object holding no view, so keeping the binding
    // object after unbind does not keep the layout alive.
    view7f090062 = null;
    view7f090368.setOnClickListener(null);
    view7f090368 = null;
    view7f0902c6.setOnClickListener(null);
    view7f0902c6 = null;
    view7f090316.setOnClickListener(null);
    view7f090316 = null;
    view7f0903e9.setOnClickListener(null);
    view7f0903e9 = null;
    view7f0901f6.setOnClickListener(null);
    view7f0901f6 = null;
    view7f09017c.setOnClickListener(null);
    view7f09017c = null;
    view7f0900ea.setOnClickListener(null);
    view7f0900ea = null;
    view7f0902c4.setOnClickListener(null);
    view7f0902c4 = null;
    view7f09004a.setOnClickListener(null);
    view7f09004a = null;
    view7f0902c1.setOnClickListener(null);
    view7f0902c1 = null;
    view7f090091.setOnClickListener(null);
    view7f090091 = null;
    view7f090146.setOnClickListener(null);
    view7f090146 = null;
    view7f0902c3.setOnClickListener(null);
    view7f0902c3 = null;
    view7f090310.setOnClickListener(null);
    view7f090310 = null;
    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
    view7f0902e5.setOnClickListener(null);
    view7f0902e5 = null;
    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
    view7f09009d.setOnClickListener(null);
    view7f09009d = null;
    view7f090139.setOnClickListener(null);
    view7f090139 = null;
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
  }
}
