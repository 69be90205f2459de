/*
 * Connects a HelpTabAdapter.HelpHolder to its item views: the text label and the underline. unbind
 * nulls both fields and may run only once.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class HelpTabAdapter$HelpHolder_ViewBinding implements Unbinder {
  private HelpTabAdapter.HelpHolder target;

  @UiThread
  public HelpTabAdapter$HelpHolder_ViewBinding(HelpTabAdapter.HelpHolder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    // Looked up as a plain View with no type check, because the holder only toggles its
    // visibility.
    target.underLine = Utils.findRequiredView(source, R.id.underLine, "field 'underLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpTabAdapter.HelpHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.underLine = null;
  }
}
