/*
 * Butter Knife binding for FindWorkActivity. The constructor finds each required view under
 * source, casts it, and stores it in the activity's fields. It gives back, right image, screen
 * layout, text and search back a debouncing listener that forwards the clicked view to
 * target.onViewClicked. unbind reverses all of this, nulling the activity's fields and detaching
 * the listeners, and it may run only once. The click views are also kept here because search back
 * has no activity field and unbind must still reach it.
 */
package com.obbedor.zhulogicpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of FindWorkActivity by id and routes their clicks to onViewClicked. unbind
 * clears them again.
 */
public class FindWorkActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. The null check at the start of unbind depends on this.
   */
  private FindWorkActivity target;

  /**
   * Each clickable view is held so unbind can remove its listener even after the matching activity
   * field has been nulled.
   */
  private View backClickView;
  private View screenLayoutClickView;
  private View rightImgClickView;
  private View searchBackClickView;
  private View textClickView;

  @UiThread
  public FindWorkActivity_ViewBinding(FindWorkActivity target) {
    // Looks views up under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindWorkActivity_ViewBinding(final FindWorkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in the message, if the id is missing
    // from the layout. So every id bound here must exist in the activity's layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener ignores further clicks until the first has been handled on the main
    // thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this one method, which must branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. It is used for views that
    // need no click listener.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
    target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", ImageView.class);
    rightImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.addressIv = Utils.findRequiredViewAsType(source, R.id.address_iv, "field 'addressIv'", ImageView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    target.screenIv = Utils.findRequiredViewAsType(source, R.id.screen_iv, "field 'screenIv'", ImageView.class);
    target.screen = Utils.findRequiredViewAsType(source, R.id.screen, "field 'screen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.screen_layout, "field 'screenLayout' and method 'onViewClicked'");
    target.screenLayout = Utils.castView(view, R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
    screenLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The cast fails if the layout puts a view of another type at this id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mainHeader = Utils.findRequiredViewAsType(source, R.id.main_header, "field 'mainHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'onViewClicked'");
    target.text = Utils.castView(view, R.id.text, "field 'text'", TextView.class);
    textClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchHeader = Utils.findRequiredViewAsType(source, R.id.search_header, "field 'searchHeader'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    // This view is bound only for its click and is never stored in the activity.
    view = Utils.findRequiredView(source, R.id.search_back, "method 'onViewClicked'");
    searchBackClickView = view;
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
    FindWorkActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before anything else, so a second call reaches the exception above.
    this.target = null;

    // After this point the activity must not use these fields. Any access would hit null.
    target.back = null;
    target.myTitle = null;
    target.rightImg = null;
    target.address = null;
    target.addressIv = null;
    target.addressLayout = null;
    target.screenIv = null;
    target.screen = null;
    target.screenLayout = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.mainHeader = null;
    target.text = null;
    target.searchHeader = null;
    target.emptyLayout = null;

    // Removing the listeners drops the anonymous listener objects, which hold a reference to
    // target.
    backClickView.setOnClickListener(null);
    backClickView = null;
    screenLayoutClickView.setOnClickListener(null);
    screenLayoutClickView = null;
    rightImgClickView.setOnClickListener(null);
    rightImgClickView = null;
    searchBackClickView.setOnClickListener(null);
    searchBackClickView = null;
    textClickView.setOnClickListener(null);
    textClickView = null;
  }
}
