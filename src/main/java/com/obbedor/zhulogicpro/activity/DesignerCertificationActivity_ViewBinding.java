/*
 * Connects DesignerCertificationActivity's fields to the views of its layout and routes clicks on
 * back, complete and select to the activity's onViewClicked. The constructor resolves each id
 * under the given root and throws if a required view is absent or has the wrong type. It keeps the
 * three clickable views, and unbind nulls every bound field and then detaches those listeners.
 * Each binding is made once and unbound once.
 */
package com.obbedor.zhulogicpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.view.MyGridView;

/**
 * Binds the views of DesignerCertificationActivity by id and routes their clicks to onViewClicked.
 * unbind clears them again.
 */
public class DesignerCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private DesignerCertificationActivity target;

  /**
   * Held here rather than read back from the activity, because unbind nulls the activity's fields
   * before it detaches the listeners.
   */
  private View backClickView;
  private View completeClickView;
  private View selectClickView;

  @UiThread
  public DesignerCertificationActivity_ViewBinding(DesignerCertificationActivity target) {
    // Looks views up under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup goes through source, so all these ids must exist under that one view.
   */
  @UiThread
  public DesignerCertificationActivity_ViewBinding(final DesignerCertificationActivity target, View source) {
    this.target = target;

    View view;
    target.titleImage = Utils.findRequiredViewAsType(source, R.id.title_image, "field 'titleImage'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The view is found once, then cast for the field and also kept for its listener, so the field
    // and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onViewClicked'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", TextView.class);
    completeClickView = view;
    // The debouncing listener ignores a repeat tap that follows closely, so a double tap on
    // complete is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cover is bound as a plain View, so no cast is made and any view type with that id is
    // accepted.
    target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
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
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.reminderLayout = Utils.findRequiredViewAsType(source, R.id.reminder_layout, "field 'reminderLayout'", LinearLayout.class);
    // The cast fails at bind time if the layout uses a type other than MyGridView under these ids.
    target.works1 = Utils.findRequiredViewAsType(source, R.id.works1, "field 'works1'", MyGridView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.works2 = Utils.findRequiredViewAsType(source, R.id.works2, "field 'works2'", MyGridView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.works3 = Utils.findRequiredViewAsType(source, R.id.works3, "field 'works3'", MyGridView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.protocol = Utils.findRequiredViewAsType(source, R.id.protocol, "field 'protocol'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the fields can still be cleared after the member is nulled.
    DesignerCertificationActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the activity must not use its bound views.
    target.titleImage = null;
    target.titleText = null;
    target.complete = null;
    target.cover = null;
    target.back = null;
    target.select = null;
    target.title = null;
    target.reminderLayout = null;
    target.works1 = null;
    target.text1 = null;
    target.works2 = null;
    target.text2 = null;
    target.works3 = null;
    target.text3 = null;
    target.protocol = null;

    // Detaching the listeners removes the views' references to the anonymous listeners, which
    // capture the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    completeClickView.setOnClickListener(null);
    completeClickView = null;
    selectClickView.setOnClickListener(null);
    selectClickView = null;
  }
}
