/*
 * Wires each view field of an OrderLogAdapter.ViewHolder1 to its view in the inflated row, and
 * later clears those fields again. The constructor looks up every field by resource id under the
 * given source view and stores it on the holder. unbind then nulls the same fields, so it must
 * come after construction and can run only once.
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

public class OrderLogAdapter$ViewHolder1_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private OrderLogAdapter.ViewHolder1 target;

  @UiThread
  public OrderLogAdapter$ViewHolder1_ViewBinding(OrderLogAdapter.ViewHolder1 target, View source) {
    this.target = target;

    // A required lookup fails with an exception that names the field when the id is absent under
    // source. The typed lookups below also check the view's class, so a layout missing any of
    // these ids cannot be bound.
    target.logViewTop = Utils.findRequiredView(source, R.id.log_viewTop, "field 'logViewTop'");
    target.logViewBottom = Utils.findRequiredView(source, R.id.log_viewBottom, "field 'logViewBottom'");
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", ImageView.class);
    target.stageLayout = Utils.findRequiredViewAsType(source, R.id.stage_layout, "field 'stageLayout'", RelativeLayout.class);
    target.logMsg = Utils.findRequiredViewAsType(source, R.id.log_msg, "field 'logMsg'", TextView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", TextView.class);
    target.logTime = Utils.findRequiredViewAsType(source, R.id.log_time, "field 'logTime'", TextView.class);
    target.confirmDrawing = Utils.findRequiredViewAsType(source, R.id.confirm_drawing, "field 'confirmDrawing'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLogAdapter.ViewHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logViewTop = null;
    target.logViewBottom = null;
    target.circle = null;
    target.stageLayout = null;
    target.logMsg = null;
    target.download = null;
    target.logTime = null;
    target.confirmDrawing = null;
    target.contentLayout = null;
  }
}
