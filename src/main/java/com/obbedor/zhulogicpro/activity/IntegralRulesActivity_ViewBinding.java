/*
 * Binds IntegralRulesActivity's back icon, title, tab strip and pager to its fields, sends
 * back-icon clicks to onViewClicked, and undoes both in unbind. Only back gets a listener, so it
 * is the only view this object keeps in its own field. Every id is required: a missing one, or one
 * of the wrong type, ends construction with an error.
 */
package com.obbedor.zhulogicpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.view.TabLayout;

public class IntegralRulesActivity_ViewBinding implements Unbinder {
  private IntegralRulesActivity target;

  /**
   * Kept so that unbind can remove the listener, which captures the activity.
   */
  private View backView;

  @UiThread
  public IntegralRulesActivity_ViewBinding(IntegralRulesActivity target) {
    // The decor view as root lets every id in the activity's content be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralRulesActivity_ViewBinding(final IntegralRulesActivity target, View source) {
    this.target = target;

    View view;
    // The same view is stored on the activity, kept here and given the debounced listener that
    // calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRulesActivity target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.myTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    // The field is cleared only after its listener is detached, because the detaching needs the
    // view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
