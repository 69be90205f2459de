/*
 * Wires ProjectListActivity's view fields to views found under a root view and sends clicks on
 * five of them to target.onViewClicked. The constructor looks up each id and casts it to the
 * field's type. On the clickable views it attaches a DebouncingOnClickListener and keeps the View
 * so unbind can detach it later. unbind nulls the target's fields and removes those listeners; it
 * works once, and a second call throws.
 */
package com.obbedor.zhulogicpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set in the constructor and nulled by unbind, so null means the bindings
   * were already cleared.
   */
  private ProjectListActivity target;

  /**
   * These five View references are kept apart from the target's fields so unbind can still reach
   * the views to remove their listeners after it has nulled those fields.
   */
  private View backView;

  private View customView;

  private View createProjectView;

  private View activeView;

  private View overView;

  @UiThread
  public ProjectListActivity_ViewBinding(ProjectListActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectListActivity_ViewBinding(final ProjectListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing; the description string goes into that error
    // message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Every clickable view forwards to the same onViewClicked, which has to tell them apart by
    // view id; the debouncing listener suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use a single lookup-and-cast call, and no View reference is kept
    // for them.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.custom, "field 'custom' and method 'onViewClicked'");
    target.custom = Utils.castView(view, R.id.custom, "field 'custom'", ImageView.class);
    customView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_project, "field 'createProject' and method 'onViewClicked'");
    target.createProject = Utils.castView(view, R.id.create_project, "field 'createProject'", ImageView.class);
    createProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.active, "field 'active' and method 'onViewClicked'");
    target.active = Utils.castView(view, R.id.active, "field 'active'", TextView.class);
    activeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.over, "field 'over' and method 'onViewClicked'");
    target.over = Utils.castView(view, R.id.over, "field 'over'", TextView.class);
    overView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectListActivity target = this.target;
    // Guards against a double unbind: target is captured, then cleared, so a second call sees null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references.
    target.back = null;
    target.myTitle = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.custom = null;
    target.createProject = null;
    target.active = null;
    target.over = null;
    target.emptyLayout = null;

    // Listeners are removed through the saved Views because target.back and the other fields are
    // already null at this point.
    backView.setOnClickListener(null);
    backView = null;
    customView.setOnClickListener(null);
    customView = null;
    createProjectView.setOnClickListener(null);
    createProjectView = null;
    activeView.setOnClickListener(null);
    activeView = null;
    overView.setOnClickListener(null);
    overView = null;
  }
}
