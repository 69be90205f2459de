/*
 * Wires an AddForLinkActivity to its layout. The constructor finds each required view under a root
 * view and stores it in the activity's fields. Six of those views (back, top, reproduce, copy,
 * copyWeChat, select) each get a debounced listener that calls target.onViewClicked, so the
 * activity tells clicks apart by the view passed in. Those six views are also kept in this binding
 * so unbind can detach their listeners later. unbind empties the activity's fields and this
 * binding's references, and can run only once.
 */
package com.obbedor.zhulogicpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

/**
 * Binds the views of AddForLinkActivity by id and routes their clicks to onViewClicked. unbind
 * clears them again.
 */
public class AddForLinkActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is null after unbind, which is how a second unbind is
   * detected.
   */
  private AddForLinkActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners. Display-only views get
   * no listener and need no reference here.
   */
  private View backClickView;
  private View reproduceClickView;
  private View topClickView;
  private View copyClickView;
  private View copyWeChatClickView;
  private View selectClickView;

  @UiThread
  public AddForLinkActivity_ViewBinding(AddForLinkActivity target) {
    // Looks views up under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fails fast: findRequiredView and castView throw, naming the quoted field, if an id is missing
   * under source or its view is not the expected type. A layout change therefore shows up at bind
   * time rather than as a later null field.
   */
  @UiThread
  public AddForLinkActivity_ViewBinding(final AddForLinkActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click source, so it is looked up once, then cast, then given
    // its listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops a further click that arrives before the first one has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one step and get no listener.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top, "field 'top' and method 'onViewClicked'");
    target.top = Utils.castView(view, R.id.top, "field 'top'", RelativeLayout.class);
    topClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.center = Utils.findRequiredViewAsType(source, R.id.center, "field 'center'", RelativeLayout.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reproduce, "field 'reproduce' and method 'onViewClicked'");
    target.reproduce = Utils.castView(view, R.id.reproduce, "field 'reproduce'", TextView.class);
    reproduceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onViewClicked'");
    target.copy = Utils.castView(view, R.id.copy, "field 'copy'", TextView.class);
    copyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_weChat, "field 'copyWeChat' and method 'onViewClicked'");
    target.copyWeChat = Utils.castView(view, R.id.copy_weChat, "field 'copyWeChat'", TextView.class);
    copyWeChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select, "field 'select' and method 'onViewClicked'");
    target.select = Utils.castView(view, R.id.select, "field 'select'", ImageView.class);
    selectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linked = Utils.findRequiredViewAsType(source, R.id.linked, "field 'linked'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddForLinkActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.myTitle = null;
    target.top = null;
    target.center = null;
    target.company = null;
    target.text = null;
    target.bottom = null;
    target.reproduce = null;
    target.copy = null;
    target.copyWeChat = null;
    target.select = null;
    target.linked = null;
    target.time = null;
    target.content = null;

    // Each anonymous listener captures target, so removing it stops the view tree from keeping the
    // activity reachable.
    backClickView.setOnClickListener(null);
    backClickView = null;
    reproduceClickView.setOnClickListener(null);
    reproduceClickView = null;
    topClickView.setOnClickListener(null);
    topClickView = null;
    copyClickView.setOnClickListener(null);
    copyClickView = null;
    copyWeChatClickView.setOnClickListener(null);
    copyWeChatClickView = null;
    selectClickView.setOnClickListener(null);
    selectClickView = null;
  }
}
