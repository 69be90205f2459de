/*
 * Connects ExampleFragment's bound fields and its screen click handler to the views of an inflated
 * layout, and undoes this in unbind. The constructor looks up each view by id in source, throwing
 * if one is missing or of the wrong type, and keeps the screen view so unbind can detach its
 * listener. unbind clears the target and every field set here, so the fragment must not touch
 * these views afterwards.
 */
package com.obbedor.zhulogicpro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ExampleFragment_ViewBinding implements Unbinder {
  private ExampleFragment target;

  private View screenView;

  @UiThread
  public ExampleFragment_ViewBinding(final ExampleFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.screen, "field 'screen' and method 'onViewClicked'");
    target.screen = Utils.castView(view, R.id.screen, "field 'screen'", TextView.class);
    screenView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly and forwards the
    // rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", ImageView.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.select_layout, "field 'selectLayout'", LinearLayout.class);
    target.screenLayout = Utils.findRequiredViewAsType(source, R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", SwipeRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExampleFragment target = this.target;
    // A second unbind call throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screen = null;
    target.select = null;
    target.selectLayout = null;
    target.screenLayout = null;
    target.recycler = null;
    target.empty = null;
    target.emptyLayout = null;
    target.refreshLayout = null;
    target.background = null;

    // Removing the listener releases the anonymous listener's reference to the fragment.
    screenView.setOnClickListener(null);
    screenView = null;
  }
}
