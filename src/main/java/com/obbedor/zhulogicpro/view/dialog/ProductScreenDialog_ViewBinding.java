/*
 * Wires ProductScreenDialog's annotated fields and click method to the views of its content. The
 * constructor looks up each required view, assigns it to the dialog's field and routes clicks on
 * reset and commit to onViewClicked; unbind undoes all of this once.
 */
package com.obbedor.zhulogicpro.view.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class ProductScreenDialog_ViewBinding implements Unbinder {
  private ProductScreenDialog target;

  private View view2131231460;
  private View view2131230887;

  @UiThread
  public ProductScreenDialog_ViewBinding(ProductScreenDialog target) {
    // The search starts from the window's decor view, so it must run after setContentView has
    // installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductScreenDialog_ViewBinding(final ProductScreenDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is absent or the view has
    // the wrong type.
    target.colorRecycler = Utils.findRequiredViewAsType(source, R.id.color_recycler, "field 'colorRecycler'", RecyclerView.class);
    target.styleRecycler = Utils.findRequiredViewAsType(source, R.id.style_recycler, "field 'styleRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onViewClicked'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", TextView.class);
    // The raw view is kept so unbind can later remove its click listener.
    view2131231460 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    view2131230887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductScreenDialog target = this.target;
    // A second unbind throws because target is already cleared; the fields are nulled and the
    // listeners detached so the views no longer reference the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorRecycler = null;
    target.styleRecycler = null;
    target.reset = null;
    target.commit = null;

    view2131231460.setOnClickListener(null);
    view2131231460 = null;
    view2131230887.setOnClickListener(null);
    view2131230887 = null;
  }
}
