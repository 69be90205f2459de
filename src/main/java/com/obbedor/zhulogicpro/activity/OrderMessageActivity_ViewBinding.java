/*
 * Binds OrderMessageActivity to its layout: the constructor looks up every view by id, stores 44
 * of them in the activity's fields with the declared widget type, and attaches a debouncing click
 * listener to 14 views, all of which call the one onViewClicked method. Each clickable view is
 * also kept in its own field here so unbind can detach its listener. unbind nulls the activity's
 * fields first, then removes and forgets the listeners, and throws if called a second time.
 */
package com.obbedor.zhulogicpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.view.SwitchView;

/**
 * Implements Unbinder so whoever holds this object can undo every binding at once through unbind.
 */
public class OrderMessageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already spent.
   */
  private OrderMessageActivity target;

  /**
   * One field per view that has a click listener; none of them is read except in unbind.
   * stageLayoutClickable is the only one whose view has no matching field in the activity.
   */
  private View backClickable;
  private View rightImgClickable;
  private View verifyIdentityClickable;
  private View selectIdentityClickable;
  private View controlClickable;
  private View invoiceSwitchViewClickable;
  private View receiptClickable;
  private View switchViewClickable;
  private View couponLayoutClickable;
  private View agreeSelectClickable;
  private View protocolClickable;
  private View commitClickable;
  private View userLayoutClickable;
  private View stageLayoutClickable;

  @UiThread
  public OrderMessageActivity_ViewBinding(OrderMessageActivity target) {
    // Searches from the decor view, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderMessageActivity_ViewBinding(final OrderMessageActivity target, View source) {
    // target is stored before any lookup, so it is already set even if a later lookup throws part
    // way.
    this.target = target;

    View view;
    // findRequiredView throws with the description text if the id is missing from the layout, so
    // every id listed here must exist in the inflated layout; castView then checks the widget
    // type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickable = view;
    // Every listener forwards to the same onViewClicked, which has to tell the views apart by
    // their ids; the debouncing base class drops clicks that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
    target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", ImageView.class);
    rightImgClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display data are fetched and cast in one call and get no listener.
    target.firstParty = Utils.findRequiredViewAsType(source, R.id.firstParty, "field 'firstParty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verify_identity, "field 'verifyIdentity' and method 'onViewClicked'");
    target.verifyIdentity = Utils.castView(view, R.id.verify_identity, "field 'verifyIdentity'", LinearLayout.class);
    verifyIdentityClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.secondParty = Utils.findRequiredViewAsType(source, R.id.secondParty, "field 'secondParty'", TextView.class);
    // verify_identity and select_identity are both LinearLayout rows, and a click on either
    // reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.select_identity, "field 'selectIdentity' and method 'onViewClicked'");
    target.selectIdentity = Utils.castView(view, R.id.select_identity, "field 'selectIdentity'", LinearLayout.class);
    selectIdentityClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.detailsAddress = Utils.findRequiredViewAsType(source, R.id.details_address, "field 'detailsAddress'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    // control, receipt and couponLayout are bound as RelativeLayout, so the layout must declare
    // those ids with that type or the cast check fails.
    view = Utils.findRequiredView(source, R.id.control, "field 'control' and method 'onViewClicked'");
    target.control = Utils.castView(view, R.id.control, "field 'control'", RelativeLayout.class);
    controlClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.projectRemark = Utils.findRequiredViewAsType(source, R.id.project_remark, "field 'projectRemark'", TextView.class);
    target.projectLayout = Utils.findRequiredViewAsType(source, R.id.project_layout, "field 'projectLayout'", LinearLayout.class);
    // Both SwitchView instances are handled through the ordinary click listener, so toggles reach
    // onViewClicked like any other click.
    view = Utils.findRequiredView(source, R.id.invoice_switchView, "field 'invoiceSwitchView' and method 'onViewClicked'");
    target.invoiceSwitchView = Utils.castView(view, R.id.invoice_switchView, "field 'invoiceSwitchView'", SwitchView.class);
    invoiceSwitchViewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receipt, "field 'receipt' and method 'onViewClicked'");
    target.receipt = Utils.castView(view, R.id.receipt, "field 'receipt'", RelativeLayout.class);
    receiptClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The labels from here to dragonLayout are display-only and get no listener.
    target.productSize = Utils.findRequiredViewAsType(source, R.id.productSize, "field 'productSize'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", TextView.class);
    target.serviceMoney = Utils.findRequiredViewAsType(source, R.id.service_money, "field 'serviceMoney'", TextView.class);
    target.reminder = Utils.findRequiredViewAsType(source, R.id.reminder, "field 'reminder'", TextView.class);
    target.dragon = Utils.findRequiredViewAsType(source, R.id.dragon, "field 'dragon'", TextView.class);
    target.dragonLayout = Utils.findRequiredViewAsType(source, R.id.dragon_layout, "field 'dragonLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.switchView, "field 'switchView' and method 'onViewClicked'");
    target.switchView = Utils.castView(view, R.id.switchView, "field 'switchView'", SwitchView.class);
    switchViewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pointLinear = Utils.findRequiredViewAsType(source, R.id.point_linear, "field 'pointLinear'", LinearLayout.class);
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
    target.hasCoupon = Utils.findRequiredViewAsType(source, R.id.hasCoupon, "field 'hasCoupon'", TextView.class);
    target.couponRight = Utils.findRequiredViewAsType(source, R.id.coupon_right, "field 'couponRight'", ImageView.class);
    target.couponText = Utils.findRequiredViewAsType(source, R.id.coupon_text, "field 'couponText'", TextView.class);
    // The coupon labels above are display-only, while their container couponLayout is what takes
    // the click.
    view = Utils.findRequiredView(source, R.id.coupon_layout, "field 'couponLayout' and method 'onViewClicked'");
    target.couponLayout = Utils.castView(view, R.id.coupon_layout, "field 'couponLayout'", RelativeLayout.class);
    couponLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tax = Utils.findRequiredViewAsType(source, R.id.tax, "field 'tax'", TextView.class);
    target.taxMoney = Utils.findRequiredViewAsType(source, R.id.tax_money, "field 'taxMoney'", TextView.class);
    target.sumMoney = Utils.findRequiredViewAsType(source, R.id.sum_money, "field 'sumMoney'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // agreeSelect is an ImageView and protocol a TextView, yet both are clickable because the
    // listener is set on the plain view.
    view = Utils.findRequiredView(source, R.id.agree_select, "field 'agreeSelect' and method 'onViewClicked'");
    target.agreeSelect = Utils.castView(view, R.id.agree_select, "field 'agreeSelect'", ImageView.class);
    agreeSelectClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol, "field 'protocol' and method 'onViewClicked'");
    target.protocol = Utils.castView(view, R.id.protocol, "field 'protocol'", TextView.class);
    protocolClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cutLine has no widget type, so it is stored as a plain View without a cast.
    target.cutLine = Utils.findRequiredView(source, R.id.cutLine, "field 'cutLine'");
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // footer and animView are looked up but get no listener.
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", LinearLayout.class);
    target.animView = Utils.findRequiredViewAsType(source, R.id.animView, "field 'animView'", RelativeLayout.class);
    // userLayout is the last view that is both stored in a field and clickable.
    view = Utils.findRequiredView(source, R.id.user_layout, "field 'userLayout' and method 'onViewClicked'");
    target.userLayout = Utils.castView(view, R.id.user_layout, "field 'userLayout'", LinearLayout.class);
    userLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", TextView.class);
    target.serviceReminder = Utils.findRequiredViewAsType(source, R.id.service_reminder, "field 'serviceReminder'", TextView.class);
    // stage_layout is bound only to onViewClicked, so the activity has no field for it and
    // stageLayoutClickable is the only reference kept.
    view = Utils.findRequiredView(source, R.id.stage_layout, "method 'onViewClicked'");
    stageLayoutClickable = view;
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
    // Reading target into a local and nulling the field before anything else makes a repeated call
    // throw instead of clearing twice.
    OrderMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every view field of the activity is null, so activity code that runs later must
    // not read them.
    target.back = null;
    target.myTitle = null;
    target.rightImg = null;
    target.firstParty = null;
    target.verifyIdentity = null;
    target.secondParty = null;
    target.selectIdentity = null;
    target.username = null;
    target.detailsAddress = null;
    target.addressLayout = null;
    target.control = null;
    target.recycler = null;
    target.projectRemark = null;
    target.projectLayout = null;
    target.invoiceSwitchView = null;
    target.receipt = null;
    target.productSize = null;
    target.totalMoney = null;
    target.service = null;
    target.serviceMoney = null;
    target.reminder = null;
    target.dragon = null;
    target.dragonLayout = null;
    target.switchView = null;
    target.pointLinear = null;
    target.coupon = null;
    target.hasCoupon = null;
    target.couponRight = null;
    target.couponText = null;
    target.couponLayout = null;
    target.tax = null;
    target.taxMoney = null;
    target.sumMoney = null;
    target.price = null;
    target.agreeSelect = null;
    target.protocol = null;
    target.cutLine = null;
    target.totalPrice = null;
    target.commit = null;
    target.footer = null;
    target.animView = null;
    target.userLayout = null;
    target.itemCount = null;
    target.serviceReminder = null;

    // Each stored listener holds the activity through target, so removing them detaches the
    // activity from these views; the order follows the order in which the constructor attached
    // them.
    backClickable.setOnClickListener(null);
    backClickable = null;
    rightImgClickable.setOnClickListener(null);
    rightImgClickable = null;
    verifyIdentityClickable.setOnClickListener(null);
    verifyIdentityClickable = null;
    selectIdentityClickable.setOnClickListener(null);
    selectIdentityClickable = null;
    controlClickable.setOnClickListener(null);
    controlClickable = null;
    invoiceSwitchViewClickable.setOnClickListener(null);
    invoiceSwitchViewClickable = null;
    receiptClickable.setOnClickListener(null);
    receiptClickable = null;
    switchViewClickable.setOnClickListener(null);
    switchViewClickable = null;
    couponLayoutClickable.setOnClickListener(null);
    couponLayoutClickable = null;
    agreeSelectClickable.setOnClickListener(null);
    agreeSelectClickable = null;
    protocolClickable.setOnClickListener(null);
    protocolClickable = null;
    commitClickable.setOnClickListener(null);
    commitClickable = null;
    userLayoutClickable.setOnClickListener(null);
    userLayoutClickable = null;
    // stage_layout's listener is cleared here too even though no activity field was nulled for it
    // above.
    stageLayoutClickable.setOnClickListener(null);
    stageLayoutClickable = null;
  }
}
