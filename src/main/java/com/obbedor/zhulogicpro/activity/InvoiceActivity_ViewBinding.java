/*
 * Looks up each view that InvoiceActivity's fields need by resource id, casts it to the widget
 * type the field expects and stores it in the activity. The back and right_img views also get
 * click listeners that forward to the activity's onViewClicked. The binding keeps the target and
 * those two clicked views so that unbind can later null every field it set and remove both
 * listeners. The constructors must run after the activity's content view is set, because a missing
 * id makes the lookup throw.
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

public class InvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; unbind sets this to null, and a second unbind uses
   * that to detect it has already run.
   */
  private InvoiceActivity target;

  /**
   * Held only so unbind can remove the click listener that was set on the back view.
   */
  private View view2131296354;

  /**
   * Held only so unbind can remove the click listener that was set on the right_img view.
   */
  private View view2131297483;

  @UiThread
  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    // Searches from the window's decor view, so any id in the activity's current layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296354 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before it re-enables itself,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back and right_img both call the same onViewClicked, which must tell them apart by the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that get no click
    // handler.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
    target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", ImageView.class);
    view2131297483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.invoiceTitleType = Utils.findRequiredViewAsType(source, R.id.invoice_title_type, "field 'invoiceTitleType'", TextView.class);
    target.invoice = Utils.findRequiredViewAsType(source, R.id.invoice, "field 'invoice'", TextView.class);
    target.taitou = Utils.findRequiredViewAsType(source, R.id.taitou, "field 'taitou'", LinearLayout.class);
    target.invoiceIv = Utils.findRequiredViewAsType(source, R.id.invoice_iv, "field 'invoiceIv'", ImageView.class);
    target.invoiceName = Utils.findRequiredViewAsType(source, R.id.invoice_name, "field 'invoiceName'", TextView.class);
    target.invoiceNameLayout = Utils.findRequiredViewAsType(source, R.id.invoice_name_layout, "field 'invoiceNameLayout'", LinearLayout.class);
    target.invoiceCode = Utils.findRequiredViewAsType(source, R.id.invoice_code, "field 'invoiceCode'", TextView.class);
    target.invoiceCodeLayout = Utils.findRequiredViewAsType(source, R.id.invoice_code_layout, "field 'invoiceCodeLayout'", LinearLayout.class);
    target.invoiceRegisterTel = Utils.findRequiredViewAsType(source, R.id.invoice_register_tel, "field 'invoiceRegisterTel'", TextView.class);
    target.invoiceRegisterTelLayout = Utils.findRequiredViewAsType(source, R.id.invoice_register_tel_layout, "field 'invoiceRegisterTelLayout'", LinearLayout.class);
    target.invoiceRegisterAddress = Utils.findRequiredViewAsType(source, R.id.invoice_register_address, "field 'invoiceRegisterAddress'", TextView.class);
    target.invoiceRegisterAddressLayout = Utils.findRequiredViewAsType(source, R.id.invoice_register_address_layout, "field 'invoiceRegisterAddressLayout'", LinearLayout.class);
    target.invoiceBankInfo = Utils.findRequiredViewAsType(source, R.id.invoice_bankInfo, "field 'invoiceBankInfo'", TextView.class);
    target.invoiceBankInfoLayout = Utils.findRequiredViewAsType(source, R.id.invoice_bankInfo_layout, "field 'invoiceBankInfoLayout'", LinearLayout.class);
    target.invoiceBankAccount = Utils.findRequiredViewAsType(source, R.id.invoice_bankAccount, "field 'invoiceBankAccount'", TextView.class);
    target.invoiceBankAccountLayout = Utils.findRequiredViewAsType(source, R.id.invoice_bankAccount_layout, "field 'invoiceBankAccountLayout'", LinearLayout.class);
    target.invoiceContent = Utils.findRequiredViewAsType(source, R.id.invoice_content, "field 'invoiceContent'", TextView.class);
    target.invoicePrice = Utils.findRequiredViewAsType(source, R.id.invoice_price, "field 'invoicePrice'", TextView.class);
    target.invoiceUsername = Utils.findRequiredViewAsType(source, R.id.invoice_username, "field 'invoiceUsername'", TextView.class);
    target.invoicePhone = Utils.findRequiredViewAsType(source, R.id.invoice_phone, "field 'invoicePhone'", TextView.class);
    target.invoiceDetailsAddress = Utils.findRequiredViewAsType(source, R.id.invoice_details_address, "field 'invoiceDetailsAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released even if a later step throws.
    this.target = null;

    target.back = null;
    target.myTitle = null;
    target.rightImg = null;
    target.invoiceTitleType = null;
    target.invoice = null;
    target.taitou = null;
    target.invoiceIv = null;
    target.invoiceName = null;
    target.invoiceNameLayout = null;
    target.invoiceCode = null;
    target.invoiceCodeLayout = null;
    target.invoiceRegisterTel = null;
    target.invoiceRegisterTelLayout = null;
    target.invoiceRegisterAddress = null;
    target.invoiceRegisterAddressLayout = null;
    target.invoiceBankInfo = null;
    target.invoiceBankInfoLayout = null;
    target.invoiceBankAccount = null;
    target.invoiceBankAccountLayout = null;
    target.invoiceContent = null;
    target.invoicePrice = null;
    target.invoiceUsername = null;
    target.invoicePhone = null;
    target.invoiceDetailsAddress = null;

    // Removing the listeners drops the anonymous classes' reference to target, so these views no
    // longer keep the activity reachable.
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131297483.setOnClickListener(null);
    view2131297483 = null;
  }
}
