/*
 * Binds the views of HomeRecommendFragment's layout to its fields and connects three of them to
 * its onViewClicked method. Unbinding undoes all of this. The constructor looks up every view by
 * id under the given root view. It fails at once if a view is missing or has the wrong type. It
 * also keeps the three clickable views in private fields, because unbind must still reach them to
 * remove their listeners after the fragment's fields are nulled. The fragment stays in target from
 * construction until unbind, and unbind can run only once.
 */
package com.obbedor.zhulogicpro.fragment;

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
import com.obbedor.zhulogicpro.view.RoundImageView;
import com.ms.banner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class HomeRecommendFragment_ViewBinding implements Unbinder {
  private HomeRecommendFragment target;

  /**
   * These three fields exist only for unbind. view7f090059 holds the article layout, view7f090027
   * the activity layout and view7f090128 the designer entrance.
   */
  private View view7f090059;

  private View view7f090027;

  private View view7f090128;

  @UiThread
  public HomeRecommendFragment_ViewBinding(final HomeRecommendFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType looks the id up under source and throws if the view is absent or
    // not of the named class. The quoted text names the field in that error, so a layout change
    // that drops a view fails here at bind time.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", SwipeRecyclerView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.article1Title = Utils.findRequiredViewAsType(source, R.id.article1_title, "field 'article1Title'", TextView.class);
    target.article1Time = Utils.findRequiredViewAsType(source, R.id.article1_time, "field 'article1Time'", TextView.class);
    target.article1Iv = Utils.findRequiredViewAsType(source, R.id.article1_iv, "field 'article1Iv'", RoundImageView.class);
    target.article1Description = Utils.findRequiredViewAsType(source, R.id.article1_description, "field 'article1Description'", TextView.class);
    target.article1ReadCount = Utils.findRequiredViewAsType(source, R.id.article1_readCount, "field 'article1ReadCount'", TextView.class);
    target.news1Recycler = Utils.findRequiredViewAsType(source, R.id.news1_recycler, "field 'news1Recycler'", RecyclerView.class);
    target.article2Title = Utils.findRequiredViewAsType(source, R.id.article2_title, "field 'article2Title'", TextView.class);
    target.article2Time = Utils.findRequiredViewAsType(source, R.id.article2_time, "field 'article2Time'", TextView.class);
    target.article2Iv = Utils.findRequiredViewAsType(source, R.id.article2_iv, "field 'article2Iv'", RoundImageView.class);
    target.article2Description = Utils.findRequiredViewAsType(source, R.id.article2_description, "field 'article2Description'", TextView.class);
    target.news2Recycler = Utils.findRequiredViewAsType(source, R.id.news2_recycler, "field 'news2Recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // A view that both fills a field and takes a click is found only once. That single view is
    // cast for the field, stored for unbind and given the listener, and the message names both the
    // field and the method for the missing-view error.
    view = Utils.findRequiredView(source, R.id.article_layout, "field 'articleLayout' and method 'onViewClicked'");
    target.articleLayout = Utils.castView(view, R.id.article_layout, "field 'articleLayout'", LinearLayout.class);
    view7f090059 = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before the first one
    // has been dispatched, so a quick double tap reaches onViewClicked once. The clicked view is
    // passed on so the fragment can tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_layout, "field 'activityLayout' and method 'onViewClicked'");
    target.activityLayout = Utils.castView(view, R.id.activity_layout, "field 'activityLayout'", LinearLayout.class);
    view7f090027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", LinearLayout.class);
    target.news0Recycler = Utils.findRequiredViewAsType(source, R.id.news0_recycler, "field 'news0Recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.designer_entrance, "field 'designerEntrance' and method 'onViewClicked'");
    target.designerEntrance = Utils.castView(view, R.id.designer_entrance, "field 'designerEntrance'", ImageView.class);
    view7f090128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * target is copied into a local before being cleared, so the null check also guards repeat
   * calls. The first call sets this.target to null, and any later call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view tree be released while the fragment object
    // lives on. Any fragment code that reads these fields after unbind gets null.
    target.recycler = null;
    target.rootLayout = null;
    target.banner = null;
    target.article1Title = null;
    target.article1Time = null;
    target.article1Iv = null;
    target.article1Description = null;
    target.article1ReadCount = null;
    target.news1Recycler = null;
    target.article2Title = null;
    target.article2Time = null;
    target.article2Iv = null;
    target.article2Description = null;
    target.news2Recycler = null;
    target.refreshLayout = null;
    target.articleLayout = null;
    target.activityLayout = null;
    target.tabLayout = null;
    target.news0Recycler = null;
    target.designerEntrance = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds target and would otherwise keep the fragment reachable from the view.
    view7f090059.setOnClickListener(null);
    view7f090059 = null;
    view7f090027.setOnClickListener(null);
    view7f090027 = null;
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
  }
}
