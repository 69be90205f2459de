/*
 * Connects a ChangeListActivity to its layout. back and rightImg are found, stored and each given
 * a debounced listener that forwards to target.onViewClicked. The title, SwipeRecyclerView, empty
 * layout and root layout are only stored. unbind, allowed once, nulls all six activity fields and
 * detaches both listeners.
 */
package com.obbedor.zhulogicpro.activity;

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

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binds the views of ChangeListActivity by id and routes their clicks to onViewClicked. unbind
 * clears them again.
 */
public class ChangeListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private ChangeListActivity target;

  /**
   * Kept only so unbind can remove their listeners.
   */
  private View backClickView;
  private View rightImgClickView;

  @UiThread
  public ChangeListActivity_ViewBinding(ChangeListActivity target) {
    // Looks views up under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeListActivity_ViewBinding(final ChangeListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // Debounced, so a rapid second tap is dropped until the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // The layout's recycler view must be a SwipeRecyclerView, or this lookup throws.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", SwipeRecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.myTitle = null;
    target.rightImg = null;
    target.recycler = null;
    target.emptyLayout = null;
    target.rootLayout = null;

    // Detaching each listener drops its captured reference to target.
    backClickView.setOnClickListener(null);
    backClickView = null;
    rightImgClickView.setOnClickListener(null);
    rightImgClickView = null;
  }
}
