/*
 * Ties a DeleteMemberDialog's delete and close views to its fields and sends clicks on both to its
 * shared onViewClicked, which switches on view id. unbind releases the fields and listeners and
 * may run only once.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class DeleteMemberDialog_ViewBinding implements Unbinder {
  private DeleteMemberDialog target;

  /**
   * Kept so unbind can remove each listener even after the dialog's fields are cleared.
   */
  private View deleteMemberClickView;
  private View closeClickView;

  @UiThread
  public DeleteMemberDialog_ViewBinding(DeleteMemberDialog target) {
    // Looks views up under the decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteMemberDialog_ViewBinding(final DeleteMemberDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.delete_member, "field 'deleteMember' and method 'onViewClicked'");
    target.deleteMember = Utils.castView(view, R.id.delete_member, "field 'deleteMember'", TextView.class);
    deleteMemberClickView = view;
    // Both views forward to the same onViewClicked. The switch there on view id decides whether to
    // close or to send the delete.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", TextView.class);
    closeClickView = view;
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
    DeleteMemberDialog target = this.target;
    // Throws on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteMember = null;
    target.close = null;

    deleteMemberClickView.setOnClickListener(null);
    deleteMemberClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
