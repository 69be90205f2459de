/*
 * Connects an EditInspirationActivity's fields to views found under a source view and sends clicks
 * on back, rightText and save to its onViewClicked method. Each clickable view is also kept in a
 * private field so unbind can detach its listener, while myTitle, coverIv and edit are bound
 * without listeners. unbind may run only once; it clears all six activity fields and the three
 * listeners.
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
import com.obbedor.zhulogicpro.view.SmartImageView;

public class EditInspirationActivity_ViewBinding implements Unbinder {
  private EditInspirationActivity target;

  private View view7f090062;

  private View view7f09036b;

  private View view7f09037c;

  @UiThread
  public EditInspirationActivity_ViewBinding(EditInspirationActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInspirationActivity_ViewBinding(final EditInspirationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source view; the description string is
    // used only in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090062 = view;
    // The clicked view is passed on, so onViewClicked tells back, rightText and save apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    view7f09036b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'coverIv'", SmartImageView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view7f09037c = view;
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
    EditInspirationActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.myTitle = null;
    target.rightText = null;
    target.coverIv = null;
    target.edit = null;
    target.save = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity.
    view7f090062.setOnClickListener(null);
    view7f090062 = null;
    view7f09036b.setOnClickListener(null);
    view7f09036b = null;
    view7f09037c.setOnClickListener(null);
    view7f09037c = null;
  }
}
