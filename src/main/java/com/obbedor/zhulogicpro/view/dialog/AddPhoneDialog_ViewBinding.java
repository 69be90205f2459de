/*
 * Connects AddPhoneDialog's four annotated fields to views found by id under a root view. Clicks
 * on select and commit are routed to onViewClicked through DebouncingOnClickListener, which drops
 * a click that comes too soon after another. The one-argument constructor searches the dialog
 * window's decor view. unbind clears the fields and listeners, and a second unbind throws
 * IllegalStateException.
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

public class AddPhoneDialog_ViewBinding implements Unbinder {
  private AddPhoneDialog target;

  /**
   * Kept so unbind can remove the click listener from the select view.
   */
  private View view2131297179;

  /**
   * Kept so unbind can remove the click listener from the commit view.
   */
  private View view2131296448;

  @UiThread
  public AddPhoneDialog_ViewBinding(AddPhoneDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPhoneDialog_ViewBinding(final AddPhoneDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the message
    // names the field.
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select, "field 'select' and method 'onViewClicked'");
    target.select = Utils.castView(view, R.id.select, "field 'select'", ImageView.class);
    view2131297179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    view2131296448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPhoneDialog target = this.target;
    // Guards against a second unbind, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit = null;
    target.select = null;
    target.commit = null;
    target.text = null;

    // Removing the listeners means the views no longer call back into the dialog.
    view2131297179.setOnClickListener(null);
    view2131297179 = null;
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
  }
}
