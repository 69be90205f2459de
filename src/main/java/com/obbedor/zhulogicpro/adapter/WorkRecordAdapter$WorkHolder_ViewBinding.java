/*
 * Attaches the fourteen view fields of WorkRecordAdapter.WorkHolder to views found by id in the
 * row layout, and releases them again in unbind. The fields cover the timeline connectors, the
 * marker, the time and description texts, and the expandable detail area with its two image lists.
 * Each lookup is required, so a layout lacking any of these ids fails when the holder is built
 * rather than later at bind time. The constructor must run before the adapter touches the fields.
 * unbind can run only once, because it clears the stored target and a repeated call throws
 * IllegalStateException.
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

public class WorkRecordAdapter$WorkHolder_ViewBinding implements Unbinder {
  private WorkRecordAdapter.WorkHolder target;

  @UiThread
  public WorkRecordAdapter$WorkHolder_ViewBinding(WorkRecordAdapter.WorkHolder target, View source) {
    this.target = target;

    // logViewTop and logViewBottom are looked up as plain View without a type check, matching how
    // the holder declares them.
    target.logViewTop = Utils.findRequiredView(source, R.id.log_viewTop, "field 'logViewTop'");
    target.logViewBottom = Utils.findRequiredView(source, R.id.log_viewBottom, "field 'logViewBottom'");
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", ImageView.class);
    target.stageLayout = Utils.findRequiredViewAsType(source, R.id.stage_layout, "field 'stageLayout'", RelativeLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.deleteRecycler = Utils.findRequiredViewAsType(source, R.id.delete_recycler, "field 'deleteRecycler'", RecyclerView.class);
    target.deleteLayout = Utils.findRequiredViewAsType(source, R.id.delete_layout, "field 'deleteLayout'", LinearLayout.class);
    target.uploadRecycler = Utils.findRequiredViewAsType(source, R.id.upload_recycler, "field 'uploadRecycler'", RecyclerView.class);
    target.uploadLayout = Utils.findRequiredViewAsType(source, R.id.upload_layout, "field 'uploadLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", ImageView.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", LinearLayout.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkRecordAdapter.WorkHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check above.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.logViewTop = null;
    target.logViewBottom = null;
    target.circle = null;
    target.stageLayout = null;
    target.time = null;
    target.description = null;
    target.deleteRecycler = null;
    target.deleteLayout = null;
    target.uploadRecycler = null;
    target.uploadLayout = null;
    target.contentLayout = null;
    target.sign = null;
    target.detailLayout = null;
    target.rightLayout = null;
  }
}
