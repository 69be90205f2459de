/*
 * Wires the views of one drawing-list row into an OrderDrawingAdapter.OrderDrawingHolder. The
 * constructor finds each view by id in the inflated row and stores it, cast to the expected type,
 * in the matching holder field. ButterKnife's findRequiredViewAsType throws if an id is missing
 * from the row, so the layout must contain every listed view. unbind() reverses the work by
 * setting all the fields back to null, and it may be called only once.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class OrderDrawingAdapter$OrderDrawingHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It stays set until unbind, and null then marks the
   * bindings as cleared.
   */
  private OrderDrawingAdapter.OrderDrawingHolder target;

  @UiThread
  public OrderDrawingAdapter$OrderDrawingHolder_ViewBinding(OrderDrawingAdapter.OrderDrawingHolder target,
      View source) {
    this.target = target;

    target.cadIv = Utils.findRequiredViewAsType(source, R.id.cad_iv, "field 'cadIv'", ImageView.class);
    target.custom = Utils.findRequiredViewAsType(source, R.id.custom, "field 'custom'", TextView.class);
    target.drawImgLayout = Utils.findRequiredViewAsType(source, R.id.draw_img_layout, "field 'drawImgLayout'", RelativeLayout.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", TextView.class);
    target.drawName = Utils.findRequiredViewAsType(source, R.id.draw_name, "field 'drawName'", TextView.class);
    target.dataConfirm = Utils.findRequiredViewAsType(source, R.id.data_confirm, "field 'dataConfirm'", ImageView.class);
    target.confirmBt = Utils.findRequiredViewAsType(source, R.id.confirm_bt, "field 'confirmBt'", TextView.class);
    target.drawLayout = Utils.findRequiredViewAsType(source, R.id.draw_layout, "field 'drawLayout'", RelativeLayout.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDrawingAdapter.OrderDrawingHolder target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a repeat call is rejected even if
    // nulling is interrupted.
    this.target = null;

    target.cadIv = null;
    target.custom = null;
    target.drawImgLayout = null;
    target.space = null;
    target.drawName = null;
    target.dataConfirm = null;
    target.confirmBt = null;
    target.drawLayout = null;
    target.download = null;
  }
}
