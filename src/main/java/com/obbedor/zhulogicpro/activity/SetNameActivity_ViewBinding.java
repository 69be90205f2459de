/*
 * Connects SetNameActivity's annotated fields to views found under a root view and sends clicks on
 * the back and title_text views to onViewClicked. References to the two clickable views are kept
 * so that unbind can remove their listeners and clear every bound field on the activity.
 */
package com.obbedor.zhulogicpro.activity;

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

public class SetNameActivity_ViewBinding implements Unbinder {
  private SetNameActivity target;

  private View backView;
  private View titleTextView;

  @UiThread
  public SetNameActivity_ViewBinding(SetNameActivity target) {
    // Uses the window's decor view as the root, so it must be called after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNameActivity_ViewBinding(final SetNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is not present in the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_text, "field 'titleText' and method 'onViewClicked'");
    target.titleText = Utils.castView(view, R.id.title_text, "field 'titleText'", TextView.class);
    titleTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
  }

  /**
   * target is nulled before the fields are cleared, so a second unbind call throws instead of
   * clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    SetNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.titleText = null;
    target.edit = null;

    backView.setOnClickListener(null);
    backView = null;
    titleTextView.setOnClickListener(null);
    titleTextView = null;
  }
}
