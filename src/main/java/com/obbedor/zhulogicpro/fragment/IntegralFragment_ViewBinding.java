/*
 * Binds one fragment's views. The constructor finds a TextView, a RecyclerView and a ScrollView in
 * the inflated view and assigns them to the fragment's tv, recycler and scrollView fields. unbind
 * nulls all three. Binding happens on the UI thread after inflation.
 */
package com.obbedor.zhulogicpro.fragment;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

/**
 * Binds the views of IntegralFragment by id. unbind clears them again.
 */
public class IntegralFragment_ViewBinding implements Unbinder {
  private IntegralFragment target;

  @UiThread
  public IntegralFragment_ViewBinding(IntegralFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if an id is absent or of the wrong type.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated call hits the check above.
    this.target = null;

    target.tv = null;
    target.recycler = null;
    target.scrollView = null;
  }
}
