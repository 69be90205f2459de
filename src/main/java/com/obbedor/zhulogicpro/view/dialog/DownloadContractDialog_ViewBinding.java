/*
 * Binds DownloadContractDialog's close icon and its two download rows to its fields and sends all
 * three clicks to its one onViewClicked, which picks the action by view id. unbind nulls the
 * fields and removes the listeners through the stored views. It may run only once.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class DownloadContractDialog_ViewBinding implements Unbinder {
  private DownloadContractDialog target;

  /**
   * Kept so unbind can detach each listener even after the dialog's fields are nulled.
   */
  private View closeClickView;
  private View downloadContractClickView;
  private View downloadFileClickView;

  @UiThread
  public DownloadContractDialog_ViewBinding(DownloadContractDialog target) {
    // Searches the decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadContractDialog_ViewBinding(final DownloadContractDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_contract, "field 'downloadContract' and method 'onViewClicked'");
    // Rows are cast to RelativeLayout. A view of another type under this id makes castView throw
    // at bind time.
    target.downloadContract = Utils.castView(view, R.id.download_contract, "field 'downloadContract'", RelativeLayout.class);
    downloadContractClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // onCreate shows or hides downloadFile, so this view must exist in the layout even when there
    // are no ids.
    view = Utils.findRequiredView(source, R.id.download_file, "field 'downloadFile' and method 'onViewClicked'");
    target.downloadFile = Utils.castView(view, R.id.download_file, "field 'downloadFile'", RelativeLayout.class);
    downloadFileClickView = view;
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
    DownloadContractDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.downloadContract = null;
    target.downloadFile = null;

    closeClickView.setOnClickListener(null);
    closeClickView = null;
    downloadContractClickView.setOnClickListener(null);
    downloadContractClickView = null;
    downloadFileClickView.setOnClickListener(null);
    downloadFileClickView = null;
  }
}
