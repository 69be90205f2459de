/*
 * Looks up the views of a MyInquiryActivity layout inside a root view, stores them in the
 * activity's fields and wires every clickable one to the activity's single onViewClicked handler.
 * The constructor does all lookups and listener setup in one pass, so the layout must already be
 * inflated when it runs. Each clickable view is also kept in a field of its own here, which is
 * what lets unbind detach the listeners later. unbind then reverses both steps: it nulls the
 * activity's view fields and removes the listeners. It may run only once per binding.
 */
package com.obbedor.zhulogicpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyInquiryActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It stays non-null until unbind, and unbind uses null here to
   * detect a second call.
   */
  private MyInquiryActivity target;

  /**
   * Each *Click field holds a view that got a listener, so unbind can call
   * setOnClickListener(null) on exactly those views.
   */
  private View backClick;

  private View rightImgClick;

  private View selectLayoutClick;

  private View toProjectClick;

  private View addProductClick;

  private View editClick;

  private View gouClick;

  private View btClick;

  private View createClick;

  private View addProjectClick;

  /**
   * Uses the window's decor view as the search root, so setContentView must have been called
   * before this constructor runs.
   */
  @UiThread
  public MyInquiryActivity_ViewBinding(MyInquiryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread. A missing id or a view of the wrong type throws at once, naming the
   * field, instead of leaving a null field to fail later.
   */
  @UiThread
  public MyInquiryActivity_ViewBinding(final MyInquiryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when R.id.back is absent. The description string only feeds that
    // error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is assigned to the field.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap triggers the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners forward to the same method, which must tell the source apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling go through findRequiredViewAsType, which does the lookup and
    // the type check in one call and needs no *Click field.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
    target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", ImageView.class);
    rightImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_layout, "field 'selectLayout' and method 'onViewClicked'");
    target.selectLayout = Utils.castView(view, R.id.select_layout, "field 'selectLayout'", RelativeLayout.class);
    selectLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_project, "field 'toProject' and method 'onViewClicked'");
    target.toProject = Utils.castView(view, R.id.to_project, "field 'toProject'", LinearLayout.class);
    toProjectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addProduct, "field 'addProduct' and method 'onViewClicked'");
    target.addProduct = Utils.castView(view, R.id.addProduct, "field 'addProduct'", LinearLayout.class);
    addProductClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", ImageView.class);
    editClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gou, "field 'gou' and method 'onViewClicked'");
    target.gou = Utils.castView(view, R.id.gou, "field 'gou'", ImageView.class);
    gouClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, refresh and layout containers are only stored for the activity's use. They get no
    // listener here.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
    target.bt = Utils.castView(view, R.id.bt, "field 'bt'", TextView.class);
    btClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", RelativeLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'emptyIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.create, "field 'create' and method 'onViewClicked'");
    target.create = Utils.castView(view, R.id.create, "field 'create'", TextView.class);
    createClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    // The last clickable view follows the same three steps: look up and cast, remember it for
    // unbind, attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.add_project, "field 'addProject' and method 'onViewClicked'");
    target.addProject = Utils.castView(view, R.id.add_project, "field 'addProject'", ImageView.class);
    addProjectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every reference taken by the constructor so the activity and its views can be garbage
   * collected after teardown.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyInquiryActivity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later call is rejected, even if clearing the
    // fields fails partway.
    this.target = null;

    // Nulling the fields stops code that runs after teardown from touching views that are no
    // longer live.
    target.back = null;
    target.myTitle = null;
    target.rightImg = null;
    target.projectName = null;
    target.sign = null;
    target.selectLayout = null;
    target.toProject = null;
    target.addProduct = null;
    target.edit = null;
    target.gou = null;
    target.top = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.bt = null;
    target.editLayout = null;
    target.appBar = null;
    target.emptyIv = null;
    target.create = null;
    target.emptyLayout = null;
    target.coordinator = null;
    target.addProject = null;

    // Each anonymous listener holds the captured activity, so removing it from the view breaks the
    // view-to-activity reference. The *Click field is then dropped as well.
    backClick.setOnClickListener(null);
    backClick = null;
    rightImgClick.setOnClickListener(null);
    rightImgClick = null;
    selectLayoutClick.setOnClickListener(null);
    selectLayoutClick = null;
    toProjectClick.setOnClickListener(null);
    toProjectClick = null;
    addProductClick.setOnClickListener(null);
    addProductClick = null;
    editClick.setOnClickListener(null);
    editClick = null;
    gouClick.setOnClickListener(null);
    gouClick = null;
    btClick.setOnClickListener(null);
    btClick = null;
    createClick.setOnClickListener(null);
    createClick = null;
    addProjectClick.setOnClickListener(null);
    addProjectClick = null;
  }
}
