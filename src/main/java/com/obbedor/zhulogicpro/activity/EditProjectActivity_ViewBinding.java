/*
 * Connects EditProjectActivity's fields to the views of its layout. Clicks on ten of them are
 * routed to the activity's single onViewClicked, which tells them apart by the view passed in.
 * Each id is resolved under the given root, and binding throws if a required view is missing or of
 * the wrong type. The ten clickable views are kept here so that unbind, after nulling every field
 * it set on the activity, can detach their listeners. A binding is made once and unbound once.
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
import com.obbedor.zhulogicpro.view.SmartImageView;

/**
 * Binds the views of EditProjectActivity by id and routes their clicks to onViewClicked. unbind
 * clears them again.
 */
public class EditProjectActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is caught.
   */
  private EditProjectActivity target;

  /**
   * These are declared alphabetically, while the constructor assigns them in layout order; both
   * lists must name the same ten views.
   */
  private View addClickView;
  private View backClickView;
  private View companyLayoutClickView;
  private View deleteClickView;
  private View ivClickView;
  private View locationClickView;
  private View openClickView;
  private View rightTextClickView;
  private View saveClickView;
  private View typeLayoutClickView;

  @UiThread
  public EditProjectActivity_ViewBinding(EditProjectActivity target) {
    // Looks views up under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All ids are searched under source, and the target is kept so unbind can clear it later.
   */
  @UiThread
  public EditProjectActivity_ViewBinding(final EditProjectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method when the id is
    // absent. castView throws when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // Each listener captures the final target and forwards the clicked view, so onViewClicked must
    // switch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", TextView.class);
    // rightText, add, iv, location, open, delete, save and the two layouts go through the same
    // find, cast, keep and listen steps as back.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", SmartImageView.class);
    ivClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no click method are looked up and cast in one step and are not kept for unbind.
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onViewClicked'");
    target.location = Utils.castView(view, R.id.location, "field 'location'", TextView.class);
    locationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.open, "field 'open' and method 'onViewClicked'");
    target.open = Utils.castView(view, R.id.open, "field 'open'", TextView.class);
    openClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // save and delete are debounced too, so a quick double tap sends one click to the activity.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveClickView = view;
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
    // Likewise, the whole company row takes the click, while company and companyDown have no
    // listener.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the member is cleared, so the fields below can still be nulled.
    EditProjectActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field, so even if something below throws, a second call is rejected
    // rather than repeating the work.
    this.target = null;

    // Every field set in the constructor is nulled here, nineteen in all; a field added to one
    // list must be added to the other.
    target.back = null;
    target.myTitle = null;
    target.rightText = null;
    target.add = null;
    target.iv = null;
    target.projectName = null;
    target.location = null;
    target.description = null;
    target.linearLayout = null;
    target.footer = null;
    target.open = null;
    target.delete = null;
    target.save = null;
    target.projectType = null;
    target.typeLayout = null;
    target.typeDown = null;
    target.company = null;
    target.companyLayout = null;
    target.companyDown = null;

    // Detaching each listener drops the view's reference to the anonymous listener, which holds
    // the activity; the view references are then released as well.
    addClickView.setOnClickListener(null);
    addClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    companyLayoutClickView.setOnClickListener(null);
    companyLayoutClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    ivClickView.setOnClickListener(null);
    ivClickView = null;
    locationClickView.setOnClickListener(null);
    locationClickView = null;
    openClickView.setOnClickListener(null);
    openClickView = null;
    rightTextClickView.setOnClickListener(null);
    rightTextClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    typeLayoutClickView.setOnClickListener(null);
    typeLayoutClickView = null;
  }
}
