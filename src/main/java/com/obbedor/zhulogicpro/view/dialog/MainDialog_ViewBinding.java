/*
 * Fills MainDialog's captcha input, image and commit button by id under a source view and forwards
 * commit clicks to onViewClicked; unbind clears those fields and the listener.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class MainDialog_ViewBinding implements Unbinder {
  private MainDialog target;

  /**
   * Retained only so unbind can detach the commit listener.
   */
  private View commitClickView;

  @UiThread
  public MainDialog_ViewBinding(MainDialog target) {
    // Searches from the decor view, which is why ButterKnife.bind runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainDialog_ViewBinding(final MainDialog target, View source) {
    this.target = target;

    View view;
    target.editCaptcha = Utils.findRequiredViewAsType(source, R.id.edit_captcha, "field 'editCaptcha'", EditText.class);
    target.imageCaptcha = Utils.findRequiredViewAsType(source, R.id.image_captcha, "field 'imageCaptcha'", ImageView.class);
    // Looked up as a plain View because it serves both as the commit field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitClickView = view;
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
    MainDialog target = this.target;
    // A second unbind throws here, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCaptcha = null;
    target.imageCaptcha = null;
    target.commit = null;

    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
