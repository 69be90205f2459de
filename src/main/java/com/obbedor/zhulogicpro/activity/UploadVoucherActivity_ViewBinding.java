/*
 * Looks up UploadVoucherActivity's bound views from a root view and stores them in its fields.
 * Clicks on back, title image, image and commit are forwarded to its onViewClicked. unbind later
 * reverses every step. Each clickable view is also kept in a field of its own so its listener can
 * be detached. The one-argument constructor uses the activity window's decor view as root. unbind
 * works once; a second call throws IllegalStateException.
 */
package com.obbedor.zhulogicpro.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class UploadVoucherActivity_ViewBinding implements Unbinder {
  private UploadVoucherActivity target;

  /**
   * Clickable views kept only so unbind can clear their listeners.
   */
  private View view2131230808;
  private View view2131231629;
  private View view2131231179;
  private View view2131230887;

  @UiThread
  public UploadVoucherActivity_ViewBinding(UploadVoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadVoucherActivity_ViewBinding(final UploadVoucherActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230808 = view;
    // DebouncingOnClickListener drops clicks that come in a rapid burst across bound views, so
    // only the first reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are found and cast in a single call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_image, "field 'titleImage' and method 'onViewClicked'");
    target.titleImage = Utils.castView(view, R.id.title_image, "field 'titleImage'", ImageView.class);
    view2131231629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
    view2131231179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", RelativeLayout.class);
    target.demo = Utils.findRequiredViewAsType(source, R.id.demo, "field 'demo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    view2131230887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadVoucherActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of running the cleanup
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer holds the views; any later access sees
    // null.
    target.back = null;
    target.title = null;
    target.titleImage = null;
    target.header = null;
    target.iv = null;
    target.imageLayout = null;
    target.demo = null;
    target.commit = null;
    target.camera = null;

    // Removing listeners stops the views from reaching the activity through their click callbacks.
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
    view2131231629.setOnClickListener(null);
    view2131231629 = null;
    view2131231179.setOnClickListener(null);
    view2131231179 = null;
    view2131230887.setOnClickListener(null);
    view2131230887 = null;
  }
}
