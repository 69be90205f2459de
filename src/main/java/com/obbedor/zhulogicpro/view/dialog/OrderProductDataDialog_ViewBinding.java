/*
 * Connects OrderProductDataDialog's views to its fields and sends taps on the close and commit
 * views to onViewClicked. The two click views are kept so that unbind can remove their listeners.
 * After the first unbind, a second call throws.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class OrderProductDataDialog_ViewBinding implements Unbinder {
  private OrderProductDataDialog target;

  private View closeClickView;

  private View commitClickView;

  @UiThread
  public OrderProductDataDialog_ViewBinding(OrderProductDataDialog target) {
    // The views are looked up in the decor view of the dialog's window, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderProductDataDialog_ViewBinding(final OrderProductDataDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException, naming the field.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // findRequiredView plus castView is used here instead of findRequiredViewAsType, because the
    // untyped view is also needed as the click target.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeClickView = view;
    // The debouncing listener passes the tapped view, and onViewClicked picks the close or commit
    // branch from its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.usePosition = Utils.findRequiredViewAsType(source, R.id.use_position, "field 'usePosition'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.attribute = Utils.findRequiredViewAsType(source, R.id.attribute, "field 'attribute'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The part image is bound last. Its layout params are replaced in onCreate so that it sits
    // over the main image.
    target.partIv = Utils.findRequiredViewAsType(source, R.id.part_iv, "field 'partIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderProductDataDialog target = this.target;
    // The target is cleared first, so calling unbind again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.close = null;
    target.top = null;
    target.code = null;
    target.usePosition = null;
    target.iv = null;
    target.attribute = null;
    target.commit = null;
    target.partIv = null;

    // Removing both listeners releases the anonymous classes, which hold the dialog.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
