/*
 * Fills the seven view fields of a FindEmpAdapter row holder from its item view and releases them
 * on unbind. ButterKnife.bind in FindWorkHolder's constructor creates this binding, and each id is
 * looked up under the source view and cast to its field's class. unbind first drops the holder
 * reference and then nulls every field, so the row's views are no longer reachable through the
 * holder.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.view.CircleImageView;

public class FindEmpAdapter$FindWorkHolder_ViewBinding implements Unbinder {
  private FindEmpAdapter.FindWorkHolder target;

  @UiThread
  public FindEmpAdapter$FindWorkHolder_ViewBinding(FindEmpAdapter.FindWorkHolder target,
      View source) {
    this.target = target;

    // Throws if work_name, or any id below, is absent under the source view or has another view
    // class. The message names the field.
    target.workName = Utils.findRequiredViewAsType(source, R.id.work_name, "field 'workName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.exp = Utils.findRequiredViewAsType(source, R.id.exp, "field 'exp'", TextView.class);
    target.edu = Utils.findRequiredViewAsType(source, R.id.edu, "field 'edu'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindEmpAdapter.FindWorkHolder target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workName = null;
    target.name = null;
    target.sex = null;
    target.exp = null;
    target.edu = null;
    target.avatar = null;
    target.layout = null;
  }
}
