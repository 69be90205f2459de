/*
 * Fills ProjectDetailActivity's annotated view fields by looking each id up under a source view
 * and casting it to the field's type. Clicks on back, custom and more go to the activity's
 * onViewClicked through debouncing listeners that ignore rapid repeat taps. Those three clickable
 * views are kept so that unbind can detach their listeners after it nulls every field.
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
import com.obbedor.zhulogicpro.view.NoScrollViewPager;
import com.obbedor.zhulogicpro.view.TopIndicator;
import com.google.android.material.appbar.AppBarLayout;

public class ProjectDetailActivity_ViewBinding implements Unbinder {
  private ProjectDetailActivity target;

  private View backView;
  private View customView;
  private View moreView;

  @UiThread
  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    // With no source given, the activity's window decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailActivity_ViewBinding(final ProjectDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error thrown when the id is not
    // found in the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // All three click listeners forward to the same onViewClicked, which tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.custom, "field 'custom' and method 'onViewClicked'");
    target.custom = Utils.castView(view, R.id.custom, "field 'custom'", ImageView.class);
    customView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
    target.projectCode = Utils.findRequiredViewAsType(source, R.id.projectCode, "field 'projectCode'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", LinearLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.abt = Utils.findRequiredViewAsType(source, R.id.abt, "field 'abt'", TextView.class);
    target.topIndicator = Utils.findRequiredViewAsType(source, R.id.top_indicator, "field 'topIndicator'", TopIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailActivity target = this.target;
    // A second unbind fails here. target is cleared first, so that a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.custom = null;
    target.more = null;
    target.projectName = null;
    target.projectCode = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.appBar = null;
    target.abt = null;
    target.topIndicator = null;

    // Listeners are removed through the stored views, because the activity's own fields are
    // already null at this point.
    backView.setOnClickListener(null);
    backView = null;
    customView.setOnClickListener(null);
    customView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
