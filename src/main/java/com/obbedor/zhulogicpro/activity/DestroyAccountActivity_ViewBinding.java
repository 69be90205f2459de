/*
 * Binds the back, title and loginOff views of a DestroyAccountActivity to its fields and sends
 * clicks on back and loginOff to its onViewClicked method, then undoes this in unbind. The
 * constructor finds each required view under the source view and stores it in the activity field.
 * Clickable views are also kept in private fields so unbind can detach their listeners later.
 * unbind may run only once.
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

public class DestroyAccountActivity_ViewBinding implements Unbinder {
  private DestroyAccountActivity target;

  private View view7f090062;

  private View view7f09024a;

  @UiThread
  public DestroyAccountActivity_ViewBinding(DestroyAccountActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DestroyAccountActivity_ViewBinding(final DestroyAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source view; the description string is
    // used only in that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090062 = view;
    // The debouncing listener passes the clicked view on, so onViewClicked has to tell back and
    // loginOff apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_off, "field 'loginOff' and method 'onViewClicked'");
    target.loginOff = Utils.castView(view, R.id.login_off, "field 'loginOff'", TextView.class);
    view7f09024a = view;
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
    DestroyAccountActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.loginOff = null;

    view7f090062.setOnClickListener(null);
    view7f090062 = null;
    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
  }
}
