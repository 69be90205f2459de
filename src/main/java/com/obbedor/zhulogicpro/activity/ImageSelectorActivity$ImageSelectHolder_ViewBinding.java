/*
 * Binds the views of ImageSelectorActivity.ImageSelectHolder from an inflated header view and
 * sends clicks on the draw, confirm and close controls to the holder's onViewClicked. The
 * constructor looks up each required view by id and stores it in the holder's fields. It also
 * keeps its own references to the three clickable views, so unbind can detach their listeners.
 * unbind may run once; it clears the holder's fields and the listeners, and a second call throws.
 */
package com.obbedor.zhulogicpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.view.CropImageView;

public class ImageSelectorActivity$ImageSelectHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, and that is how a repeated unbind is
   * detected.
   */
  private ImageSelectorActivity.ImageSelectHolder target;

  /**
   * This field and the two below keep the clicked views, so their listeners can still be removed
   * after the holder's fields are nulled.
   */
  private View viewRectImage;

  private View viewCropComplete;

  private View viewCropClose;

  @UiThread
  public ImageSelectorActivity$ImageSelectHolder_ViewBinding(
      final ImageSelectorActivity.ImageSelectHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from source or the view has another
    // type; the quoted text names the field in that error.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.cropPanel = Utils.findRequiredViewAsType(source, R.id.crop_panel, "field 'cropPanel'", CropImageView.class);
    // Clickable views are fetched as plain View and then cast, so one lookup serves both the
    // holder field and the listener.
    view = Utils.findRequiredView(source, R.id.rect_image, "field 'rectImage' and method 'onViewClicked'");
    target.rectImage = Utils.castView(view, R.id.rect_image, "field 'rectImage'", TextView.class);
    viewRectImage = view;
    // The debouncing listener drops repeat clicks that arrive close together, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.crop_complete, "field 'cropComplete' and method 'onViewClicked'");
    target.cropComplete = Utils.castView(view, R.id.crop_complete, "field 'cropComplete'", ImageView.class);
    viewCropComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.crop_close, "field 'cropClose' and method 'onViewClicked'");
    target.cropClose = Utils.castView(view, R.id.crop_close, "field 'cropClose'", ImageView.class);
    viewCropClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listSize = Utils.findRequiredViewAsType(source, R.id.listSize, "field 'listSize'", TextView.class);
    target.uploading = Utils.findRequiredViewAsType(source, R.id.uploading, "field 'uploading'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageSelectorActivity.ImageSelectHolder target = this.target;
    // Copying target to a local before nulling the field lets the holder be cleared below, while a
    // later call still sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.layout = null;
    target.cropPanel = null;
    target.rectImage = null;
    target.cropComplete = null;
    target.cropClose = null;
    target.listSize = null;
    target.uploading = null;

    // The anonymous listeners capture the holder, so removing them stops the views from keeping it
    // reachable.
    viewRectImage.setOnClickListener(null);
    viewRectImage = null;
    viewCropComplete.setOnClickListener(null);
    viewCropComplete = null;
    viewCropClose.setOnClickListener(null);
    viewCropClose = null;
  }
}
