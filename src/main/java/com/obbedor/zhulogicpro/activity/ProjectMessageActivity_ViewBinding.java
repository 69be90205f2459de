/*
 * Wires ProjectMessageActivity's fields to views found under a root view. Only back and right_img
 * get click listeners, both routed to target.onViewClicked; the rest are plain labels and images.
 * unbind clears the fields and removes the two listeners, and it may be called only once.
 */
package com.obbedor.zhulogicpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class ProjectMessageActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, which a second unbind call detects.
   */
  private ProjectMessageActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's back field has been nulled.
   */
  private View backView;

  /**
   * Same purpose as backView, for the edit button.
   */
  private View rightImgView;

  @UiThread
  public ProjectMessageActivity_ViewBinding(ProjectMessageActivity target) {
    // Looks views up under the window's decor view, so setContentView must run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectMessageActivity_ViewBinding(final ProjectMessageActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout has no such id, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Clicks are debounced and then passed to onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are looked up and cast in one call, and no View reference is kept for
    // them.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
    target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", ImageView.class);
    rightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All these labels must exist in the layout; the activity sets their text without null checks.
    target.projectStatus = Utils.findRequiredViewAsType(source, R.id.project_status, "field 'projectStatus'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.projectManager = Utils.findRequiredViewAsType(source, R.id.project_manager, "field 'projectManager'", TextView.class);
    target.projectCreateTime = Utils.findRequiredViewAsType(source, R.id.project_create_time, "field 'projectCreateTime'", TextView.class);
    target.projectType = Utils.findRequiredViewAsType(source, R.id.project_type, "field 'projectType'", TextView.class);
    target.projectLocation = Utils.findRequiredViewAsType(source, R.id.project_location, "field 'projectLocation'", TextView.class);
    target.projectDescription = Utils.findRequiredViewAsType(source, R.id.project_description, "field 'projectDescription'", TextView.class);
    target.personCount = Utils.findRequiredViewAsType(source, R.id.person_count, "field 'personCount'", TextView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'coverIv'", ImageView.class);
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", ImageView.class);
    target.projectCode = Utils.findRequiredViewAsType(source, R.id.project_code, "field 'projectCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectMessageActivity target = this.target;
    // The first unbind clears target, so any later call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no views after unbinding.
    target.back = null;
    target.myTitle = null;
    target.rightImg = null;
    target.projectStatus = null;
    target.projectName = null;
    target.projectManager = null;
    target.projectCreateTime = null;
    target.projectType = null;
    target.projectLocation = null;
    target.projectDescription = null;
    target.personCount = null;
    target.coverIv = null;
    target.statusImg = null;
    target.projectCode = null;

    // Detaches through the saved Views, since the target's fields were just nulled.
    backView.setOnClickListener(null);
    backView = null;
    rightImgView.setOnClickListener(null);
    rightImgView = null;
  }
}
