/*
 * Connects CaptchaActivity's annotated fields to views in its layout and routes clicks on the back
 * and send views to onViewClicked; unbind undoes both and may run only once.
 */
package com.obbedor.zhulogicpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.view.PhoneCode;

public class CaptchaActivity_ViewBinding implements Unbinder {
  private CaptchaActivity target;

  /**
   * The back view is kept so unbind can remove its click listener.
   */
  private View view2131296354;

  private View view2131297191;

  @UiThread
  public CaptchaActivity_ViewBinding(CaptchaActivity target) {
    // Searches the window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptchaActivity_ViewBinding(final CaptchaActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296354 = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phoneCode'", PhoneCode.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    view2131297191 = view;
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
    CaptchaActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.phone = null;
    target.phoneCode = null;
    target.send = null;

    // Listeners are removed so the views stop holding the activity through the anonymous classes.
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131297191.setOnClickListener(null);
    view2131297191 = null;
  }
}
