/*
 * Connects CreateProjectActivity's fields to the views in its layout. Clicks on five of them
 * (back, location, type layout, company layout, create) are sent to the activity's onViewClicked.
 * The constructor looks up each view by id and throws if a required view is missing or of the
 * wrong type. It keeps the clickable views so unbind can detach their listeners, and unbind nulls
 * every field the constructor set. A binding is built once the layout is set and unbound once.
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

/**
 * Binds the views of CreateProjectActivity by id and routes their clicks to onViewClicked. unbind
 * clears them again.
 */
public class CreateProjectActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind is detected.
   */
  private CreateProjectActivity target;

  /**
   * The clickable views are held here as well as in the activity's fields, because unbind nulls
   * those fields first and still needs these views to remove the listeners.
   */
  private View backClickView;
  private View typeLayoutClickView;
  private View companyLayoutClickView;
  private View createClickView;
  private View locationClickView;

  @UiThread
  public CreateProjectActivity_ViewBinding(CreateProjectActivity target) {
    // Looks views up under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which every id is searched, so all the ids must exist in that one
   * view tree.
   */
  @UiThread
  public CreateProjectActivity_ViewBinding(final CreateProjectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string only labels that
    // error. castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap on back or create reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click method are looked up and cast in one step and are not kept for unbind.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onViewClicked'");
    target.location = Utils.castView(view, R.id.location, "field 'location'", TextView.class);
    locationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.projectType = Utils.findRequiredViewAsType(source, R.id.project_type, "field 'projectType'", TextView.class);
    // The whole type row takes the click, not just its text; projectType and typeDown are bound
    // without listeners.
    view = Utils.findRequiredView(source, R.id.type_layout, "field 'typeLayout' and method 'onViewClicked'");
    target.typeLayout = Utils.castView(view, R.id.type_layout, "field 'typeLayout'", RelativeLayout.class);
    typeLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.typeDown = Utils.findRequiredViewAsType(source, R.id.type_down, "field 'typeDown'", ImageView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_layout, "field 'companyLayout' and method 'onViewClicked'");
    target.companyLayout = Utils.castView(view, R.id.company_layout, "field 'companyLayout'", RelativeLayout.class);
    companyLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.companyDown = Utils.findRequiredViewAsType(source, R.id.company_down, "field 'companyDown'", ImageView.class);
    // create gets the same debouncing, so a fast double tap does not deliver two clicks to the
    // activity.
    view = Utils.findRequiredView(source, R.id.create, "field 'create' and method 'onViewClicked'");
    target.create = Utils.castView(view, R.id.create, "field 'create'", TextView.class);
    createClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.projectDescription = Utils.findRequiredViewAsType(source, R.id.project_description, "field 'projectDescription'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the fields below can still be nulled after the member is cleared.
    CreateProjectActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind hit the check above.
    this.target = null;

    // After this the activity's view fields are null, so activity code must not touch them once
    // unbind has run.
    target.back = null;
    target.title = null;
    target.edit = null;
    target.location = null;
    target.projectType = null;
    target.typeLayout = null;
    target.typeDown = null;
    target.company = null;
    target.companyLayout = null;
    target.companyDown = null;
    target.create = null;
    target.projectDescription = null;
    target.linearLayout = null;

    // Removing each listener drops the view's hold on the anonymous listener, which captures the
    // activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    typeLayoutClickView.setOnClickListener(null);
    typeLayoutClickView = null;
    companyLayoutClickView.setOnClickListener(null);
    companyLayoutClickView = null;
    createClickView.setOnClickListener(null);
    createClickView = null;
    locationClickView.setOnClickListener(null);
    locationClickView = null;
  }
}
