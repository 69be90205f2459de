/*
 * Binds the views of MySettingActivity's layout to its fields and sends clicks on five views to
 * its onViewClicked. The constructor finds each id under a root view, which defaults to the
 * window's decor view, casts it to the field type and, for clickable views, keeps the view in this
 * object's own fields. unbind clears the seven activity fields and the five listeners, and may be
 * called only once.
 */
package com.obbedor.zhulogicpro.activity;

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

public class MySettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null in unbind, which marks this binding as cleared.
   */
  private MySettingActivity target;

  /**
   * This field and the four like it keep each clickable view so unbind can detach its listener.
   */
  private View view2131296354;

  private View view2131297457;

  private View view2131297202;

  private View view2131296842;

  private View view2131297071;

  @UiThread
  public MySettingActivity_ViewBinding(MySettingActivity target) {
    // The decor view is the search root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySettingActivity_ViewBinding(final MySettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message text names the field and
    // method involved.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296354 = view;
    // The debouncing listener drops rapid repeat taps, and each tap that gets through is passed to
    // onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.weChat, "field 'weChat' and method 'onViewClicked'");
    target.weChat = Utils.castView(view, R.id.weChat, "field 'weChat'", RelativeLayout.class);
    view2131297457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.versionCode = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'versionCode'", TextView.class);
    // update is bound as a field only and gets no click listener.
    target.update = Utils.findRequiredViewAsType(source, R.id.update, "field 'update'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.shareLayout, "field 'shareLayout' and method 'onViewClicked'");
    target.shareLayout = Utils.castView(view, R.id.shareLayout, "field 'shareLayout'", RelativeLayout.class);
    view2131297202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_off, "field 'loginOff' and method 'onViewClicked'");
    target.loginOff = Utils.castView(view, R.id.login_off, "field 'loginOff'", TextView.class);
    view2131296842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // protocol has a listener but no activity field, so it is kept only in view2131297071 and
    // never cast.
    view = Utils.findRequiredView(source, R.id.protocol, "method 'onViewClicked'");
    view2131297071 = view;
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
    MySettingActivity target = this.target;
    // A repeated unbind throws here before it can touch the already-cleared listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven field-backed views are nulled on the activity, and protocol has no field to
    // clear.
    target.back = null;
    target.myTitle = null;
    target.weChat = null;
    target.versionCode = null;
    target.update = null;
    target.shareLayout = null;
    target.loginOff = null;

    // Removing listeners matters because each anonymous listener holds target, and leaving them
    // attached would keep the activity reachable from its views.
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
    view2131296842.setOnClickListener(null);
    view2131296842 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
  }
}
