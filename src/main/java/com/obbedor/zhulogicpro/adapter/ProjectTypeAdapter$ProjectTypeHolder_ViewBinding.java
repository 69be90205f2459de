/*
 * Looks up the three views of a ProjectTypeHolder by id and assigns them to its fields.
 * Utils.findRequiredViewAsType throws if a view is missing or has another type. unbind clears the
 * fields and the target, and a second unbind throws IllegalStateException.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class ProjectTypeAdapter$ProjectTypeHolder_ViewBinding implements Unbinder {
  private ProjectTypeAdapter.ProjectTypeHolder target;

  @UiThread
  public ProjectTypeAdapter$ProjectTypeHolder_ViewBinding(ProjectTypeAdapter.ProjectTypeHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.toIdentify = Utils.findRequiredViewAsType(source, R.id.toIdentify, "field 'toIdentify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectTypeAdapter.ProjectTypeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.layout = null;
    target.toIdentify = null;
  }
}
