/*
 * Binds OfflineDialog's close icon, title, image, body and two buttons by id under a source view.
 * Clicks on the close icon, confirm button and cancel button all go to the one onViewClicked
 * method, which tells them apart by view id. unbind clears the six fields and detaches the three
 * listeners. Each lookup fails at bind time if the layout lacks the id or the view has the wrong
 * type.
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

public class OfflineDialog_ViewBinding implements Unbinder {
  private OfflineDialog target;

  /**
   * The three click views are kept only so unbind can remove their listeners.
   */
  private View dialogCloseClickView;

  private View dialogCommitClickView;

  private View dialogCancelClickView;

  @UiThread
  public OfflineDialog_ViewBinding(OfflineDialog target) {
    // The decor view is the search root, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineDialog_ViewBinding(final OfflineDialog target, View source) {
    this.target = target;

    View view;
    // Each clickable view is fetched once as a plain View, then cast for its field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.dialog_close, "field 'dialogClose' and method 'onViewClicked'");
    target.dialogClose = Utils.castView(view, R.id.dialog_close, "field 'dialogClose'", ImageView.class);
    dialogCloseClickView = view;
    // Each listener is debounced, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogImg = Utils.findRequiredViewAsType(source, R.id.dialog_img, "field 'dialogImg'", ImageView.class);
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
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
    OfflineDialog target = this.target;
    // Throws on a second call, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogClose = null;
    target.dialogTitle = null;
    target.dialogImg = null;
    target.dialogContent = null;
    target.dialogCommit = null;
    target.dialogCancel = null;

    dialogCloseClickView.setOnClickListener(null);
    dialogCloseClickView = null;
    dialogCommitClickView.setOnClickListener(null);
    dialogCommitClickView = null;
    dialogCancelClickView.setOnClickListener(null);
    dialogCancelClickView = null;
  }
}
