/*
 * Binds RuleHolder's description and integral text views from the row view, then clears them again
 * on request. A missing or wrongly typed view makes the lookup fail. unbind sets both fields to
 * null and throws on a second call.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class IntegralRuleAdapter$RuleHolder_ViewBinding implements Unbinder {
  private IntegralRuleAdapter.RuleHolder target;

  @UiThread
  public IntegralRuleAdapter$RuleHolder_ViewBinding(IntegralRuleAdapter.RuleHolder target,
      View source) {
    this.target = target;

    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRuleAdapter.RuleHolder target = this.target;
    // The first unbind leaves target null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.integral = null;
  }
}
