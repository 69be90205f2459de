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

public class TodoAdapter$TodoHolder_ViewBinding implements Unbinder {
  private TodoAdapter.TodoHolder target;

  @UiThread
  public TodoAdapter$TodoHolder_ViewBinding(TodoAdapter.TodoHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, if the row has no view with
    // that id or the view has a different type.
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", ImageView.class);
    target.todoName = Utils.findRequiredViewAsType(source, R.id.todo_name, "field 'todoName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.todoDesc = Utils.findRequiredViewAsType(source, R.id.todo_desc, "field 'todoDesc'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodoAdapter.TodoHolder target = this.target;
    // Only the first unbind succeeds; later calls find the reference null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.point = null;
    target.todoName = null;
    target.time = null;
    target.todoDesc = null;
    target.detail = null;
    target.layout = null;
  }
}
