/*
 * Connects each view field of an OrderLogAdapter.ViewHolder2 to its view in the inflated diary
 * row, and can release them again. The constructor resolves fifteen fields by resource id under
 * the source view and stores them on the holder. The typed lookups also check each view's class.
 * unbind sets the same fields back to null. Construction must come before unbind, and unbind works
 * only once per instance.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class OrderLogAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private OrderLogAdapter.ViewHolder2 target;

  @UiThread
  public OrderLogAdapter$ViewHolder2_ViewBinding(OrderLogAdapter.ViewHolder2 target, View source) {
    this.target = target;

    target.logViewTop = Utils.findRequiredView(source, R.id.log_viewTop, "field 'logViewTop'");
    target.logViewBottom = Utils.findRequiredView(source, R.id.log_viewBottom, "field 'logViewBottom'");
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", ImageView.class);
    target.stageLayout = Utils.findRequiredViewAsType(source, R.id.stage_layout, "field 'stageLayout'", RelativeLayout.class);
    target.logMsg = Utils.findRequiredViewAsType(source, R.id.log_msg, "field 'logMsg'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.logTime = Utils.findRequiredViewAsType(source, R.id.log_time, "field 'logTime'", TextView.class);
    // colorGridView must be a RecyclerView in the layout. ViewHolder2's constructor runs this
    // binding first, then gives the grid a layout manager and spacing, so the field has to be set
    // by then.
    target.colorGridView = Utils.findRequiredViewAsType(source, R.id.color_gridView, "field 'colorGridView'", RecyclerView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.logBtText = Utils.findRequiredViewAsType(source, R.id.log_bt_text, "field 'logBtText'", TextView.class);
    target.logExpired = Utils.findRequiredViewAsType(source, R.id.log_expired, "field 'logExpired'", TextView.class);
    target.confirmLayout = Utils.findRequiredViewAsType(source, R.id.confirm_layout, "field 'confirmLayout'", LinearLayout.class);
    target.confirmed = Utils.findRequiredViewAsType(source, R.id.confirmed, "field 'confirmed'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLogAdapter.ViewHolder2 target = this.target;
    // Throws when this binding was already unbound, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    // Nulls every field set in the constructor, so the holder keeps no references to the row's
    // views.
    target.logViewTop = null;
    target.logViewBottom = null;
    target.circle = null;
    target.stageLayout = null;
    target.logMsg = null;
    target.image = null;
    target.logTime = null;
    target.colorGridView = null;
    target.confirm = null;
    target.contentLayout = null;
    target.logBtText = null;
    target.logExpired = null;
    target.confirmLayout = null;
    target.confirmed = null;
    target.layout = null;
  }
}
