/*
 * Connects VerifyCenterActivity's annotated view fields to its layout and forwards taps on the
 * back button and the three verification rows to onViewClicked. The constructor finds each view
 * from a root, using the window decor view in the one-argument form. It checks each view's type
 * and stores the four clickable ones so unbind can clear their listeners. unbind releases the
 * fields and listeners and may be called only once per instance.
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

public class VerifyCenterActivity_ViewBinding implements Unbinder {
  private VerifyCenterActivity target;

  private View view7f090062;

  private View view7f09033d;

  private View view7f0900c6;

  private View view7f09012a;

  @UiThread
  public VerifyCenterActivity_ViewBinding(VerifyCenterActivity target) {
    // Uses the decor view as the root, so setContentView must already have run, as it does in the
    // activity's onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyCenterActivity_ViewBinding(final VerifyCenterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if this id is not found under the root; the quoted text is only used to describe that
    // failure.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090062 = view;
    // Debounced so that a rapid double tap on back or a row calls onViewClicked once instead of
    // opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", TextView.class);
    // authentication is bound but gets no listener, so tapping it does nothing through this
    // binding.
    target.authentication = Utils.findRequiredViewAsType(source, R.id.authentication, "field 'authentication'", TextView.class);
    target.realNameStatus = Utils.findRequiredViewAsType(source, R.id.realName_status, "field 'realNameStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.realName_layout, "field 'realNameLayout' and method 'onViewClicked'");
    target.realNameLayout = Utils.castView(view, R.id.realName_layout, "field 'realNameLayout'", RelativeLayout.class);
    view7f09033d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.companyStatus = Utils.findRequiredViewAsType(source, R.id.company_status, "field 'companyStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_layout, "field 'companyLayout' and method 'onViewClicked'");
    target.companyLayout = Utils.castView(view, R.id.company_layout, "field 'companyLayout'", RelativeLayout.class);
    view7f0900c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.designerStatus = Utils.findRequiredViewAsType(source, R.id.designer_status, "field 'designerStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.designer_layout, "field 'designerLayout' and method 'onViewClicked'");
    target.designerLayout = Utils.castView(view, R.id.designer_layout, "field 'designerLayout'", RelativeLayout.class);
    view7f09012a = view;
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
    VerifyCenterActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.myTitle = null;
    target.authentication = null;
    target.realNameStatus = null;
    target.realNameLayout = null;
    target.companyStatus = null;
    target.companyLayout = null;
    target.designerStatus = null;
    target.designerLayout = null;

    // Removing the listeners breaks the link from each view back to the activity held by the
    // anonymous listeners.
    view7f090062.setOnClickListener(null);
    view7f090062 = null;
    view7f09033d.setOnClickListener(null);
    view7f09033d = null;
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
    view7f09012a.setOnClickListener(null);
    view7f09012a = null;
  }
}
