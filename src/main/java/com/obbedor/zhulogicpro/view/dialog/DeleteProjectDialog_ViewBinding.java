/*
 * Binds DeleteProjectDialog's close, select, commit and cancel views to its fields and hooks all
 * four to its one onViewClicked, which picks the action by view id. unbind nulls those fields and
 * removes each listener through the stored view references. It may run only once.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class DeleteProjectDialog_ViewBinding implements Unbinder {
  private DeleteProjectDialog target;

  /**
   * One reference per clickable view, kept so unbind can clear its listener after the dialog's
   * fields are nulled.
   */
  private View dialogCloseClickView;
  private View selectClickView;
  private View dialogCommitClickView;
  private View dialogCancelClickView;

  @UiThread
  public DeleteProjectDialog_ViewBinding(DeleteProjectDialog target) {
    // Uses the window's decor view as the lookup root, so the dialog's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteProjectDialog_ViewBinding(final DeleteProjectDialog target, View source) {
    this.target = target;

    View view;
    // A missing view raises an error at bind time, naming the field and method from this text,
    // instead of failing later on a null field.
    view = Utils.findRequiredView(source, R.id.dialog_close, "field 'dialogClose' and method 'onViewClicked'");
    target.dialogClose = Utils.castView(view, R.id.dialog_close, "field 'dialogClose'", ImageView.class);
    dialogCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select, "field 'select' and method 'onViewClicked'");
    // Cast to ImageView so the dialog can swap the checkbox image. A view of another type under
    // this id makes castView throw.
    target.select = Utils.castView(view, R.id.select, "field 'select'", ImageView.class);
    selectClickView = view;
    // Every listener forwards to the same method. A view added here also needs its id handled in
    // the switch in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_commit, "field 'dialogCommit' and method 'onViewClicked'");
    target.dialogCommit = Utils.castView(view, R.id.dialog_commit, "field 'dialogCommit'", TextView.class);
    dialogCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "field 'dialogCancel' and method 'onViewClicked'");
    target.dialogCancel = Utils.castView(view, R.id.dialog_cancel, "field 'dialogCancel'", TextView.class);
    dialogCancelClickView = view;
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
    DeleteProjectDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogClose = null;
    target.select = null;
    target.dialogCommit = null;
    target.dialogCancel = null;

    dialogCloseClickView.setOnClickListener(null);
    dialogCloseClickView = null;
    selectClickView.setOnClickListener(null);
    selectClickView = null;
    dialogCommitClickView.setOnClickListener(null);
    dialogCommitClickView = null;
    dialogCancelClickView.setOnClickListener(null);
    dialogCancelClickView = null;
  }
}
