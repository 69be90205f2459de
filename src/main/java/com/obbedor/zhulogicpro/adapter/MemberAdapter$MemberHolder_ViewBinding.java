/*
 * Fills a MemberHolder's avatar, name, selection icon and row layout from an item view, and clears
 * them again on unbind. Each view is looked up by id and cast to its field's type, and a missing
 * or mismatched view fails construction.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.view.CircleImageView;

public class MemberAdapter$MemberHolder_ViewBinding implements Unbinder {
  private MemberAdapter.MemberHolder target;

  @UiThread
  public MemberAdapter$MemberHolder_ViewBinding(MemberAdapter.MemberHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the error thrown when this lookup fails.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberAdapter.MemberHolder target = this.target;
    // unbind works once per binding; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.select = null;
    target.layout = null;
  }
}
