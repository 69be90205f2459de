/*
 * Binds the text and underLine views of a TabAdapter holder and nulls them on unbind. underLine is
 * fetched as a plain View, so only its presence is checked, not its type. A second unbind throws,
 * because target is cleared by the first.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class TabAdapter$TabHolder_ViewBinding implements Unbinder {
  private TabAdapter.TabHolder target;

  @UiThread
  public TabAdapter$TabHolder_ViewBinding(TabAdapter.TabHolder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.underLine = Utils.findRequiredView(source, R.id.underLine, "field 'underLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TabAdapter.TabHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.underLine = null;
  }
}
