/*
 * Connects the views of the fragment's layout to fields on a MineFragment and routes taps on many
 * of them to the fragment's single onViewClicked method. The constructor looks up each view by
 * resource id under the given root view, casts it to the widget type of the matching field, and
 * assigns it to the target. For each clickable view it also keeps a private reference and attaches
 * a debouncing click listener. unbind reverses all of this: it forgets the target, nulls every
 * field it set on the fragment, then detaches and drops each listener. It works once per instance;
 * a second call throws IllegalStateException.
 */
package com.obbedor.zhulogicpro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Butter Knife's Unbinder, so whoever builds this binding keeps the returned object and
 * calls unbind when the fragment's views go away.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It stays non-null from construction until unbind, and
   * unbind uses null here to detect a repeated call.
   */
  private MineFragment target;

  /**
   * Each View field below holds one clickable view. unbind nulls the fragment's own fields before
   * it touches listeners, so these private copies are the only way it can still reach the views to
   * detach their listeners.
   */
  private View signView;

  private View userIdView;

  private View toNameView;

  private View toBusinessView;

  private View toDesignerView;

  private View userMsgView;

  private View toVipView;

  private View todoLayoutView;

  private View toOrderView;

  private View myWaitingPayView;

  private View myWaitingDeliverView;

  private View myWaitingReceiveView;

  private View myOrderCompleteView;

  private View myCancelledView;

  private View toMyInquiryView;

  private View myInquiryView;

  private View myWaitQuoteView;

  private View myQuotingView;

  private View myQuoteCompleteView;

  private View myProjectView;

  private View myEggView;

  private View myOrderView;

  private View verifyView;

  private View myTodoView;

  private View myCouponView;

  private View collectionView;

  private View addressView;

  private View customView;

  private View customPhoneView;

  private View guideLayoutView;

  private View messageLayoutView;

  private View allQuoteView;

  /**
   * Must run on the main thread, because it reads the view tree and sets listeners; source must be
   * the root that contains every id looked up below.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // A scratch variable reused by every clickable lookup; its value is copied into a dedicated
    // field right after each cast.
    View view;
    // findRequiredView throws IllegalStateException if no view with this id exists under source.
    // The description string is only used in that error message, naming both the field and the
    // click method that need the view.
    view = Utils.findRequiredView(source, R.id.sign, "field 'sign' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView and throws with the same kind of
    // message if not, so a layout type change fails here rather than at first use.
    target.sign = Utils.castView(view, R.id.sign, "field 'sign'", ImageView.class);
    // Kept so unbind can later remove the listener set just below.
    signView = view;
    // Each clickable view gets its own anonymous listener, but every one forwards to the same
    // onViewClicked, so the fragment must tell sources apart by clickedView's id. The debouncing
    // base class drops a repeat click that arrives before clicks are re-enabled on the main
    // thread, which blocks double taps from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target here is the final constructor parameter, captured by the listener. Each such
        // listener therefore holds the fragment until unbind detaches it.
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call and keeps no private copy, since unbind has no listener to remove for them.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    // CircleImageView is the project's own widget type, and the cast checks against it exactly
    // like the platform types.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.identity = Utils.findRequiredViewAsType(source, R.id.identity, "field 'identity'", ImageView.class);
    // userId is a TextView but still clickable; the same pattern applies to any view type, not
    // only layouts.
    view = Utils.findRequiredView(source, R.id.userId, "field 'userId' and method 'onViewClicked'");
    target.userId = Utils.castView(view, R.id.userId, "field 'userId'", TextView.class);
    userIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The name, business and designer rows share one shape: an icon and a text are bound for
    // display only, and only the enclosing LinearLayout receives clicks.
    target.nameIcon = Utils.findRequiredViewAsType(source, R.id.name_icon, "field 'nameIcon'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_name, "field 'toName' and method 'onViewClicked'");
    target.toName = Utils.castView(view, R.id.to_name, "field 'toName'", LinearLayout.class);
    toNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.businessIcon = Utils.findRequiredViewAsType(source, R.id.business_icon, "field 'businessIcon'", ImageView.class);
    target.businessText = Utils.findRequiredViewAsType(source, R.id.business_text, "field 'businessText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_business, "field 'toBusiness' and method 'onViewClicked'");
    target.toBusiness = Utils.castView(view, R.id.to_business, "field 'toBusiness'", LinearLayout.class);
    toBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.designerIcon = Utils.findRequiredViewAsType(source, R.id.designer_icon, "field 'designerIcon'", ImageView.class);
    target.designerText = Utils.findRequiredViewAsType(source, R.id.designer_text, "field 'designerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_designer, "field 'toDesigner' and method 'onViewClicked'");
    target.toDesigner = Utils.castView(view, R.id.to_designer, "field 'toDesigner'", LinearLayout.class);
    toDesignerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // userMsg has no separate icon or text bound here; only the container itself is stored and
    // made clickable.
    view = Utils.findRequiredView(source, R.id.user_msg, "field 'userMsg' and method 'onViewClicked'");
    target.userMsg = Utils.castView(view, R.id.user_msg, "field 'userMsg'", RelativeLayout.class);
    userMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // toVip is clickable while vipTitle and vipContent right after it are bound for display only.
    view = Utils.findRequiredView(source, R.id.to_vip, "field 'toVip' and method 'onViewClicked'");
    target.toVip = Utils.castView(view, R.id.to_vip, "field 'toVip'", ImageView.class);
    toVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.vipTitle = Utils.findRequiredViewAsType(source, R.id.vip_title, "field 'vipTitle'", TextView.class);
    target.vipContent = Utils.findRequiredViewAsType(source, R.id.vip_content, "field 'vipContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.todo_layout, "field 'todoLayout' and method 'onViewClicked'");
    target.todoLayout = Utils.castView(view, R.id.todo_layout, "field 'todoLayout'", LinearLayout.class);
    todoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // cardView is bound without a listener, so taps on it reach onViewClicked only through
    // clickable children.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.to_order, "field 'toOrder' and method 'onViewClicked'");
    target.toOrder = Utils.castView(view, R.id.to_order, "field 'toOrder'", RelativeLayout.class);
    toOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The order status entries share one pattern: an image and a count text bound for display,
    // then a clickable container. For example, waitPay and payCount are only read or updated by
    // the fragment, while a tap on myWaitingPay calls onViewClicked.
    target.waitPay = Utils.findRequiredViewAsType(source, R.id.wait_pay, "field 'waitPay'", ImageView.class);
    target.payCount = Utils.findRequiredViewAsType(source, R.id.pay_count, "field 'payCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_waiting_pay, "field 'myWaitingPay' and method 'onViewClicked'");
    target.myWaitingPay = Utils.castView(view, R.id.my_waiting_pay, "field 'myWaitingPay'", LinearLayout.class);
    myWaitingPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.waitDeliver = Utils.findRequiredViewAsType(source, R.id.wait_deliver, "field 'waitDeliver'", ImageView.class);
    target.deliverCount = Utils.findRequiredViewAsType(source, R.id.deliver_count, "field 'deliverCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_waiting_deliver, "field 'myWaitingDeliver' and method 'onViewClicked'");
    target.myWaitingDeliver = Utils.castView(view, R.id.my_waiting_deliver, "field 'myWaitingDeliver'", LinearLayout.class);
    myWaitingDeliverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.waitReceive = Utils.findRequiredViewAsType(source, R.id.wait_receive, "field 'waitReceive'", ImageView.class);
    target.receiveCount = Utils.findRequiredViewAsType(source, R.id.receive_count, "field 'receiveCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_waiting_receive, "field 'myWaitingReceive' and method 'onViewClicked'");
    target.myWaitingReceive = Utils.castView(view, R.id.my_waiting_receive, "field 'myWaitingReceive'", LinearLayout.class);
    myWaitingReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // In the completed entry the count text is bound as orderComplete rather than under a name
    // ending in Count.
    target.completed = Utils.findRequiredViewAsType(source, R.id.completed, "field 'completed'", ImageView.class);
    target.orderComplete = Utils.findRequiredViewAsType(source, R.id.order_complete, "field 'orderComplete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_order_complete, "field 'myOrderComplete' and method 'onViewClicked'");
    target.myOrderComplete = Utils.castView(view, R.id.my_order_complete, "field 'myOrderComplete'", LinearLayout.class);
    myOrderCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The cancelled entry binds only an image and its container; no count text is looked up for
    // it.
    target.cancelled = Utils.findRequiredViewAsType(source, R.id.cancelled, "field 'cancelled'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_cancelled, "field 'myCancelled' and method 'onViewClicked'");
    target.myCancelled = Utils.castView(view, R.id.my_cancelled, "field 'myCancelled'", LinearLayout.class);
    myCancelledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // toMyInquiry and myInquiry are two separate clickable views, each with its own listener and
    // stored reference.
    view = Utils.findRequiredView(source, R.id.to_my_inquiry, "field 'toMyInquiry' and method 'onViewClicked'");
    target.toMyInquiry = Utils.castView(view, R.id.to_my_inquiry, "field 'toMyInquiry'", RelativeLayout.class);
    toMyInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_inquiry, "field 'myInquiry' and method 'onViewClicked'");
    target.myInquiry = Utils.castView(view, R.id.my_inquiry, "field 'myInquiry'", LinearLayout.class);
    myInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // waitCount and completeCount are bound next to their containers, but quotingCount for
    // myQuoting is bound much later. Binding order does not matter for correctness as long as
    // every id exists.
    target.waitCount = Utils.findRequiredViewAsType(source, R.id.wait_count, "field 'waitCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_wait_quote, "field 'myWaitQuote' and method 'onViewClicked'");
    target.myWaitQuote = Utils.castView(view, R.id.my_wait_quote, "field 'myWaitQuote'", LinearLayout.class);
    myWaitQuoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_quoting, "field 'myQuoting' and method 'onViewClicked'");
    target.myQuoting = Utils.castView(view, R.id.my_quoting, "field 'myQuoting'", LinearLayout.class);
    myQuotingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.completeCount = Utils.findRequiredViewAsType(source, R.id.complete_count, "field 'completeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_quote_complete, "field 'myQuoteComplete' and method 'onViewClicked'");
    target.myQuoteComplete = Utils.castView(view, R.id.my_quote_complete, "field 'myQuoteComplete'", LinearLayout.class);
    myQuoteCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here on a series of menu entries are bound purely as clickable containers, with no icon
    // or text fields.
    view = Utils.findRequiredView(source, R.id.my_project, "field 'myProject' and method 'onViewClicked'");
    target.myProject = Utils.castView(view, R.id.my_project, "field 'myProject'", LinearLayout.class);
    myProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_egg, "field 'myEgg' and method 'onViewClicked'");
    target.myEgg = Utils.castView(view, R.id.my_egg, "field 'myEgg'", LinearLayout.class);
    myEggView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order, "field 'myOrder' and method 'onViewClicked'");
    target.myOrder = Utils.castView(view, R.id.my_order, "field 'myOrder'", LinearLayout.class);
    myOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify, "field 'verify' and method 'onViewClicked'");
    target.verify = Utils.castView(view, R.id.verify, "field 'verify'", LinearLayout.class);
    verifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_todo, "field 'myTodo' and method 'onViewClicked'");
    target.myTodo = Utils.castView(view, R.id.my_todo, "field 'myTodo'", LinearLayout.class);
    myTodoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_coupon, "field 'myCoupon' and method 'onViewClicked'");
    target.myCoupon = Utils.castView(view, R.id.my_coupon, "field 'myCoupon'", LinearLayout.class);
    myCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection, "field 'collection' and method 'onViewClicked'");
    target.collection = Utils.castView(view, R.id.collection, "field 'collection'", LinearLayout.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", LinearLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom, "field 'custom' and method 'onViewClicked'");
    target.custom = Utils.castView(view, R.id.custom, "field 'custom'", LinearLayout.class);
    customView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // refreshLayout comes from the SmartRefreshLayout library and is bound for the fragment to
    // configure; no listener is attached here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // customPhone is a clickable ImageView, separate from the custom row bound just above.
    view = Utils.findRequiredView(source, R.id.custom_phone, "field 'customPhone' and method 'onViewClicked'");
    target.customPhone = Utils.castView(view, R.id.custom_phone, "field 'customPhone'", ImageView.class);
    customPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The three guide images are display-only; taps are caught by the enclosing guideLayout below,
    // so any tap on the guide overlay goes to onViewClicked with guideLayout as the source.
    target.guideVerify = Utils.findRequiredViewAsType(source, R.id.guide_verify, "field 'guideVerify'", ImageView.class);
    target.guideProject = Utils.findRequiredViewAsType(source, R.id.guide_project, "field 'guideProject'", ImageView.class);
    target.guideSign = Utils.findRequiredViewAsType(source, R.id.guide_sign, "field 'guideSign'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.guide_layout, "field 'guideLayout' and method 'onViewClicked'");
    target.guideLayout = Utils.castView(view, R.id.guide_layout, "field 'guideLayout'", RelativeLayout.class);
    guideLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.quotingCount = Utils.findRequiredViewAsType(source, R.id.quoting_count, "field 'quotingCount'", TextView.class);
    // point is bound without a listener; any visibility changes on it are made by the fragment,
    // not here.
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.message_layout, "field 'messageLayout' and method 'onViewClicked'");
    target.messageLayout = Utils.castView(view, R.id.message_layout, "field 'messageLayout'", RelativeLayout.class);
    messageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // allQuote is the last binding. If any earlier required lookup threw, the constructor aborts
    // and none of the later fields or listeners are set.
    view = Utils.findRequiredView(source, R.id.all_quote, "field 'allQuote' and method 'onViewClicked'");
    target.allQuote = Utils.castView(view, R.id.all_quote, "field 'allQuote'", LinearLayout.class);
    allQuoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the method clear this.target first and still null the fragment's fields
    // through the local variable.
    MineFragment target = this.target;
    // Guards against a second unbind. After the first call target is null, so calling again throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a second call is still
    // rejected.
    this.target = null;

    // Nulling each bound field stops the fragment from holding on to views of a destroyed layout;
    // after this, fragment code that reads these fields sees null and must check for it.
    target.sign = null;
    target.header = null;
    target.avatar = null;
    target.nickname = null;
    target.identity = null;
    target.userId = null;
    target.nameIcon = null;
    target.nameText = null;
    target.toName = null;
    target.businessIcon = null;
    target.businessText = null;
    target.toBusiness = null;
    target.designerIcon = null;
    target.designerText = null;
    target.toDesigner = null;
    target.userMsg = null;
    target.toVip = null;
    target.vipTitle = null;
    target.vipContent = null;
    target.todoLayout = null;
    target.cardView = null;
    target.toOrder = null;
    target.waitPay = null;
    target.payCount = null;
    target.myWaitingPay = null;
    target.waitDeliver = null;
    target.deliverCount = null;
    target.myWaitingDeliver = null;
    target.waitReceive = null;
    target.receiveCount = null;
    target.myWaitingReceive = null;
    target.completed = null;
    target.orderComplete = null;
    target.myOrderComplete = null;
    target.cancelled = null;
    target.myCancelled = null;
    target.toMyInquiry = null;
    target.myInquiry = null;
    target.waitCount = null;
    target.myWaitQuote = null;
    target.myQuoting = null;
    target.completeCount = null;
    target.myQuoteComplete = null;
    target.myProject = null;
    target.myEgg = null;
    target.myOrder = null;
    target.verify = null;
    target.myTodo = null;
    target.myCoupon = null;
    target.collection = null;
    target.address = null;
    target.custom = null;
    target.refreshLayout = null;
    target.customPhone = null;
    target.guideVerify = null;
    target.guideProject = null;
    target.guideSign = null;
    target.guideLayout = null;
    target.quotingCount = null;
    target.point = null;
    target.messageLayout = null;
    target.allQuote = null;

    // Each listener captures the fragment, so it is detached before its view reference is dropped.
    // Without this a view that outlives the binding would keep the fragment reachable and could
    // still call onViewClicked on it.
    signView.setOnClickListener(null);
    signView = null;
    userIdView.setOnClickListener(null);
    userIdView = null;
    toNameView.setOnClickListener(null);
    toNameView = null;
    toBusinessView.setOnClickListener(null);
    toBusinessView = null;
    toDesignerView.setOnClickListener(null);
    toDesignerView = null;
    userMsgView.setOnClickListener(null);
    userMsgView = null;
    toVipView.setOnClickListener(null);
    toVipView = null;
    todoLayoutView.setOnClickListener(null);
    todoLayoutView = null;
    toOrderView.setOnClickListener(null);
    toOrderView = null;
    myWaitingPayView.setOnClickListener(null);
    myWaitingPayView = null;
    myWaitingDeliverView.setOnClickListener(null);
    myWaitingDeliverView = null;
    myWaitingReceiveView.setOnClickListener(null);
    myWaitingReceiveView = null;
    myOrderCompleteView.setOnClickListener(null);
    myOrderCompleteView = null;
    myCancelledView.setOnClickListener(null);
    myCancelledView = null;
    toMyInquiryView.setOnClickListener(null);
    toMyInquiryView = null;
    myInquiryView.setOnClickListener(null);
    myInquiryView = null;
    myWaitQuoteView.setOnClickListener(null);
    myWaitQuoteView = null;
    myQuotingView.setOnClickListener(null);
    myQuotingView = null;
    myQuoteCompleteView.setOnClickListener(null);
    myQuoteCompleteView = null;
    myProjectView.setOnClickListener(null);
    myProjectView = null;
    myEggView.setOnClickListener(null);
    myEggView = null;
    myOrderView.setOnClickListener(null);
    myOrderView = null;
    verifyView.setOnClickListener(null);
    verifyView = null;
    myTodoView.setOnClickListener(null);
    myTodoView = null;
    myCouponView.setOnClickListener(null);
    myCouponView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    customView.setOnClickListener(null);
    customView = null;
    customPhoneView.setOnClickListener(null);
    customPhoneView = null;
    guideLayoutView.setOnClickListener(null);
    guideLayoutView = null;
    messageLayoutView.setOnClickListener(null);
    messageLayoutView = null;
    // allQuoteView is the last of the stored clickable views; after this the binding holds no
    // views and no target.
    allQuoteView.setOnClickListener(null);
    allQuoteView = null;
  }
}
