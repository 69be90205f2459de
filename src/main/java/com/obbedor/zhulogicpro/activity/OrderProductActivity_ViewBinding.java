/*
 * Binds OrderProductActivity's six view fields to views found by id and routes clicks on back and
 * right_img to onViewClicked. Until unbind, it holds the target and both clickable views. unbind
 * clears the fields, removes both listeners and can run only once.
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

public class OrderProductActivity_ViewBinding implements Unbinder {
  private OrderProductActivity target;

  private View backView;

  private View rightImgView;

  /**
   * Searches from the window's decor view, so setContentView must run before binding.
   */
  @UiThread
  public OrderProductActivity_ViewBinding(OrderProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderProductActivity_ViewBinding(final OrderProductActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description names both the field and the
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
    target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", ImageView.class);
    rightImgView = view;
    // A click on right_img also reaches onViewClicked, where no case matches its id, so it has no
    // effect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType both finds and casts, and fails if the view is absent or of another
    // class.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.hasChange = Utils.findRequiredViewAsType(source, R.id.hasChange, "field 'hasChange'", TextView.class);
  }

  /**
   * A second call throws because target was set to null on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.myTitle = null;
    target.rightImg = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.hasChange = null;

    // Removing the listeners drops the target reference they captured, which the views would
    // otherwise keep holding.
    backView.setOnClickListener(null);
    backView = null;
    rightImgView.setOnClickListener(null);
    rightImgView = null;
  }
}
