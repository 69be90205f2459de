/*
 * Binds SelectSpecsDialog's list and two button fields to views in its window and routes taps on
 * both buttons to onViewClicked; unbind undoes all of it. The one-argument constructor searches
 * the dialog's decor view, which is the root ButterKnife.bind(this) in the dialog resolves to.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class SelectSpecsDialog_ViewBinding implements Unbinder {
  private SelectSpecsDialog target;

  private View view7f09002a;

  private View view7f090338;

  @UiThread
  public SelectSpecsDialog_ViewBinding(SelectSpecsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSpecsDialog_ViewBinding(final SelectSpecsDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if an id is absent from the layout, so the layout must contain
    // recycler, add and quote.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    view7f09002a = view;
    // DebouncingOnClickListener ignores taps that arrive after a click until the main thread
    // re-enables it, so fast repeat taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.quote, "field 'quote' and method 'onViewClicked'");
    target.quote = Utils.castView(view, R.id.quote, "field 'quote'", TextView.class);
    view7f090338 = view;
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
    SelectSpecsDialog target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.add = null;
    target.quote = null;

    view7f09002a.setOnClickListener(null);
    view7f09002a = null;
    view7f090338.setOnClickListener(null);
    view7f090338 = null;
  }
}
