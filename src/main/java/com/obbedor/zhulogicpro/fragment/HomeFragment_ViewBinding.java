/*
 * Binds HomeFragment's view fields to ids in a given layout and routes taps on eleven views to
 * target.onViewClicked. Each clickable view is also kept in a field of this class so unbind can
 * remove its listener. camera and search_layout get a listener but no HomeFragment field. unbind
 * nulls the fragment's fields, detaches every listener, and throws if it is called a second time.
 */
package com.obbedor.zhulogicpro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as already cleared.
   */
  private HomeFragment target;

  /**
   * Kept apart from the fragment's fields because unbind nulls those first, and because camera and
   * search_layout have no fragment field at all.
   */
  private View recommendClickView;
  private View activityClickView;
  private View exampleClickView;
  private View customClickView;
  private View recruitClickView;
  private View saoClickView;
  private View messageClickView;
  private View selectLayoutClickView;
  private View guideLayoutClickView;
  private View cameraClickView;
  private View searchLayoutClickView;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup. The view is found once and then both cast into its field
    // and given a listener.
    View view;
    // The description names both the field and the click method, so a missing id reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.recommend, "field 'recommend' and method 'onViewClicked'");
    target.recommend = Utils.castView(view, R.id.recommend, "field 'recommend'", TextView.class);
    recommendClickView = view;
    // Every listener forwards to the same onViewClicked, so that method must tell the views apart
    // by p0. The debouncing listener ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity, "field 'activity' and method 'onViewClicked'");
    target.activity = Utils.castView(view, R.id.activity, "field 'activity'", TextView.class);
    activityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.example, "field 'example' and method 'onViewClicked'");
    target.example = Utils.castView(view, R.id.example, "field 'example'", TextView.class);
    exampleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom, "field 'custom' and method 'onViewClicked'");
    target.custom = Utils.castView(view, R.id.custom, "field 'custom'", TextView.class);
    customClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recruit, "field 'recruit' and method 'onViewClicked'");
    target.recruit = Utils.castView(view, R.id.recruit, "field 'recruit'", TextView.class);
    recruitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewPager is bound for access only and gets no click listener.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.sao, "field 'sao' and method 'onViewClicked'");
    target.sao = Utils.castView(view, R.id.sao, "field 'sao'", ImageView.class);
    saoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", ImageView.class);
    messageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // point and select are looked up and typed directly, since they take no clicks.
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", ImageView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_layout, "field 'selectLayout' and method 'onViewClicked'");
    target.selectLayout = Utils.castView(view, R.id.select_layout, "field 'selectLayout'", LinearLayout.class);
    selectLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tabLayout, background and the two guide images are display-only bindings.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", LinearLayout.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", LinearLayout.class);
    target.guideHomeSearch = Utils.findRequiredViewAsType(source, R.id.guide_home_search, "field 'guideHomeSearch'", ImageView.class);
    target.guideExample = Utils.findRequiredViewAsType(source, R.id.guide_example, "field 'guideExample'", ImageView.class);
    // guideLayout gets both a typed RelativeLayout field and a click listener.
    view = Utils.findRequiredView(source, R.id.guide_layout, "field 'guideLayout' and method 'onViewClicked'");
    target.guideLayout = Utils.castView(view, R.id.guide_layout, "field 'guideLayout'", RelativeLayout.class);
    guideLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // camera is bound only for its click, so the view is never cast and no fragment field is set.
    view = Utils.findRequiredView(source, R.id.camera, "method 'onViewClicked'");
    cameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // search_layout follows the same click-only pattern as camera.
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
    searchLayoutClickView = view;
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
    HomeFragment target = this.target;
    // Reading target into a local first lets the guard run before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the fragment drop its references to the old view tree.
    target.recommend = null;
    target.activity = null;
    target.example = null;
    target.custom = null;
    target.recruit = null;
    target.viewPager = null;
    target.sao = null;
    target.message = null;
    target.point = null;
    target.select = null;
    target.selectLayout = null;
    target.tabLayout = null;
    target.background = null;
    target.guideHomeSearch = null;
    target.guideExample = null;
    target.guideLayout = null;

    // Each listener is an inner class that holds target, so removing it breaks that reference from
    // the view. The stored views are then dropped.
    recommendClickView.setOnClickListener(null);
    recommendClickView = null;
    activityClickView.setOnClickListener(null);
    activityClickView = null;
    exampleClickView.setOnClickListener(null);
    exampleClickView = null;
    customClickView.setOnClickListener(null);
    customClickView = null;
    recruitClickView.setOnClickListener(null);
    recruitClickView = null;
    saoClickView.setOnClickListener(null);
    saoClickView = null;
    messageClickView.setOnClickListener(null);
    messageClickView = null;
    selectLayoutClickView.setOnClickListener(null);
    selectLayoutClickView = null;
    guideLayoutClickView.setOnClickListener(null);
    guideLayoutClickView = null;
    cameraClickView.setOnClickListener(null);
    cameraClickView = null;
    searchLayoutClickView.setOnClickListener(null);
    searchLayoutClickView = null;
  }
}
