/*
 * Binds the views of CompanyCertificationActivity's layout to the activity's fields and sends
 * clicks on eight of them to the activity's onViewClicked. The constructor looks up each id under
 * the given root view. Its required lookups raise an exception at bind time if a view is missing
 * or has the wrong type, so the failure does not show up later as a null field. The eight
 * clickable views are also kept in private fields, so that unbind can detach their listeners after
 * it nulls the activity's fields. unbind may run only once per binding.
 */
package com.obbedor.zhulogicpro.activity;

import android.view.View;
import android.widget.EditText;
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

public class CompanyCertificationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null by unbind, and that null is how a
   * second unbind call is detected.
   */
  private CompanyCertificationActivity target;

  /**
   * Each of these private view fields mirrors one clickable view and exists only so unbind can
   * remove its click listener.
   */
  private View viewBack;

  private View viewImg;

  private View viewBusinessLayout;

  private View viewDownload;

  private View viewSelect;

  private View viewComplete;

  private View viewDemo;

  private View viewRightIcon;

  @UiThread
  public CompanyCertificationActivity_ViewBinding(CompanyCertificationActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must have set its content
    // view before this constructor runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyCertificationActivity_ViewBinding(final CompanyCertificationActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, then cast into the activity field and
    // remembered in the matching private field.
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been reset on the main thread, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener passes the clicked view itself, so the activity's single handler must
        // tell the eight sources apart by view id.
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the required lookup and
    // the type check in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", EditText.class);
    target.businessCode = Utils.findRequiredViewAsType(source, R.id.business_code, "field 'businessCode'", EditText.class);
    target.businessPerson = Utils.findRequiredViewAsType(source, R.id.business_person, "field 'businessPerson'", EditText.class);
    target.businessPersonCode = Utils.findRequiredViewAsType(source, R.id.business_person_code, "field 'businessPersonCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    viewImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_layout, "field 'businessLayout' and method 'onViewClicked'");
    target.businessLayout = Utils.castView(view, R.id.business_layout, "field 'businessLayout'", RelativeLayout.class);
    viewBusinessLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'onViewClicked'");
    target.download = Utils.castView(view, R.id.download, "field 'download'", LinearLayout.class);
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select, "field 'select' and method 'onViewClicked'");
    target.select = Utils.castView(view, R.id.select, "field 'select'", ImageView.class);
    viewSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.select_layout, "field 'selectLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onViewClicked'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", TextView.class);
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.demo, "field 'demo' and method 'onViewClicked'");
    target.demo = Utils.castView(view, R.id.demo, "field 'demo'", LinearLayout.class);
    viewDemo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.businessUsername = Utils.findRequiredViewAsType(source, R.id.business_username, "field 'businessUsername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    viewRightIcon = view;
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
    CompanyCertificationActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the view fields after they were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer refers to the activity even if a later step fails.
    this.target = null;

    // Nulling these fields stops the activity from holding on to views from the layout it no
    // longer uses.
    target.back = null;
    target.title = null;
    target.realName = null;
    target.businessCode = null;
    target.businessPerson = null;
    target.businessPersonCode = null;
    target.img = null;
    target.businessLayout = null;
    target.download = null;
    target.select = null;
    target.selectLayout = null;
    target.complete = null;
    target.demo = null;
    target.layout = null;
    target.header = null;
    target.businessUsername = null;
    target.rightIcon = null;

    // The anonymous listeners capture target, so leaving them on the views would keep the activity
    // reachable through its own views.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewImg.setOnClickListener(null);
    viewImg = null;
    viewBusinessLayout.setOnClickListener(null);
    viewBusinessLayout = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
    viewSelect.setOnClickListener(null);
    viewSelect = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
    viewDemo.setOnClickListener(null);
    viewDemo = null;
    viewRightIcon.setOnClickListener(null);
    viewRightIcon = null;
  }
}
