/*
 * Connects a MaterialBaseFragment to its layout. The constructor looks up four views in the given
 * root and stores them in the fragment's fields. Clicks on the inspiration, production and search
 * views are routed to the fragment's onViewClicked. Those three views are also kept here so unbind
 * can detach their listeners later. Unbind may run only once per binding, because a second call
 * throws.
 */
package com.obbedor.zhulogicpro.fragment;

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

public class MaterialBaseFragment_ViewBinding implements Unbinder {
  private MaterialBaseFragment target;

  /**
   * Clickable views are held here so unbind can still reach them after the fragment's fields have
   * been nulled.
   */
  private View view2131230852;

  private View view2131230854;

  private View view2131230859;

  @UiThread
  public MaterialBaseFragment_ViewBinding(final MaterialBaseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.inspiration, "field 'inspiration' and method 'onViewClicked'");
    target.inspiration = Utils.castView(view, R.id.inspiration, "field 'inspiration'", TextView.class);
    view2131230852 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // reset, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three views share this one handler, so the fragment tells them apart by the clicked
        // view.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.production, "field 'production' and method 'onViewClicked'");
    target.production = Utils.castView(view, R.id.production, "field 'production'", TextView.class);
    view2131230854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    view2131230859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // viewPager gets no listener, so no view field is kept for it and unbind only clears the
    // fragment's reference.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialBaseFragment target = this.target;
    // A null target marks that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inspiration = null;
    target.production = null;
    target.search = null;
    target.viewPager = null;

    // Removing each listener drops the views' references to the fragment held by the anonymous
    // listeners.
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
    view2131230854.setOnClickListener(null);
    view2131230854 = null;
    view2131230859.setOnClickListener(null);
    view2131230859 = null;
  }
}
