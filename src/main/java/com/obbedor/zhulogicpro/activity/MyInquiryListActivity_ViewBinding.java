/*
 * Looks up the six views that MyInquiryListActivity uses, inside a given root, and assigns them to
 * the activity's fields. It attaches a debounced click listener to the back view only, which
 * forwards to onViewClicked. The clicked view is stored in backClick so unbind can detach its
 * listener. unbind clears everything once and throws if called again.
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
import com.obbedor.zhulogicpro.view.TopIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyInquiryListActivity_ViewBinding implements Unbinder {
  private MyInquiryListActivity target;

  private View backClick;

  /**
   * The decor view is used as the root, so the content view must be set first. onCreate does this
   * by calling setContentView before ButterKnife.bind.
   */
  @UiThread
  public MyInquiryListActivity_ViewBinding(MyInquiryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInquiryListActivity_ViewBinding(final MyInquiryListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", TextView.class);
    // recycler is typed as a plain RecyclerView here, so any view class under R.id.recycler that
    // extends RecyclerView passes the cast check.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.topIndicator = Utils.findRequiredViewAsType(source, R.id.top_indicator, "field 'topIndicator'", TopIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInquiryListActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the line after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.myTitle = null;
    target.recycler = null;
    target.emptyLayout = null;
    target.refreshLayout = null;
    target.topIndicator = null;

    // Removing the listener drops the view's reference to the activity that the listener captured.
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
