/*
 * Wires VipVerifyActivity's six view fields to views found under a root view. Clicks on back,
 * person_layout and business_layout are routed to the activity's onViewClicked. The three
 * clickable views are kept in fields so unbind can detach their listeners later. unbind nulls the
 * activity's fields and this binding's target, so it may run only once.
 */
package com.obbedor.zhulogicpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class VipVerifyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A later unbind call then sees null and throws.
   */
  private VipVerifyActivity target;

  /**
   * Each of these holds a view that got a click listener, so unbind can remove that listener.
   */
  private View view7f090062;

  private View view7f0902f2;

  private View view7f090082;

  @UiThread
  public VipVerifyActivity_ViewBinding(VipVerifyActivity target) {
    // Uses the window's decor view as the root, so every bound id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipVerifyActivity_ViewBinding(final VipVerifyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found under source. The description string names the field in that
    // error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090062 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept in this
    // binding.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.personStatus = Utils.findRequiredViewAsType(source, R.id.person_status, "field 'personStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_layout, "field 'personLayout' and method 'onViewClicked'");
    target.personLayout = Utils.castView(view, R.id.person_layout, "field 'personLayout'", RelativeLayout.class);
    view7f0902f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.businessStatus = Utils.findRequiredViewAsType(source, R.id.business_status, "field 'businessStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.business_layout, "field 'businessLayout' and method 'onViewClicked'");
    target.businessLayout = Utils.castView(view, R.id.business_layout, "field 'businessLayout'", RelativeLayout.class);
    view7f090082 = view;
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
    VipVerifyActivity target = this.target;
    // Guards against a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.personStatus = null;
    target.personLayout = null;
    target.businessStatus = null;
    target.businessLayout = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    view7f090062.setOnClickListener(null);
    view7f090062 = null;
    view7f0902f2.setOnClickListener(null);
    view7f0902f2 = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
  }
}
