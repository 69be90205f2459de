/*
 * Attaches the views of a ScreenWorkActivity to its annotated fields and routes clicks on back,
 * reset and confirm to the activity's single onViewClicked method. The constructor looks up each
 * id under a root view, casts it to the field's widget type and stores it on the activity. The
 * three clickable views are kept so that unbind can detach their listeners and null every bound
 * field. The binding is created on the UI thread after the layout is set, and unbind may run only
 * once.
 */
package com.obbedor.zhulogicpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class ScreenWorkActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by the first unbind, which makes any further call fail.
   */
  private ScreenWorkActivity target;

  /**
   * These references exist so unbind can remove listeners that hold the activity.
   */
  private View backClickView;
  private View resetClickView;
  private View confirmClickView;

  @UiThread
  public ScreenWorkActivity_ViewBinding(ScreenWorkActivity target) {
    // The decor view is the search root, so the screen_work layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenWorkActivity_ViewBinding(final ScreenWorkActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the click method so a missing back view is easy to
    // trace.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // Debounced so that a rapid second tap on back, reset or confirm is ignored rather than
    // finishing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each RecyclerView is looked up and cast to its type at once; a mismatch fails during
    // binding.
    target.expRecycler = Utils.findRequiredViewAsType(source, R.id.exp_recycler, "field 'expRecycler'", RecyclerView.class);
    target.eduRecycler = Utils.findRequiredViewAsType(source, R.id.edu_recycler, "field 'eduRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onViewClicked'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", TextView.class);
    resetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sex views are bound even when the activity hides them, since hiding only changes
    // visibility.
    target.sexRecycler = Utils.findRequiredViewAsType(source, R.id.sex_recycler, "field 'sexRecycler'", RecyclerView.class);
    target.sexLayout = Utils.findRequiredViewAsType(source, R.id.sex_layout, "field 'sexLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenWorkActivity target = this.target;
    // Guards against a second unbind after the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.expRecycler = null;
    target.eduRecycler = null;
    target.reset = null;
    target.confirm = null;
    target.sexRecycler = null;
    target.sexLayout = null;

    // Detaching the listeners breaks the path from the views back to the finished activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    resetClickView.setOnClickListener(null);
    resetClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
