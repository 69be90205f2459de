/*
 * Butter Knife binding for ImageSelectorActivity. The constructor finds each required view under
 * source, casts it into the activity's fields, and gives back, right text, apply and add project a
 * debouncing listener that forwards to target.onViewClicked. unbind nulls the eight fields and
 * detaches the four listeners, and a second call throws. recycler is cast to SwipeRecyclerView, so
 * the layout must use that type at that id.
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

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binds the views of ImageSelectorActivity by id and routes their clicks to onViewClicked. unbind
 * clears them again.
 */
public class ImageSelectorActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private ImageSelectorActivity target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners after it has
   * nulled the activity's fields.
   */
  private View backClickView;
  private View rightTextClickView;
  private View addProjectClickView;
  private View applyClickView;

  @UiThread
  public ImageSelectorActivity_ViewBinding(ImageSelectorActivity target) {
    // Looks views up under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageSelectorActivity_ViewBinding(final ImageSelectorActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, this throws with a message naming the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // Clicks that arrive before the first one has been handled on the main thread are dropped, so
    // a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One method serves every click, so onViewClicked must branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws if the view at this id is not a SwipeRecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", SwipeRecyclerView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.apply, "field 'apply' and method 'onViewClicked'");
    target.apply = Utils.castView(view, R.id.apply, "field 'apply'", TextView.class);
    applyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // add_project is bound as a LinearLayout and is clickable as a whole.
    view = Utils.findRequiredView(source, R.id.add_project, "field 'addProject' and method 'onViewClicked'");
    target.addProject = Utils.castView(view, R.id.add_project, "field 'addProject'", LinearLayout.class);
    addProjectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // footer gets no click listener. It is bound only for the activity to use.
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageSelectorActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above instead of nulling things
    // twice.
    this.target = null;

    // The activity must not use these fields after unbind, because they are now null.
    target.back = null;
    target.myTitle = null;
    target.rightText = null;
    target.recycler = null;
    target.mainLayout = null;
    target.apply = null;
    target.addProject = null;
    target.footer = null;

    // The listeners are removed through the fields held here, since target's view fields were
    // nulled above.
    backClickView.setOnClickListener(null);
    backClickView = null;
    rightTextClickView.setOnClickListener(null);
    rightTextClickView = null;
    addProjectClickView.setOnClickListener(null);
    addProjectClickView = null;
    applyClickView.setOnClickListener(null);
    applyClickView = null;
  }
}
