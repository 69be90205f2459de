/*
 * Connects a FindWorkAdapter.FindWorkHolder to the views of one inflated item. The constructor
 * looks up each view by id in source and stores it in the matching holder field. Because each
 * lookup is required, a layout without one of these ids fails here instead of leaving a null
 * field. unbind later nulls those fields and drops the holder.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class FindWorkAdapter$FindWorkHolder_ViewBinding implements Unbinder {
  private FindWorkAdapter.FindWorkHolder target;

  @UiThread
  public FindWorkAdapter$FindWorkHolder_ViewBinding(FindWorkAdapter.FindWorkHolder target,
      View source) {
    this.target = target;

    target.workName = Utils.findRequiredViewAsType(source, R.id.work_name, "field 'workName'", TextView.class);
    target.salary = Utils.findRequiredViewAsType(source, R.id.salary, "field 'salary'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.exp = Utils.findRequiredViewAsType(source, R.id.exp, "field 'exp'", TextView.class);
    target.edu = Utils.findRequiredViewAsType(source, R.id.edu, "field 'edu'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindWorkAdapter.FindWorkHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops referring to the holder even while the
    // fields are being emptied.
    this.target = null;

    target.workName = null;
    target.salary = null;
    target.avatar = null;
    target.companyName = null;
    target.exp = null;
    target.edu = null;
    target.layout = null;
  }
}
