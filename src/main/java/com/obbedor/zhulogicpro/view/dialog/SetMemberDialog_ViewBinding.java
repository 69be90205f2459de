/*
 * Connects SetMemberDialog's six annotated view fields to the views in its window and routes
 * clicks on four of them (the role row, cancel, commit and contract) to onViewClicked. The clicked
 * views are kept so that unbind can take their listeners off again. unbind may run only once, and
 * it clears every field the constructor set.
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

public class SetMemberDialog_ViewBinding implements Unbinder {
  private SetMemberDialog target;

  private View projectLayoutClickView;

  private View cancelClickView;

  private View commitClickView;

  private View contractClickView;

  /**
   * Searches the dialog's decor view, so the content must already be set; the dialog binds itself
   * right after setContentView.
   */
  @UiThread
  public SetMemberDialog_ViewBinding(SetMemberDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetMemberDialog_ViewBinding(final SetMemberDialog target, View source) {
    this.target = target;

    View view;
    // projectName and sign are only looked up and cast, with no click handling; a missing id or a
    // wrong type throws IllegalStateException with the quoted description.
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.project_layout, "field 'projectLayout' and method 'onViewClicked'");
    target.projectLayout = Utils.castView(view, R.id.project_layout, "field 'projectLayout'", RelativeLayout.class);
    projectLayoutClickView = view;
    // The debouncing listener ignores a click that arrives before the main thread runs the
    // re-enable step posted by the previous click, so a double tap on commit sends a single update
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contract, "field 'contract' and method 'onViewClicked'");
    target.contract = Utils.castView(view, R.id.contract, "field 'contract'", TextView.class);
    contractClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, so a second call throws.
    SetMemberDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectName = null;
    target.sign = null;
    target.projectLayout = null;
    target.cancel = null;
    target.commit = null;
    target.contract = null;

    // Detaching each listener drops its hold on the dialog, which every anonymous listener
    // captures.
    projectLayoutClickView.setOnClickListener(null);
    projectLayoutClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    contractClickView.setOnClickListener(null);
    contractClickView = null;
  }
}
