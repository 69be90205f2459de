/*
 * Binds HomeRecruitFragment's two image views and two text views to its fields, and routes clicks
 * on the two text views to onViewClicked. The text views are also kept in this object's own fields
 * so unbind can remove their listeners after the fragment's fields are nulled. unbind clears
 * target first, so a second call throws IllegalStateException.
 */
package com.obbedor.zhulogicpro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class HomeRecruitFragment_ViewBinding implements Unbinder {
  private HomeRecruitFragment target;

  /**
   * These fields are used only by unbind. view7f090185 is the find-work text view and view7f090183
   * the find-emp text view.
   */
  private View view7f090185;

  private View view7f090183;

  @UiThread
  public HomeRecruitFragment_ViewBinding(final HomeRecruitFragment target, View source) {
    this.target = target;

    View view;
    target.findWorkIv = Utils.findRequiredViewAsType(source, R.id.find_work_iv, "field 'findWorkIv'", ImageView.class);
    // The view is looked up once and used both for the field cast and for the listener. A missing
    // or wrongly typed view therefore fails here at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.find_work_text, "field 'findWorkText' and method 'onViewClicked'");
    target.findWorkText = Utils.castView(view, R.id.find_work_text, "field 'findWorkText'", TextView.class);
    view7f090185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.findEmpIv = Utils.findRequiredViewAsType(source, R.id.find_emp_iv, "field 'findEmpIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.find_emp_text, "field 'findEmpText' and method 'onViewClicked'");
    target.findEmpText = Utils.castView(view, R.id.find_emp_text, "field 'findEmpText'", TextView.class);
    view7f090183 = view;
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
    HomeRecruitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findWorkIv = null;
    target.findWorkText = null;
    target.findEmpIv = null;
    target.findEmpText = null;

    // Listeners are cleared before the references are dropped, since each one captures target.
    view7f090185.setOnClickListener(null);
    view7f090185 = null;
    view7f090183.setOnClickListener(null);
    view7f090183 = null;
  }
}
