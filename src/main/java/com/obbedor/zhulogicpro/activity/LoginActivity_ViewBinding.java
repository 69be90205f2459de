/*
 * Binds LoginActivity's eight view fields from its layout by resource id, casting each one to its
 * declared widget type. Seven of them (back, weChat, protocol, close, next, private_policy,
 * agree_select) also get click listeners that forward to the same onViewClicked, while phone is
 * only looked up. Each clicked view is kept in its own field so that unbind, after nulling the
 * activity's fields, can remove that view's listener. unbind may run only once per binding.
 */
package com.obbedor.zhulogicpro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind nulls it, and a later unbind uses that to detect it has already
   * run.
   */
  private LoginActivity target;

  /**
   * This field and the six below each hold one clicked view, kept only so unbind can remove its
   * listener.
   */
  private View view2131296354;

  private View view2131297457;

  private View view2131297038;

  private View view2131296424;

  private View view2131296933;

  private View view2131296314;

  private View view2131297071;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so it needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws here, and the message names the field and method given in the string.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296354 = view;
    // Debouncing ignores a repeat click that arrives before the listener re-enables itself, so a
    // fast double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls onViewClicked, which dispatches on the id of the view passed
        // in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weChat, "field 'weChat' and method 'onViewClicked'");
    target.weChat = Utils.castView(view, R.id.weChat, "field 'weChat'", ImageView.class);
    view2131297457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol, "field 'protocol' and method 'onViewClicked'");
    target.protocol = Utils.castView(view, R.id.protocol, "field 'protocol'", LinearLayout.class);
    view2131297038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // phone only needs the typed lookup, since its input is handled through the activity's
    // TextWatcher.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.private_policy, "field 'privatePolicy' and method 'onViewClicked'");
    target.privatePolicy = Utils.castView(view, R.id.private_policy, "field 'privatePolicy'", LinearLayout.class);
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_select, "field 'agreeSelect' and method 'onViewClicked'");
    target.agreeSelect = Utils.castView(view, R.id.agree_select, "field 'agreeSelect'", ImageView.class);
    view2131297071 = view;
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
    LoginActivity target = this.target;
    // A second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.weChat = null;
    target.protocol = null;
    target.phone = null;
    target.close = null;
    target.next = null;
    target.privatePolicy = null;
    target.agreeSelect = null;

    // Removing each listener drops its anonymous class's reference to target, so the views no
    // longer keep the activity reachable.
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131297038.setOnClickListener(null);
    view2131297038 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
  }
}
