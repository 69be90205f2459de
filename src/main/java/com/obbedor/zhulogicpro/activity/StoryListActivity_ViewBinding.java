/*
 * Looks up each view of StoryListActivity by id under a root view, stores it in the matching
 * field, and routes taps on back to onViewClicked. unbind reverses all of this. A lookup fails if
 * an id is missing or has the wrong view type, and unbind may run only once per binding.
 */
package com.obbedor.zhulogicpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoryListActivity_ViewBinding implements Unbinder {
  private StoryListActivity target;

  private View view7f090062;

  @UiThread
  public StoryListActivity_ViewBinding(StoryListActivity target) {
    // The one-argument form binds against the window's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoryListActivity_ViewBinding(final StoryListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090062 = view;
    // A debouncing listener collapses rapid repeated taps on back into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again. The saved back
    // view is kept so that its click listener can be removed at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.myTitle = null;
    target.rightText = null;
    target.recycler = null;
    target.refreshLayout = null;

    view7f090062.setOnClickListener(null);
    view7f090062 = null;
  }
}
