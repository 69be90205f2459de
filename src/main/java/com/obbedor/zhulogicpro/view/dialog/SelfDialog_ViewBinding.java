/*
 * Binds the views of a SelfDialog's layout to the dialog's fields and routes clicks on six of them
 * to its onViewClicked method. The constructor looks up each view by id under a root view and
 * casts it to the field's type. It keeps each clicked view in its own field so that unbind can
 * later detach that view's listener. unbind may run only once; it clears the dialog's fields and
 * the listeners, so the views no longer point back into the dialog.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.view.View;
import android.widget.EditText;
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

/**
 * Holds the dialog as target until unbind runs; a null target marks the binding as already
 * cleared.
 */
public class SelfDialog_ViewBinding implements Unbinder {
  private SelfDialog target;

  /**
   * Each ...ClickView field keeps the view that got a click listener, so unbind can remove that
   * listener after the dialog's own field is nulled.
   */
  private View closeClickView;

  private View normalClickView;

  private View selfClickView;

  private View addProjectClickView;

  private View quoteClickView;

  private View addSizeClickView;

  /**
   * Searches the dialog window's decor view, so the dialog's content must already be set;
   * otherwise the required lookups below throw.
   */
  @UiThread
  public SelfDialog_ViewBinding(SelfDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfDialog_ViewBinding(final SelfDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the layout has no
    // view with this id; castView does the same if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread runs the
    // re-enable step posted by the previous click, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that one handler can serve all six clickable views.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single step.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", EditText.class);
    target.material = Utils.findRequiredViewAsType(source, R.id.material, "field 'material'", EditText.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.normal, "field 'normal' and method 'onViewClicked'");
    target.normal = Utils.castView(view, R.id.normal, "field 'normal'", TextView.class);
    normalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.self, "field 'self' and method 'onViewClicked'");
    target.self = Utils.castView(view, R.id.self, "field 'self'", TextView.class);
    selfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sizeRecycler = Utils.findRequiredViewAsType(source, R.id.size_recycler, "field 'sizeRecycler'", RecyclerView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_project, "field 'addProject' and method 'onViewClicked'");
    target.addProject = Utils.castView(view, R.id.add_project, "field 'addProject'", TextView.class);
    addProjectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quote, "field 'quote' and method 'onViewClicked'");
    target.quote = Utils.castView(view, R.id.quote, "field 'quote'", TextView.class);
    quoteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addSize, "field 'addSize' and method 'onViewClicked'");
    target.addSize = Utils.castView(view, R.id.addSize, "field 'addSize'", ImageView.class);
    addSizeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selfLayout = Utils.findRequiredViewAsType(source, R.id.self_layout, "field 'selfLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so a second call finds null and
    // throws instead of touching the views twice.
    SelfDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the dialog no longer holds its views.
    target.close = null;
    target.top = null;
    target.productName = null;
    target.material = null;
    target.size = null;
    target.normal = null;
    target.self = null;
    target.sizeRecycler = null;
    target.remark = null;
    target.addProject = null;
    target.quote = null;
    target.footer = null;
    target.addSize = null;
    target.selfLayout = null;

    // Listeners are removed before their views are dropped, because each anonymous listener
    // captures the dialog and would still reach it if left attached.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    normalClickView.setOnClickListener(null);
    normalClickView = null;
    selfClickView.setOnClickListener(null);
    selfClickView = null;
    addProjectClickView.setOnClickListener(null);
    addProjectClickView = null;
    quoteClickView.setOnClickListener(null);
    quoteClickView = null;
    addSizeClickView.setOnClickListener(null);
    addSizeClickView = null;
  }
}
